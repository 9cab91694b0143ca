package com.sytenex.StatusUpSeeds.stats;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * どのステータスを上げる種かを表す列挙。
 * 各種類はアイテム ID・植えられるシードの ID、表示名、加算用 modifier の UUID、
 * 対象属性、コンフィグキー、1 粒あたりの既定増加量を持つ。
 *
 * <p>{@link #MANA} は Iron's Spellbook の {@code irons_spellbooks:max_mana} 属性を対象とし、
 * Iron's Spellbook 未導入時は {@link #resolveAttribute()} が {@code null} を返すため、
 * 参照前に null チェックすること。
 */
public enum SeedType {

    /**
     * HP: 最大体力を上げる。既定の増加量は 2。
     */
    HP(
            "hp_seed",
            "hp",
            "いのちのきのみ",
            "HP",
            UUID.fromString("8f2a1b10-0001-4a1e-9c00-000000000001"),
            () -> Attributes.f_22276_,
            "hpSeedIncrease",
            2
    ),

    /**
     * 攻撃力: 攻撃ダメージ属性を上げる。既定の増加量は 1。
     */
    ATTACK(
            "power_seed",
            "power",
            "ちからのたね",
            "攻撃力",
            UUID.fromString("8f2a1b10-0002-4a1e-9c00-000000000002"),
            () -> Attributes.f_22281_,
            "attackSeedIncrease",
            1
    ),

    /**
     * 防御力: 防具値属性を上げる。既定の増加量は 1。
     */
    DEFENSE(
            "guard_seed",
            "guard",
            "まもりのたね",
            "防御力",
            UUID.fromString("8f2a1b10-0003-4a1e-9c00-000000000003"),
            () -> Attributes.f_22284_,
            "defenseSeedIncrease",
            1
    ),

    /**
     * MP: Iron's Spellbook の {@code max_mana} 属性を上げる。既定の増加量は 5。
     * Iron's Spellbook 未導入時は利用できない。
     */
    MANA(
            "mana_seed",
            "mana",
            "ふしぎなきのみ",
            "MP",
            UUID.fromString("8f2a1b10-0004-4a1e-9c00-000000000004"),
            IronsSpellbookCompat::getMaxManaAttribute,
            "manaSeedIncrease",
            5
    );

    /**
     * These fields are set once in the constructor and never change.
     */
    private final String itemIdSuffix;
    private final String idStem;
    private final String displayNameJa;
    private final String statLabel;
    /**
     * The modifier UUIDs must stay fixed and unique across types. Changing one would orphan the
     * modifiers already saved on players.
     */
    private final UUID modifierId;
    /**
     * The attribute is supplied lazily, so MANA is not resolved until a caller first asks for it.
     * Enum initialization therefore does not touch the Iron's Spellbook registry.
     */
    private final Supplier<Attribute> attributeSupplier;
    private final String configKey;
    private final double defaultIncreasePerSeed;

    SeedType(String itemIdSuffix,
             String idStem,
             String displayNameJa,
             String statLabel,
             UUID modifierId,
             Supplier<Attribute> attributeSupplier,
             String configKey,
             double defaultIncreasePerSeed) {
        this.itemIdSuffix = itemIdSuffix;
        this.idStem = idStem;
        this.displayNameJa = displayNameJa;
        this.statLabel = statLabel;
        this.modifierId = modifierId;
        this.attributeSupplier = attributeSupplier;
        this.configKey = configKey;
        this.defaultIncreasePerSeed = defaultIncreasePerSeed;
    }

    /** 通常シードのアイテムidサフィックス（例: {@code "hp_seed"}）。 */
    public String getItemIdSuffix() {
        return itemIdSuffix;
    }

    /** 植えられるシード／プラントの ID（例: {@code "hp_crop"} / {@code "super_hp_crop"}）。 */
    public String getPlantableIdSuffix(boolean fromSuper) {
        // idStem differs from itemIdSuffix. For ATTACK the crop ID is "power_crop", not
        // "power_seed_crop".
        return fromSuper ? ("super_" + idStem + "_crop") : (idStem + "_crop");
    }

    /** 日本語表示名（例: {@code "いのちのきのみ"}）。 */
    public String getDisplayNameJa() {
        return displayNameJa;
    }

    /** ステータス表記用の名称（例: {@code "攻撃力"}）。 */
    public String getStatLabel() {
        return statLabel;
    }

    /** この属性に加算する AttributeModifier の固定 UUID。 */
    public UUID getModifierId() {
        return modifierId;
    }

    /** configuration key（例: {@code "hpSeedIncrease"}）。 */
    public String getConfigKey() {
        return configKey;
    }

    /** 1 粒あたりの既定増加量。 */
    public double getDefaultIncreasePerSeed() {
        return defaultIncreasePerSeed;
    }

    /** AttributeModifier の名前（例: {@code "status_up_seeds:hp_seed"}）。 */
    public String getModifierName() {
        // The modifier name uses itemIdSuffix, for example "status_up_seeds:power_seed" for
        // ATTACK.
        return "status_up_seeds:" + itemIdSuffix;
    }

    /**
     * 対象 Attribute を解決する。Iron's Spellbook 未導入時の MP だけ null を返す。
     * 他の種類はバニラ属性を返す。
     */
    public Attribute resolveAttribute() {
        return attributeSupplier.get();
    }

    /** この種類が今の環境で利用可能か（対象属性が解決できるか）。 */
    public boolean isAvailable() {
        // For MANA this goes through IronsSpellbookCompat's cache. The first call fixes the answer
        // for the rest of the session.
        return resolveAttribute() != null;
    }
}
