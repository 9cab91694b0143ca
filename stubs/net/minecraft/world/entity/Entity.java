// Stand-in for the game's Entity, not the game's code.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    public RandomSource random = RandomSource.create();
    private double x;
    /**
     * The y position starts at 64 in this stub, while the game's Entity starts at the origin until
     * it is positioned.
     */
    private double y = 64;
    private double z;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
