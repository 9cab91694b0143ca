/*
 * A seed item that places a block and carries a SeedType plus whether it came from a super seed.
 * The fromSuper flag decides what m_5812_ returns, the rarity, and the wording and colour of the
 * second tooltip line. The first tooltip line shows the stat label of the SeedType.
 */
package com.sytenex.StatusUpSeeds.item.plant;

import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * 植えられる種の BlockItem（通常 / スーパー由来）。
 */
public class SgSeedItem extends BlockItem {

    private final SeedType seedType;
    /**
     * Set once at construction and never changed. The getter and three overrides read it.
     */
    private final boolean fromSuper;

    public SgSeedItem(Block block, SeedType seedType, boolean fromSuper, Properties properties) {
        super(block, properties);
        this.seedType = seedType;
        this.fromSuper = fromSuper;
    }

    public SeedType getSeedType() {
        return seedType;
    }

    public boolean isFromSuper() {
        return fromSuper;
    }

    /**
     * Only seeds that came from a super seed answer true here.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return fromSuper;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        return fromSuper ? Rarity.UNCOMMON : Rarity.COMMON;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The stat label from the SeedType fills the tooltip key. Next comes a super or normal
        // line with a matching colour, then the lines from super.
        tooltip.add(Component.m_237110_("item.status_up_seeds.sg.tooltip",
                seedType.getStatLabel()).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_(fromSuper
                        ? "item.status_up_seeds.sg.tooltip_super"
                        : "item.status_up_seeds.sg.tooltip_normal")
                .m_130940_(fromSuper ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.DARK_GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
