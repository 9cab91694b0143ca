/*
 * Checks the mod together with Iron's Spellbook. It registers a max_mana attribute under the
 * irons_spellbooks namespace, loads the mod with that mod id, uses the super mana seed once, and
 * checks the raised attribute value and the creative tab contents.
 */
package com.sytenex.StatusUpSeeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sytenex.StatusUpSeeds.main.StatusUpSeeds;
import com.sytenex.StatusUpSeeds.registry.ModItems;
import com.sytenex.StatusUpSeeds.registry.tab.ModCreativeTab;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Iron's Spellbook と一緒に読み込んだとき、MP の種が最大マナを上げる。 */
class IronsSpellbookTest {
    @Test
    void manaSeedRaisesMaxManaWhenIronsSpellbookIsLoaded(@TempDir Path gameDir) throws Exception {
        // Base value 100, so the expected 105 means one super mana seed added 5.
        Attribute maxMana = new Attribute(100.0);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("irons_spellbooks", "max_mana"), maxMana);
        // The game directory is a fresh temporary directory with no config file.
        ModLoader.load(gameDir, StatusUpSeeds.class, "irons_spellbooks");

        MinecraftServer server = new MinecraftServer(Map.of());
        Player player = server.placeNewPlayer(UUID.randomUUID());
        Item seed = ModItems.getSuperSeedItem(SeedType.MANA).get();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(seed));
        seed.m_7203_(server.m_129783_(), player, InteractionHand.MAIN_HAND);
        // The attribute is checked only after this completion step, just as the game finishes
        // using an item.
        player.completeUsingItem();

        assertEquals(105.0, player.m_21051_(maxMana).m_22135_());
        // StatusUpSeedsTest loads without this mod id and expects mana_seed to be missing from the
        // tab.
        assertTrue(ModCreativeTab.STATUS_UP_SEEDS_TAB.get().getDisplayItems().stream()
                .anyMatch(stack -> stack.getItem() == seed));
    }
}
