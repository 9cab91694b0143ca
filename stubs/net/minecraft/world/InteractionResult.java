// Stand-in for the game's InteractionResult, not the game's code.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, FAIL, PASS
}
