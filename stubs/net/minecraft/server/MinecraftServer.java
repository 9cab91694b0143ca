// Stand-in for the game's MinecraftServer (with its player list), not the game's code.
package net.minecraft.server;

import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final ServerLevel overworld;

    /** @param savedData 前回 {@link #save()} したデータ（新しいワールドなら空） */
    public MinecraftServer(Map<String, CompoundTag> savedData) {
        this.overworld = new ServerLevel(this, new DimensionDataStorage(savedData));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    /** ワールドを保存し、データ名ごとのタグを返す。 */
    public Map<String, CompoundTag> save() {
        return overworld.m_8895_().save();
    }

    /** プレイヤーがログインする。 */
    public Player placeNewPlayer(UUID id) {
        // Each login here makes a fresh Player; the game would first load that player's saved
        // file, attributes included.
        Player player = new Player(overworld, id);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** 死んだプレイヤーを、同じ UUID の新しいエンティティとしてリスポーンさせる。 */
    public Player respawn(Player dead) {
        Player player = new Player(overworld, dead.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
