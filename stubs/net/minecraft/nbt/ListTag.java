// Stand-in for the game's ListTag, not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Unlike the game's ListTag, this one accepts elements of mixed types.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
