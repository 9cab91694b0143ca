package com.sytenex.StatusUpSeeds.stats;

import com.sytenex.StatusUpSeeds.main.StatusUpSeeds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Iron's Spellbook ソフトコンパット。
 *
 * <p>Iron's Spellbook があってもなくても MOD は動作する。
 * このクラスは {@code irons_spellbooks:max_mana} 属性を安全に解決し、
 * 未インストールまたは属性欠損時は {@code null} を返す。
 * 呼び出し側は {@code null} をチェックして MP(魔力)の種を無効として扱う。
 * 解決結果は初回呼び出し時にキャッシュされる。
 */
public final class IronsSpellbookCompat {

    /** Iron's Spellbook の MOD ID。 */
    private static final String MOD_ID = "irons_spellbooks";
    /** Iron's Spellbook の最大マナ属性 ID（取得失敗時は警告ログに出す）。 */
    private static final ResourceLocation MAX_MANA_ID = new ResourceLocation(MOD_ID, "max_mana");

    /**
     * This holds null both when the mod is not loaded and when lookup fails. Use resolved, not
     * this field, to tell whether a lookup has been attempted.
     */
    private static Attribute cachedAttribute;
    private static boolean resolved = false;

    private IronsSpellbookCompat() {
    }

    /**
     * Iron's Spellbook 最大マナ属性を返す。
     *
     * @return Iron's Spellbook がロードされていて属性も解決できれば {@link Attribute}、
     *         それ以外は {@code null}（呼び出し側は MP の種の処理を無効化する）。
     */
    @SuppressWarnings("ConstantConditions")
    public static Attribute getMaxManaAttribute() {
        // Once the first call has run, every later call returns the cached value. A failed lookup
        // is therefore never tried again, and the warning is logged at most once.
        if (resolved) {
            return cachedAttribute;
        }
        // The flag is set before resolving, so an exception thrown below still leaves the result
        // cached as null. The flags are not synchronized.
        resolved = true;
        if (!ModList.get().isLoaded(MOD_ID)) {
            cachedAttribute = null;
            return null;
        }
        try {
            // The registry can return null when the mod is present but the attribute ID is
            // missing. That result is cached too, so MANA stays unavailable.
            Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(MAX_MANA_ID);
            if (attribute == null) {
                StatusUpSeeds.LOGGER.warn(
                        "[StatusUpSeeds] Iron's Spellbook を検出しましたが、属性 {} が見つかりませんでした。"
                        + "MP(魔力)の種は無効化されます。バージョン互換性を確認してください。",
                        MAX_MANA_ID);
            }
            cachedAttribute = attribute;
            return attribute;
        } catch (Exception e) {
            StatusUpSeeds.LOGGER.warn(
                    "[StatusUpSeeds] Iron's Spellbook の MAX_MANA 属性解決中にエラーが発生しました。"
                    + "MP(魔力)の種は無効化されます。",
                    e);
            cachedAttribute = null;
            return null;
        }
    }

    /** 現在 Iron's Spellbook がロードされているかどうか。 */
    public static boolean isIronsSpellbookLoaded() {
        // This checks the mod list on every call and does not use the cache, so it can be true
        // while getMaxManaAttribute returns null.
        return ModList.get().isLoaded(MOD_ID);
    }
}
