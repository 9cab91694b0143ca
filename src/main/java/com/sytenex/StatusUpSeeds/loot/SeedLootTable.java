/*
 * Picks a SeedType by weighted random draw from one of two fixed tables, both currently giving HP,
 * ATTACK, DEFENSE and MANA a weight of 25 each. Both public roll methods delegate to one shared
 * routine. That routine first drops entries whose type is unavailable, then walks the cumulative
 * weights of what remains.
 */
package com.sytenex.StatusUpSeeds.loot;

import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;

/**
 * 中身の種類（{@link SeedType}）を決める重み付きテーブル。
 * 通常用とデラックス用の 2 つを持ち、どちらも HP / 攻撃力 / 防御力 / MP の 4 種類を扱う。
 */
public final class SeedLootTable {

    /**
     * Holds only static state and methods, so it is never instantiated.
     */
    private SeedLootTable() {
    }

    /** 通常用テーブル: 4 種類に均等 25 の重み。 */
    private static final List<Entry> NORMAL_TABLE = List.of(
            new Entry(SeedType.HP, 25),
            new Entry(SeedType.ATTACK, 25),
            new Entry(SeedType.DEFENSE, 25),
            new Entry(SeedType.MANA, 25)
    );

    /** デラックス用テーブル: 4 種類に均等 25 の重み。 */
    private static final List<Entry> DELUXE_TABLE = List.of(
            new Entry(SeedType.HP, 25),
            new Entry(SeedType.ATTACK, 25),
            new Entry(SeedType.DEFENSE, 25),
            new Entry(SeedType.MANA, 25)
    );

    /** 通常用テーブルから種類をランダム抽選する（{@link SeedType#isAvailable()} false の種類は除外）。 */
    public static SeedType rollNormal(RandomSource random) {
        return roll(NORMAL_TABLE, random);
    }

    /** デラックス用テーブルから種類をランダム抽選する（{@link SeedType#isAvailable()} false の種類は除外）。 */
    public static SeedType rollDeluxe(RandomSource random) {
        return roll(DELUXE_TABLE, random);
    }

    /**
     * Availability is re-evaluated on every call rather than cached here, so the set of candidates
     * follows whatever SeedType.isAvailable reports at roll time.
     */
    private static SeedType roll(List<Entry> table, RandomSource random) {
        List<Entry> available = new ArrayList<>();
        int totalWeight = 0;
        for (Entry entry : table) {
            // A type whose attribute cannot be resolved drops out, and so does its weight. With
            // MANA out the total is 75 instead of 100, and the other three keep equal odds.
            if (!entry.seedType().isAvailable()) {
                continue;
            }
            available.add(entry);
            totalWeight += entry.weight();
        }
        // 利用可能な種類がなければ HP にフォールバックする
        if (available.isEmpty() || totalWeight <= 0) {
            // Reached only when every entry is filtered out or the weights sum to zero or less; HP
            // is returned without consulting the random source.
            return SeedType.HP;
        }
        int roll = random.m_188503_(totalWeight);
        int cursor = 0;
        for (Entry entry : available) {
            cursor += entry.weight();
            // Cumulative bounds with all four types are 25, 50, 75 and 100. A roll of 30 fails
            // against HP (30 < 25 is false) and returns ATTACK at 50.
            if (roll < cursor) {
                return entry.seedType();
            }
        }
        // Used when no cumulative bound exceeded the roll; returns the last available entry.
        return available.get(available.size() - 1).seedType();
    }

    /** テーブルの 1 項目（種類とその重み）。 */
    public record Entry(SeedType seedType, int weight) {
    }
}
