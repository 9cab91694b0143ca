/*
 * When a monster or boss dies, this handler may add a treasure chest to what it drops, using a
 * chance read from SUSConfig. WitherBoss and EnderDragon count as bosses: they use
 * BOSS_CHEST_DROP_CHANCE and drop the deluxe chest. Any other Monster uses
 * NORMAL_CHEST_DROP_CHANCE and drops the normal chest. All other entities are ignored.
 */
package com.sytenex.StatusUpSeeds.event;

import com.sytenex.StatusUpSeeds.config.SUSConfig;
import com.sytenex.StatusUpSeeds.registry.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * モブ討伐時の宝箱ドロップイベント。
 * ドロップ率は SUSConfig から取得する。
 */
@Mod.EventBusSubscriber(modid = "status_up_seeds")
public class TreasureDropEvents {

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        // Nothing is rolled when f_46443_ is set on the entity's m_9236_().
        if (entity.m_9236_().f_46443_) return;

        // The two boss types are checked on their own, so they get past the Monster filter below
        // and use the boss chance and chest.
        boolean isBoss = entity instanceof WitherBoss || entity instanceof EnderDragon;
        if (!isBoss && !(entity instanceof Monster)) return;

        double chance = isBoss
                ? SUSConfig.BOSS_CHEST_DROP_CHANCE.get()
                : SUSConfig.NORMAL_CHEST_DROP_CHANCE.get();
        // A chest drops only when the roll from m_188500_() is below chance. For example, with
        // chance 0.05 a roll of 0.03 drops a chest and 0.07 does not.
        if (entity.m_217043_().m_188500_() >= chance) return;

        ItemStack chestStack = isBoss
                ? new ItemStack(ModItems.DELUXE_TREASURE_CHEST.get())
                : new ItemStack(ModItems.TREASURE_CHEST.get());

        // The chest is placed at the dying entity's coordinates and m_32060_() is called on it. It
        // then goes into the event's drop list, not straight into the level.
        ItemEntity itemEntity = new ItemEntity(
                entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), chestStack);
        itemEntity.m_32060_();
        event.getDrops().add(itemEntity);
    }
}
