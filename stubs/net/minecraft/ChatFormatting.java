// Stand-in for the game's ChatFormatting, not the game's code.
package net.minecraft;

/**
 * Only seven of the game's formatting codes exist in this stub.
 */
public enum ChatFormatting {
    GRAY, DARK_GRAY, DARK_RED, RED, GOLD, YELLOW, LIGHT_PURPLE
}
