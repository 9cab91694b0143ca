// Stand-in for the game's SoundEvents, not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11749_ = new SoundEvent(new ResourceLocation("minecraft", "block.chest.open"));
    public static final SoundEvent f_12275_ = new SoundEvent(new ResourceLocation("minecraft", "entity.player.levelup"));

    private SoundEvents() {}
}
