/*
 * A seed that raises a stat when it is consumed. m_7203_ refuses seed types that are unavailable;
 * otherwise m_6672_ starts the hold, with the EAT animation and a use value of 32. m_5922_ then
 * runs applyEffect on a ServerLevel and takes one seed. That seed is taken even if the roll fails
 * or the configured increase is zero. applyEffect reads the increase from SUSConfig, rolls for
 * normal seeds, and passes a success to SeedStatusApplier.consumeSeed. The tooltip shows the same
 * config values.
 */
package com.sytenex.StatusUpSeeds.item.seed;

import com.sytenex.StatusUpSeeds.config.SUSConfig;
import com.sytenex.StatusUpSeeds.data.SeedStatusApplier;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * 種アイテム（通常/スーパー）。
 * 右クリック長押しで使用し、SeedStatusApplier でステータスを上昇させる。
 * 通常種は SUSConfig の成功率で判定し、スーパー種は必ず成功する。
 */
public class SeedItem extends Item {

    private final SeedType seedType;
    private final boolean isSuper;

    public SeedItem(SeedType seedType, boolean isSuper, Properties properties) {
        super(properties);
        this.seedType = seedType;
        this.isSuper = isSuper;
    }

    public SeedType getSeedType() {
        return seedType;
    }

    public boolean isSuper() {
        return isSuper;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return isSuper;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        return isSuper ? Rarity.UNCOMMON : Rarity.COMMON;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // An unavailable type is refused before any use starts. The message is sent only where
        // f_46443_ is false, the result is m_19100_, and the stack is left untouched.
        if (!seedType.isAvailable()) {
            if (!level.f_46443_) {
                player.m_5661_(
                        Component.m_237110_("item.status_up_seeds.seed.unavailable", seedType.getDisplayNameJa())
                                .m_130940_(ChatFormatting.RED),
                        true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        // This only starts the hold. The stat is raised later, in m_5922_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Entities that are not players fall through to the default behaviour in super.
        if (entity instanceof Player player) {
            // Both checks are needed because applyEffect requires a ServerLevel to pass to
            // consumeSeed.
            if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
                applyEffect(serverLevel, player);
                stack.m_41774_(1);
            }
            // The same stack is returned, now one smaller where the effect ran.
            return stack;
        }
        return super.m_5922_(stack, level, entity);
    }

    private void applyEffect(ServerLevel level, Player player) {
        double increase = SUSConfig.getIncreasePerSeed(seedType);
        // An increase of zero or less ends here without a message, but the caller still takes the
        // seed.
        if (increase <= 0.0D) {
            return;
        }

        // Super seeds always succeed. A normal seed succeeds when the roll is below the configured
        // chance. For example, with 0.3 a roll of 0.25 succeeds and 0.4 fails.
        boolean success = isSuper
                || player.m_217043_().m_188500_() < SUSConfig.NORMAL_SEED_SUCCESS_CHANCE.get();

        if (!success) {
            player.m_5661_(
                    Component.m_237110_("item.status_up_seeds.seed.failed", seedType.getStatLabel())
                            .m_130940_(ChatFormatting.GRAY),
                    true);
            return;
        }

        // The confirmation message is sent only after consumeSeed has been called.
        SeedStatusApplier.consumeSeed(level, player, seedType, increase);

        player.m_5661_(
                Component.m_237110_("item.status_up_seeds.seed.consumed",
                        seedType.getStatLabel(), formatAmount(increase)).m_130940_(ChatFormatting.GOLD),
                true);
    }

    private static String formatAmount(double amount) {
        // Whole values print with no decimal, so 2.0 shows as "2". Any other value keeps its
        // fraction, so 1.5 shows as "1.5".
        if (amount == Math.floor(amount)) {
            return String.valueOf((long) amount);
        }
        return String.valueOf(amount);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The amount is read from SUSConfig each time the tooltip is built, so it follows config
        // changes.
        tooltip.add(Component.m_237110_("item.status_up_seeds.seed.tooltip",
                seedType.getStatLabel(),
                formatAmount(SUSConfig.getIncreasePerSeed(seedType))).m_130940_(ChatFormatting.GRAY));
        if (isSuper) {
            tooltip.add(Component.m_237115_("item.status_up_seeds.seed.tooltip_super")
                    .m_130940_(ChatFormatting.LIGHT_PURPLE));
        } else {
            tooltip.add(Component.m_237110_("item.status_up_seeds.seed.tooltip_chance",
                    formatPercent(SUSConfig.NORMAL_SEED_SUCCESS_CHANCE.get())).m_130940_(ChatFormatting.DARK_GRAY));
        }
        // The unavailable warning is added for both normal and super seeds.
        if (!seedType.isAvailable()) {
            tooltip.add(Component.m_237115_("item.status_up_seeds.seed.tooltip_unavailable")
                    .m_130940_(ChatFormatting.DARK_RED));
        }
        super.m_7373_(stack, level, tooltip, flag);
    }

    // 確率を小数点以下1桁のパーセント表記にする
    private static String formatPercent(double chance) {
        // For example, 0.3456 becomes 345.6, rounds to 346 and shows as "34.6". A chance of 0.5
        // shows as "50.0".
        return String.valueOf(Math.round(chance * 1000.0) / 10.0);
    }
}
