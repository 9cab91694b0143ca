/*
 * Using a treasure chest uses it up and gives the player seeds rolled from SeedLootTable. The
 * deluxe flag is set at construction and decides everything else. It picks the rarity, the tooltip
 * and the seed count: one, or DELUXE_CHEST_SEED_COUNT. It also picks which roll and registry
 * lookup are used, normal seeds or super seeds, and the chat colour, sound and pitch. Each seed
 * goes into the inventory, or is passed to m_36176_ if it cannot be added.
 */
package com.sytenex.StatusUpSeeds.item.chest;

import com.sytenex.StatusUpSeeds.config.SUSConfig;
import com.sytenex.StatusUpSeeds.loot.SeedLootTable;
import com.sytenex.StatusUpSeeds.registry.ModItems;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

/**
 * 宝箱アイテム（通常 / デラックス）。
 *
 * 仕様:
 *  - 通常宝箱: ランダム種 × 1
 *  - デラックス: ランダムなスーパー種 × {@link SUSConfig#DELUXE_CHEST_SEED_COUNT}（重複可）
 */
public class TreasureChestItem extends Item {

    /**
     * Normal chests always give exactly this many seeds. Only the deluxe count comes from config.
     */
    private static final int NORMAL_SEED_COUNT = 1;

    /**
     * Fixed when the item is built. Rarity, use and tooltip all branch on this flag.
     */
    private final boolean deluxe;

    public TreasureChestItem(boolean deluxe, Properties properties) {
        super(properties);
        this.deluxe = deluxe;
    }

    public boolean isDeluxe() {
        return deluxe;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        return deluxe ? Rarity.UNCOMMON : Rarity.COMMON;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When f_46443_ is set, the stack comes back through m_19090_ with nothing rolled and
        // nothing taken.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        RandomSource random = player.m_217043_();
        // With a configured count of 3, the loop runs three times. Each roll is independent, so
        // the same super seed type can come up more than once. With a count of 0, no seeds are
        // given, but the chest is still used up.
        int count = deluxe ? SUSConfig.DELUXE_CHEST_SEED_COUNT.get() : NORMAL_SEED_COUNT;

        for (int i = 0; i < count; i++) {
            SeedType type = deluxe
                    ? SeedLootTable.rollDeluxe(random)
                    : SeedLootTable.rollNormal(random);
            // The roll and the registry lookup read the same flag, so a deluxe roll is always
            // looked up among the super seed items.
            RegistryObject<Item> seedItemObj = deluxe
                    ? ModItems.getSuperSeedItem(type)
                    : ModItems.getSeedItem(type);
            ItemStack seedStack = new ItemStack(seedItemObj.get());
            // The name is read before the insert, because storing the stack in the inventory can
            // empty seedStack.
            Component seedName = seedStack.m_41786_();

            boolean added = player.m_150109_().m_36054_(seedStack);
            // If the insert reports false, the same stack is passed to m_36176_ so the seed is not
            // lost.
            if (!added) {
                player.m_36176_(seedStack, false);
            }

            // One chat line is sent per seed, so a deluxe chest giving N seeds sends N lines.
            player.m_5661_(
                    Component.m_237110_("item.status_up_seeds.chest.obtained", seedName)
                            .m_130940_(deluxe ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.YELLOW),
                    false);
        }

        // A single sound plays after the loop, whatever the count. Deluxe uses a lower pitch, 0.7
        // against 1.2.
        level.m_5594_(null, player.m_20183_(),
                deluxe ? SoundEvents.f_12275_ : SoundEvents.f_11749_,
                SoundSource.PLAYERS, 1.0f, deluxe ? 0.7f : 1.2f);

        // The chest shrinks by one only after every seed has been handed out, and the result goes
        // back through m_19096_.
        stack.m_41774_(1);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip line is chosen by the deluxe flag. The lines from super are added after it.
        tooltip.add(Component.m_237115_(deluxe
                        ? "item.status_up_seeds.chest.tooltip_deluxe"
                        : "item.status_up_seeds.chest.tooltip_normal")
                .m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
