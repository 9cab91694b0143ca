// Stand-in for the game's Inventory, not the game's code: its 36 main slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    /** 同じアイテムのスタックへ、次に空きスロットへ入れる。入った分だけ stack が減り、全部入れば true。 */
    public boolean m_36054_(ItemStack stack) {
        int max = stack.getItem().getMaxStackSize();
        // Tries slots in order; the game tries the held slot and offhand first.
        for (ItemStack slot : items) {
            if (!slot.isEmpty() && slot.getItem() == stack.getItem()) {
                int moved = Math.min(stack.getCount(), max - slot.getCount());
                slot.grow(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), max);
                items.set(i, new ItemStack(stack.getItem(), moved));
                stack.m_41774_(moved);
            }
        }
        return stack.isEmpty();
    }
}
