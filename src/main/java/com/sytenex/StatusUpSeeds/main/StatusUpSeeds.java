/*
 * Forge entry point of the mod. The constructor registers the block, item and creative-tab
 * registers on the mod event bus, adds the common config, and then subscribes the instance to the
 * game event bus. The login and respawn handlers both pass the player to syncAll. syncAll hands
 * off to SeedStatusApplier only when the player's level is a ServerLevel.
 */
package com.sytenex.StatusUpSeeds.main;

import com.sytenex.StatusUpSeeds.config.SUSConfig;
import com.sytenex.StatusUpSeeds.data.SeedStatusApplier;
import com.sytenex.StatusUpSeeds.registry.ModBlocks;
import com.sytenex.StatusUpSeeds.registry.ModItems;
import com.sytenex.StatusUpSeeds.registry.tab.ModCreativeTab;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * StatusUpSeeds の MOD 本体。
 * ブロック・アイテム・クリエイティブタブとコンフィグを登録し、
 * ログイン時・リスポーン時にプレイヤーのステータスを SavedData の累積値から復元する。
 */
@Mod("status_up_seeds")
public class StatusUpSeeds {

    public static final Logger LOGGER = LoggerFactory.getLogger(StatusUpSeeds.class);

    public StatusUpSeeds() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModCreativeTab.TABS.register(modBus);

        // Forge names this file after the mod id; StatusUpSeedsTest writes
        // config/status_up_seeds-common.toml before loading so that it takes effect.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SUSConfig.SPEC);
        // Registering the instance rather than the class lets Forge find the two non-static
        // @SubscribeEvent handlers.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** ログイン時、保存された累積値をステータスに反映する。 */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        syncAll(event.getEntity());
    }

    /** リスポーン後の新しいプレイヤーには Modifier が無いため、付け直す。 */
    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        syncAll(event.getEntity());
    }

    private static void syncAll(Player player) {
        // Any other level type is skipped, so saved data is read only on a server-side level.
        if (player.m_9236_() instanceof ServerLevel level) {
            SeedStatusApplier.syncAll(level, player);
        }
    }
}
