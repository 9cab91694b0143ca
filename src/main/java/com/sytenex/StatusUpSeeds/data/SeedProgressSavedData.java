/*
 * Keeps a running total for each SeedType per player UUID and saves it through the world's
 * saved-data storage. get looks the data up in the overworld's storage whichever level is passed
 * in, so every dimension shares the same totals; that storage is given load for existing data and
 * the constructor for new data. Writes go through setAccumulated, which calls m_77762_ after each
 * change. m_7176_ writes a players list of player_id plus a seeds list of type names and amounts,
 * and load rebuilds the maps from that list.
 */
package com.sytenex.StatusUpSeeds.data;

import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * プレイヤーごと・シード種ごとの「累積上昇量」を保持する SavedData。
 * ServerLevel(オーバーワールド)のDataStorageに紐付け、ワールドセーブに永続化される。
 */
public class SeedProgressSavedData extends SavedData {
    private static final String DATA_NAME = "status_up_seeds_progress";

    /**
     * Outer map by player UUID, inner EnumMap by type; an absent player or type reads as 0.0.
     */
    private final Map<UUID, Map<SeedType, Double>> progress = new HashMap<>();

    public static SeedProgressSavedData get(ServerLevel level) {
        ServerLevel overworld = level.m_7654_().m_129783_();
        return overworld.m_8895_().m_164861_(
                SeedProgressSavedData::load,
                SeedProgressSavedData::new,
                DATA_NAME
        );
    }

    public double getAccumulated(UUID player, SeedType type) {
        Map<SeedType, Double> map = progress.get(player);
        if (map == null) return 0.0;
        return map.getOrDefault(type, 0.0);
    }

    public void setAccumulated(UUID player, SeedType type, double value) {
        // The player's inner map is created on their first write.
        progress.computeIfAbsent(player, k -> new EnumMap<>(SeedType.class)).put(type, value);
        this.m_77762_();
    }

    public double addAccumulated(UUID player, SeedType type, double delta) {
        // Read, add, write: a total of 2.0 with a delta of 0.5 stores and returns 2.5, and a
        // negative delta lowers the total.
        double next = getAccumulated(player, type) + delta;
        setAccumulated(player, type, next);
        return next;
    }

    public Map<SeedType, Double> getAllAccumulated(UUID player) {
        Map<SeedType, Double> map = progress.get(player);
        if (map == null) return Collections.emptyMap();
        // Read-only view of the live inner map, so callers see later updates but cannot change the
        // totals through it.
        return Collections.unmodifiableMap(map);
    }

    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag playersList = new ListTag();
        for (Map.Entry<UUID, Map<SeedType, Double>> playerEntry : progress.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            playerTag.m_128362_("player_id", playerEntry.getKey());
            ListTag seedsList = new ListTag();
            for (Map.Entry<SeedType, Double> seedEntry : playerEntry.getValue().entrySet()) {
                CompoundTag seedTag = new CompoundTag();
                // Types are stored by enum name, so a renamed constant no longer matches on load.
                seedTag.m_128359_("type", seedEntry.getKey().name());
                seedTag.m_128347_("amount", seedEntry.getValue());
                seedsList.add(seedTag);
            }
            playerTag.m_128365_("seeds", seedsList);
            playersList.add(playerTag);
        }
        tag.m_128365_("players", playersList);
        return tag;
    }

    public static SeedProgressSavedData load(CompoundTag tag) {
        SeedProgressSavedData data = new SeedProgressSavedData();
        // 10 is the NBT compound tag id, so only compound entries are read from the list.
        ListTag playersList = tag.m_128437_("players", 10);
        for (int i = 0; i < playersList.size(); i++) {
            CompoundTag playerTag = playersList.m_128728_(i);
            UUID playerId = playerTag.m_128342_("player_id");
            Map<SeedType, Double> seedMap = new EnumMap<>(SeedType.class);
            ListTag seedsList = playerTag.m_128437_("seeds", 10);
            for (int j = 0; j < seedsList.size(); j++) {
                CompoundTag seedTag = seedsList.m_128728_(j);
                try {
                    // A name that valueOf rejects drops only that entry, and the player's other
                    // types still load.
                    SeedType type = SeedType.valueOf(seedTag.m_128461_("type"));
                    seedMap.put(type, seedTag.m_128459_("amount"));
                } catch (IllegalArgumentException ignored) {
                    // 未知のシードタイプはスキップ
                }
            }
            // A player whose entries were all skipped still gets an empty map.
            data.progress.put(playerId, seedMap);
        }
        return data;
    }
}
