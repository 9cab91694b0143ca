// Stand-in for the game's PushReaction, not the game's code.
package net.minecraft.world.level.material;

public enum PushReaction {
    DESTROY
}
