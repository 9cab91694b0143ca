// Stand-in for the game's InteractionHand, not the game's code.
package net.minecraft.world;

/**
 * Only MAIN_HAND exists here; the game also has OFF_HAND.
 */
public enum InteractionHand {
    MAIN_HAND
}
