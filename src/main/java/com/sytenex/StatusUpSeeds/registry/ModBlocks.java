/*
 * Registers two crop blocks per SeedType under the status_up_seeds namespace, one for the normal
 * path and one for the super path. Each RegistryObject is kept in an enum map so that
 * getSgCropBlock can look it up. Each block's links to its plantable seed and its harvested seed
 * are wrapped in suppliers that call into ModItems. As a result, ModItems is not touched while
 * this static block runs, and the two classes can refer to each other.
 */
package com.sytenex.StatusUpSeeds.registry;

import com.sytenex.StatusUpSeeds.block.SgCropBlock;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 各 {@link SeedType} ぶんの StatusUP シードプラントブロック（SgCropBlock）登録クラス。
 *
 * <p>各系統とも通常シード経由とスーパーシード経由のプラントを登録する。
 */
public class ModBlocks {

    /**
     * Every crop block below is added to this register, under the plantable id suffixes such as
     * hp_crop and super_hp_crop.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "status_up_seeds");

    /** 通常シード経由の StatusUP プラント（属性→ブロック）。 */
    private static final Map<SeedType, RegistryObject<Block>> SG_CROPS = new EnumMap<>(SeedType.class);
    /** スーパーシード経由の StatusUP プラント（属性→ブロック）。 */
    private static final Map<SeedType, RegistryObject<Block>> SG_SUPER_CROPS = new EnumMap<>(SeedType.class);

    static {
        // Runs for every enum constant, including MANA, because availability is not checked here.
        // Both crop blocks therefore exist even when the MANA attribute is missing.
        for (SeedType type : SeedType.values()) {
            // The false flag marks the normal path. This block links to the normal plantable seed
            // and the normal SeedItem.
            RegistryObject<Block> normalCrop = BLOCKS.register(
                    type.getPlantableIdSuffix(false),
                    () -> new SgCropBlock(
                            type,
                            false,
                            () -> ModItems.getPlantableSeedItem(type, false).get(),
                            () -> ModItems.getSeedItem(type).get(),
                            cropProperties()
                    )
            );
            SG_CROPS.put(type, normalCrop);

            // Uses the super_ prefixed id, for example super_hp_crop. It links to the super
            // plantable seed and the super SeedItem rather than the normal one.
            RegistryObject<Block> superCrop = BLOCKS.register(
                    type.getPlantableIdSuffix(true),
                    () -> new SgCropBlock(
                            type,
                            true,
                            () -> ModItems.getPlantableSeedItem(type, true).get(),
                            () -> ModItems.getSuperSeedItem(type).get(),
                            cropProperties()
                    )
            );
            SG_SUPER_CROPS.put(type, superCrop);
        }
    }

    /**
     * Builds a fresh Properties chain on each call, so every crop block gets its own instance
     * instead of sharing one builder.
     */
    private static BlockBehaviour.Properties cropProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_60966_()
                .m_60918_(SoundType.f_56758_)
                .m_278166_(PushReaction.DESTROY);
    }

    /** 指定属性・経路に対応するプラントブロックの RegistryObject を返す。 */
    public static RegistryObject<Block> getSgCropBlock(SeedType type, boolean fromSuper) {
        // The flag picks the map. The static loop fills both maps for every constant, so a null
        // result comes only from a null type.
        return fromSuper ? SG_SUPER_CROPS.get(type) : SG_CROPS.get(type);
    }
}
