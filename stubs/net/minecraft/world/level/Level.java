// Stand-in for the game's Level, not the game's code: blocks by position, entities and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelReader {
    public final boolean f_46443_;
    public RandomSource random = RandomSource.create();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[sound] " + sound.location() + " (pitch " + pitch + ")");
    }

    public BlockState getBlockState(BlockPos pos) {
        // A position with no block set gives null here; the game gives an air state.
        return blocks.get(pos);
    }

    /** null を置くとブロックを取り除く。 */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }
}
