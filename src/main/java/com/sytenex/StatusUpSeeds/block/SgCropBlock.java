/*
 * Crop block whose growth is thinned out and whose mature harvest is built in code instead of by
 * the parent's drops. Each call to m_213898_ reaches the parent only when a random float is under
 * 0.5, and both bone-meal checks return false. When m_49635_ sees the state at age m_7419_ (7), it
 * returns the harvest seed, one plantable seed, and a third plantable seed if a random double
 * falls under SUSConfig.SG_BONUS_DROP_CHANCE; younger states get the parent's drops. Both seed
 * items come from suppliers read at each use.
 */
package com.sytenex.StatusUpSeeds.block;

import com.sytenex.StatusUpSeeds.config.SUSConfig;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * 「植えて収穫できる種(Sg)」の作物ブロック。
 *
 * <ul>
 *   <li>ランダムティック毎に 50% の確率で成長試行</li>
 *   <li>骨粉による成長を無効化</li>
 *   <li>成熟時: 収穫用の種1個 + 植える種1個 + 設定確率で植える種をもう1個</li>
 *   <li>AGE_7 を f_52244_ として流用（最大7段階）</li>
 * </ul>
 *
 * <p>シードタイプ・Supplier（遅延初期化対応）・fromSuper フラグをコンストラクタで受け取る。
 */
public class SgCropBlock extends CropBlock {

    /**
     * Top age: m_7419_ returns it, and m_49635_ treats a state at this age as mature.
     */
    public static final int MAX_AGE = 7;

    private final SeedType seedType;
    private final boolean fromSuper;
    /**
     * Suppliers are kept instead of items and called at each use (m_6404_, m_49635_), so the items
     * only need to exist by the time those run, not when the block is constructed.
     */
    private final Supplier<Item> plantableSeedItemSupplier;
    private final Supplier<Item> harvestSeedItemSupplier;

    /** 成長試行確率 50% */
    private static final float RANDOM_TICK_PASS_CHANCE = 0.5F;

    /**
     * @param seedType           このSG系作物のシード種別
     * @param fromSuper          fromSuper フラグ
     * @param plantableSeedItemSupplier 植えるときに使う種を返す Supplier
     * @param harvestSeedItemSupplier   収穫時にドロップする種を返す Supplier
     * @param properties         BlockBehaviour.Properties
     */
    public SgCropBlock(SeedType seedType,
                       boolean fromSuper,
                       Supplier<Item> plantableSeedItemSupplier,
                       Supplier<Item> harvestSeedItemSupplier,
                       BlockBehaviour.Properties properties) {
        super(properties);
        this.seedType = seedType;
        this.fromSuper = fromSuper;
        this.plantableSeedItemSupplier = plantableSeedItemSupplier;
        this.harvestSeedItemSupplier = harvestSeedItemSupplier;
    }

    /**
     * Given as the maximum age; m_49635_ compares the state's age against this to choose between
     * parent drops and the custom harvest.
     */
    public int m_7419_() {
        return MAX_AGE;
    }

    /**
     * Uses f_52244_ as the age property; it must reach MAX_AGE or the mature branch in m_49635_
     * can never run.
     */
    protected IntegerProperty m_7959_() {
        return f_52244_;
    }

    /** 植えるときに使う種アイテムを返す。 */
    protected Item getBaseSeedId() {
        // Calls the supplier every time instead of caching, and m_6404_ goes through here.
        return plantableSeedItemSupplier.get();
    }

    public SeedType getSeedType() {
        return seedType;
    }

    public boolean isFromSuper() {
        return fromSuper;
    }

    /**
     * 一定確率（50%）のランダムティックで成長させるようオーバーライド。
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // Skips the parent's tick for about half the calls: a roll of 0.3 passes on to super,
        // while 0.7 makes the tick do nothing.
        if (rand.m_188501_() < RANDOM_TICK_PASS_CHANCE) {
            super.m_213898_(state, level, pos, rand);
        }
    }

    /** ボーンミール効果無効 */
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return false;
    }

    /** ボーンミール成功判定も無効 */
    public boolean m_214167_(Level level, RandomSource rand, BlockPos pos, BlockState state) {
        return false;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Any age below the maximum is unripe, and those drops come unchanged from the parent.
        int age = this.m_52305_(state);
        if (age < this.m_7419_()) {
            return super.m_49635_(state, builder);
        }

        // 成熟時：収穫用の種1個 + 植える種1個 + 設定確率で植える種を追加1個 = 最少2個 / 最大3個
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(harvestSeedItemSupplier.get()));
        drops.add(new ItemStack(plantableSeedItemSupplier.get()));

        // The bonus roll uses the random source reached through the loot builder, so no separate
        // generator is created.
        RandomSource rand = builder.m_287258_().m_213780_();
        // With the default chance of 0.01, a roll of 0.005 adds the third seed and a roll of 0.5
        // does not.
        if (rand.m_188500_() < SUSConfig.SG_BONUS_DROP_CHANCE.get()) {
            drops.add(new ItemStack(plantableSeedItemSupplier.get()));
        }
        return drops;
    }

    /**
     * The plantable seed is returned here, taken through getBaseSeedId.
     */
    protected ItemLike m_6404_() {
        return this.getBaseSeedId();
    }
}
