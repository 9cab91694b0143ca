// Stand-in for the game's BlockBehaviour, not the game's code: no collision, rendering or piston rules.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** ゲームではブロックのルートテーブルを引く。この MOD はルートテーブルを持たないので空。 */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return List.of();
    }

    /**
     * Each setter returns the builder without storing its argument, so none of these settings has
     * any effect here, unlike the game.
     */
    public static class Properties {
        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) {
            return this;
        }

        public Properties m_60910_() {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_60977_() {
            return this;
        }

        public Properties m_60966_() {
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            return this;
        }

        public Properties m_278166_(PushReaction reaction) {
            return this;
        }
    }
}
