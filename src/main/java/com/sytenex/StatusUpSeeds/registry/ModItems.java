/*
 * Registers four items for each SeedType: a normal seed and a super seed, both consumable with a
 * shared food profile, plus normal and super plantable seeds bound to the matching crop block from
 * ModBlocks. Two treasure chest items are registered after the loop. Each per-type RegistryObject
 * goes into its own enum map. The getters hand these out to ModBlocks' suppliers and to the
 * creative tab.
 */
package com.sytenex.StatusUpSeeds.registry;

import com.sytenex.StatusUpSeeds.item.chest.TreasureChestItem;
import com.sytenex.StatusUpSeeds.item.plant.SgSeedItem;
import com.sytenex.StatusUpSeeds.item.seed.SeedItem;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * アイテム登録クラス。各 {@link SeedType} について、通常シード・スーパーシード・
 * 植えられるシード（通常版／スーパー版）を登録し、最後に宝箱 2 種を登録する。
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "status_up_seeds");

    /** プレイヤーのステータス増加に使う通常シード（属性→アイテム）。 */
    private static final Map<SeedType, RegistryObject<Item>> SEED_ITEMS = new EnumMap<>(SeedType.class);
    /** プレイヤーのステータス増加に使うスーパーシード（属性→アイテム）。 */
    private static final Map<SeedType, RegistryObject<Item>> SUPER_SEED_ITEMS = new EnumMap<>(SeedType.class);
    /** 植えられる通常の StatusUP シード（属性→アイテム）。 */
    private static final Map<SeedType, RegistryObject<Item>> SG_SEED_ITEMS = new EnumMap<>(SeedType.class);
    /** スーパーシード由来の植えられるシード（属性→アイテム）。 */
    private static final Map<SeedType, RegistryObject<Item>> SG_SUPER_SEED_ITEMS = new EnumMap<>(SeedType.class);

    /** 宝箱（通常）。 */
    public static final RegistryObject<Item> TREASURE_CHEST;
    /** 宝箱（デラックス）。 */
    public static final RegistryObject<Item> DELUXE_TREASURE_CHEST;

    static {
        // シードを食べるときの食料プロパティ（満腹度回復ゼロ、満腹時でも食べられる）。
        FoodProperties seedFood = new FoodProperties.Builder()
                .m_38760_(0)
                .m_38758_(0f)
                .m_38765_()
                .m_38767_();

        for (SeedType type : SeedType.values()) {
            // The false flag marks the normal seed. Both consumable seeds reuse the single
            // seedFood instance built above, and the normal seed is registered under the item id
            // suffix, for example hp_seed.
            RegistryObject<Item> normal = ITEMS.register(type.getItemIdSuffix(), () ->
                    new SeedItem(type, false, new Item.Properties().m_41489_(seedFood).m_41487_(64)));
            SEED_ITEMS.put(type, normal);

            // The super seed id is formed here by prefixing super_ to the item suffix, for example
            // super_hp_seed. It does not come from a SeedType method.
            RegistryObject<Item> superItem = ITEMS.register("super_" + type.getItemIdSuffix(), () ->
                    new SeedItem(type, true, new Item.Properties().m_41489_(seedFood).m_41487_(64)));
            SUPER_SEED_ITEMS.put(type, superItem);

            // Reuses the plantable id that ModBlocks gave the crop block, in the separate item
            // registry. The block is fetched inside the supplier, so it is looked up only when the
            // item is constructed, by which time the block registry must already hold it.
            RegistryObject<Item> sgNormal = ITEMS.register(type.getPlantableIdSuffix(false), () ->
                    new SgSeedItem(ModBlocks.getSgCropBlock(type, false).get(), type, false, new Item.Properties().m_41487_(64)));
            SG_SEED_ITEMS.put(type, sgNormal);

            // Same as the normal plantable seed, but bound to the super crop block and flagged
            // true.
            RegistryObject<Item> sgSuper = ITEMS.register(type.getPlantableIdSuffix(true), () ->
                    new SgSeedItem(ModBlocks.getSgCropBlock(type, true).get(), type, true, new Item.Properties().m_41487_(64)));
            SG_SUPER_SEED_ITEMS.put(type, sgSuper);
        }

        // Assigned after the loop. The boolean given to TreasureChestItem is the only difference
        // between the normal chest and the deluxe chest.
        TREASURE_CHEST =
                ITEMS.register("treasure_chest", () -> new TreasureChestItem(false, new Item.Properties().m_41487_(16)));
        DELUXE_TREASURE_CHEST =
                ITEMS.register("deluxe_treasure_chest", () -> new TreasureChestItem(true, new Item.Properties().m_41487_(16)));
    }

    /** 指定属性の通常シードアイテムを返す。 */
    public static RegistryObject<Item> getSeedItem(SeedType type) {
        // EnumMap lookup. Every constant is filled by the static loop, so null comes only from a
        // null type.
        return SEED_ITEMS.get(type);
    }

    /** 指定属性のスーパーシードアイテムを返す。 */
    public static RegistryObject<Item> getSuperSeedItem(SeedType type) {
        return SUPER_SEED_ITEMS.get(type);
    }

    /** 指定属性の植えられるシードアイテムを返す（fromSuper=true でスーパー版）。 */
    public static RegistryObject<Item> getPlantableSeedItem(SeedType type, boolean fromSuper) {
        // The flag picks between the normal and super plantable maps, matching the flag ModBlocks
        // passes when building each crop.
        return fromSuper ? SG_SUPER_SEED_ITEMS.get(type) : SG_SEED_ITEMS.get(type);
    }
}
