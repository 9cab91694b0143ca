// Stand-in for the game's RandomSource, not the game's code: every draw comes from nextDouble.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
    /** [0, 1) の乱数。 */
    double m_188500_();

    default float m_188501_() {
        return Math.min((float) m_188500_(), Math.nextDown(1.0F));
    }

    /**
     * A bound of zero or below gives zero or a negative number here, where the game's RandomSource
     * throws.
     */
    default int m_188503_(int bound) {
        return (int) (m_188500_() * bound);
    }

    static RandomSource create() {
        return new Random()::nextDouble;
    }
}
