// Stand-in for Forge's ForgeRegistries, not Forge's code.
package net.minecraftforge.registries;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds three registries, while Forge's offers many more.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>("block");
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new IForgeRegistry<>("attribute");

    private ForgeRegistries() {}
}
