// Stand-in for the game's BlockState, not the game's code: integer properties only.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    /** 未設定のプロパティは最小値（作物の AGE なら 0）。 */
    public int getValue(IntegerProperty property) {
        return values.getOrDefault(property, property.min());
    }

    /**
     * Takes any value, even outside the property's range, where the game throws.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        Map<IntegerProperty, Integer> next = new HashMap<>(values);
        next.put(property, value);
        return new BlockState(block, next);
    }
}
