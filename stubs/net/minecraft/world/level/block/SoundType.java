// Stand-in for the game's SoundType, not the game's code.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56758_ = new SoundType();

    private SoundType() {}
}
