// Stand-in for the game's CropBlock, not the game's code: no light level or farmland is needed to grow.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = new IntegerProperty("age", 0, 7);

    public CropBlock(Properties properties) {
        super(properties);
    }

    protected IntegerProperty m_7959_() {
        return f_52244_;
    }

    public int m_7419_() {
        return 7;
    }

    public int m_52305_(BlockState state) {
        return state.getValue(m_7959_());
    }

    /** 最大まで育っていなければ 1 段階育つ。 */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each call grows one stage with no random chance, where the game rolls a chance before
        // growing.
        int age = m_52305_(state);
        if (age < m_7419_()) {
            level.setBlockAndUpdate(pos, state.setValue(m_7959_(), age + 1));
        }
    }

    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return m_52305_(state) < m_7419_();
    }

    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }
}
