/*
 * Turns the saved per-player totals into attribute modifiers on the player. consumeSeed adds to
 * the total in SeedProgressSavedData and then calls syncOne, while syncAll runs syncOne for each
 * SeedType. syncOne swaps the type's modifier, found by getModifierId, for one whose ADDITION
 * amount is the whole total, so repeated syncs do not stack. For f_22276_ it also moves current
 * health by the change in that amount, kept between 1 and the new maximum.
 */
package com.sytenex.StatusUpSeeds.data;

import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * シードの累積値から実際のMinecraft Attributeへの反映を担当するヘルパー。
 * SavedData から値をロードし、各プレイヤーのAttributeInstanceに永続的なAttributeModifierとして付与する。
 */
public final class SeedStatusApplier {
    private SeedStatusApplier() {}

    /**
     * 1つのシード種について、プレイヤーのAttributeを累積値と同期する。
     * 既存Modifierを除去してから新しい値で再付与する（=値を「絶対値」として扱う）。
     */
    public static void syncOne(ServerLevel level, Player player, SeedType type) {
        Attribute attr = type.resolveAttribute();
        // A type with no attribute, or an attribute the player lacks, returns before anything is
        // changed.
        if (attr == null) return;
        AttributeInstance instance = player.m_21051_(attr);
        if (instance == null) return;

        double accumulated = SeedProgressSavedData.get(level).getAccumulated(player.m_20148_(), type);
        UUID modifierId = type.getModifierId();

        // 既存Modifierを取得（あれば差分計算用に保持しておく）
        AttributeModifier existing = instance.m_22111_(modifierId);
        // The old amount is read before the modifier is removed, because the health step below
        // needs the difference.
        float oldAbsAmount = existing != null ? (float) existing.m_22218_() : 0f;

        if (existing != null) {
            instance.m_22130_(existing);
        }

        // A total of zero or less leaves no modifier at all, rather than a modifier with amount 0.
        if (accumulated > 0.0) {
            AttributeModifier modifier = new AttributeModifier(
                    modifierId,
                    type.getModifierName(),
                    accumulated,
                    AttributeModifier.Operation.ADDITION
            );
            instance.m_22125_(modifier);
        }

        // ヒットポイント上昇時は、追加分を current HP にも加算する
        if (attr == Attributes.f_22276_) {
            // Example: an old amount of 4 and a new total of 6 give a diff of 2, so a health of 10
            // becomes 12, capped at the new maximum. A negative diff lowers health, but never
            // below 1.
            float diff = (float) accumulated - oldAbsAmount;
            if (diff != 0f) {
                float newMax = (float) instance.m_22135_();
                float newHealth = player.m_21223_() + diff;
                player.m_21153_(Math.max(1f, Math.min(newHealth, newMax)));
            }
        }
    }

    /**
     * 全シード種についてAttributeを一括同期する。
     * 全Attributeの状態をSavedDataから復元する。
     */
    public static void syncAll(ServerLevel level, Player player) {
        for (SeedType type : SeedType.values()) {
            syncOne(level, player, type);
        }
    }

    /**
     * シードを1個消費して上昇量を累積し、即座にAttributeに反映する。
     * @return 新しい累積値
     */
    public static double consumeSeed(ServerLevel level, Player player, SeedType type, double increase) {
        SeedProgressSavedData data = SeedProgressSavedData.get(level);
        // The total is saved before syncOne runs, because syncOne reads it back from the same data
        // through get.
        double newTotal = data.addAccumulated(player.m_20148_(), type, increase);
        syncOne(level, player, type);
        return newTotal;
    }
}
