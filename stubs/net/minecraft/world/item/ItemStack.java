// Stand-in for the game's ItemStack, not the game's code.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        // Gives null for an empty stack here; the game gives air.
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public Component m_41786_() {
        return Component.m_237115_(item.getDescriptionId());
    }

    /** 個数と ID（例: 1 status_up_seeds:hp_seed）。 */
    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}
