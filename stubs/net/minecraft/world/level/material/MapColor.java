// Stand-in for the game's MapColor, not the game's code.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283915_ = new MapColor();

    private MapColor() {}
}
