/*
 * Builds one Forge config spec in a static block and exposes its values as static handles that
 * other code reads when needed. Each group opens with push and closes with pop, so keys land in
 * the sections seed_effects, chest_drop, normal_seed_success and infinite_seed. seed_effects holds
 * one ranged double per SeedType, kept in a private map that getIncreasePerSeed reads. SgCropBlock
 * reads SG_BONUS_DROP_CHANCE when it builds mature drops.
 */
package com.sytenex.StatusUpSeeds.config;

import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * mod 全体の Forge Config 値を一元管理する。
 * <ul>
 *   <li>seed_effects: 各シードを1個食べた時の上昇量</li>
 *   <li>chest_drop: 宝箱のドロップ確率・超〇〇のたねの個数</li>
 *   <li>normal_seed_success: 通常の種の成功確率</li>
 *   <li>infinite_seed: 植えられる種(Sg)の追加ドロップ確率</li>
 * </ul>
 */
public final class SUSConfig {
    /**
     * Assigned only at the end of the static block, after every value below has been defined on
     * the builder.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Keyed by SeedType and filled with one entry per constant inside the static block.
     */
    private static final Map<SeedType, ForgeConfigSpec.DoubleValue> SEED_INCREASE = new EnumMap<>(SeedType.class);

    public static final ForgeConfigSpec.DoubleValue NORMAL_CHEST_DROP_CHANCE;
    public static final ForgeConfigSpec.DoubleValue BOSS_CHEST_DROP_CHANCE;
    public static final ForgeConfigSpec.IntValue DELUXE_CHEST_SEED_COUNT;
    public static final ForgeConfigSpec.DoubleValue NORMAL_SEED_SUCCESS_CHANCE;
    public static final ForgeConfigSpec.DoubleValue SG_BONUS_DROP_CHANCE;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment("StatusUpSeeds - 種を食べた時のステータス上昇量設定").push("seed_effects");
        for (SeedType type : SeedType.values()) {
            // Each key comes from getConfigKey, with the type's own default and an allowed range
            // from 0 to 10000.
            ForgeConfigSpec.DoubleValue v = b.comment(type.getDisplayNameJa() + " を1個食べた時の上昇量")
                    .defineInRange(type.getConfigKey(), type.getDefaultIncreasePerSeed(), 0.0, 10000.0);
            SEED_INCREASE.put(type, v);
        }
        // Each push needs a matching pop, or the groups that follow would nest inside this
        // section.
        b.pop();

        b.comment("StatusUpSeeds - 宝箱ドロップ確率設定").push("chest_drop");
        NORMAL_CHEST_DROP_CHANCE = b
                .comment("通常モンスターを倒した時に「宝箱」が追加ドロップする確率 (0.0〜1.0)")
                .defineInRange("normalChestDropChance", 0.03, 0.0, 1.0);
        BOSS_CHEST_DROP_CHANCE = b
                .comment("ボスモンスター(ウィザー・エンダードラゴン等)が「豪華な宝箱」をドロップする確率 (0.0〜1.0)。基本1.0=確定推奨")
                .defineInRange("bossChestDropChance", 1.0, 0.0, 1.0);
        DELUXE_CHEST_SEED_COUNT = b
                .comment("「豪華な宝箱」を開封した時に入手できる「超〇〇のたね」の個数")
                .defineInRange("deluxeChestSeedCount", 1, 1, 64);
        b.pop();

        b.comment("StatusUpSeeds - 通常の種(超〇〇のたね ではない方)の成功確率設定")
                .push("normal_seed_success");
        NORMAL_SEED_SUCCESS_CHANCE = b
                .comment("通常の種を食べた時にステータスが実際に上昇する確率 (0.0〜1.0)。"
                        + "失敗しても種は消費される。確実に成功させたい場合は「超〇〇のたね」(豪華な宝箱限定)を使うこと。")
                .defineInRange("normalSeedSuccessChance", 1.0 / 3.0, 0.0, 1.0);
        b.pop();

        b.comment("StatusUpSeeds - 無限化(植えて収穫できる種)関連設定")
                .push("infinite_seed");
        SG_BONUS_DROP_CHANCE = b
                .comment("「植えられる種(Sg)」を収穫した際、対応する種1個・Sg1個の確定ドロップに加えてSgをもう1個追加ドロップする確率 (0.0〜1.0)")
                .defineInRange("sgBonusDropChance", 0.01, 0.0, 1.0);
        b.pop();

        SPEC = b.build();
    }

    private SUSConfig() {}

    public static double getIncreasePerSeed(SeedType type) {
        ForgeConfigSpec.DoubleValue v = SEED_INCREASE.get(type);
        // A type with no stored handle gets its built-in default instead of a config value.
        return v != null ? v.get() : type.getDefaultIncreasePerSeed();
    }
}
