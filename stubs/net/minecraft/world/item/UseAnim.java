// Stand-in for the game's UseAnim, not the game's code.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT
}
