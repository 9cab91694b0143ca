// Stand-in for the game's Tag, not the game's code.
package net.minecraft.nbt;

public interface Tag {
    /** タグの型番号（10 = compound, 9 = list）。 */
    byte getId();
}
