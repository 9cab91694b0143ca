/*
 * Loads the mod once per class, with a config that sets deluxeChestSeedCount to 3. Each test then
 * starts a fresh server, level and player from empty saved data. Randomness is fixed by replacing
 * player.random, level.random or a mob's random with lambdas that return a chosen roll, so every
 * success or failure is deterministic. The use helper mirrors the game's use-then-finish sequence
 * and returns what remains in the hand.
 */
package com.sytenex.StatusUpSeeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sytenex.StatusUpSeeds.data.SeedProgressSavedData;
import com.sytenex.StatusUpSeeds.data.SeedStatusApplier;
import com.sytenex.StatusUpSeeds.loot.SeedLootTable;
import com.sytenex.StatusUpSeeds.main.StatusUpSeeds;
import com.sytenex.StatusUpSeeds.registry.tab.ModCreativeTab;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** MOD をホストの手順で読み込み、各機能をゲームと同じ呼び方で確かめる（Iron's Spellbook なし）。 */
class StatusUpSeedsTest {
    @TempDir
    static Path gameDir;

    private MinecraftServer server;
    private ServerLevel level;
    private Player player;

    @BeforeAll
    static void loadMod() throws Exception {
        // The config is written before load so that the loaded config sees 3 seeds per deluxe
        // chest, which the deluxe chest test expects.
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/status_up_seeds-common.toml"), "[chest_drop]\ndeluxeChestSeedCount = 3\n");
        // Registries are filled only once and shared by all tests; the servers are not.
        ModLoader.load(gameDir, StatusUpSeeds.class);
    }

    @BeforeEach
    void startServer() {
        // An empty map gives each test new saved data, so seed totals never carry over between
        // tests.
        server = new MinecraftServer(Map.of());
        level = server.m_129783_();
        player = server.placeNewPlayer(UUID.randomUUID());
    }

    private static Item item(String id) {
        // Returns null for an unknown id; there is no check, unlike the example's item helper.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("status_up_seeds", id));
    }

    /** 手に持って使い、使い始めたなら使い終える。手に残ったスタックを返す。 */
    private ItemStack use(String id) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item(id)));
        item(id).m_7203_(level, player, InteractionHand.MAIN_HAND);
        if (player.isUsingItem()) {
            player.completeUsingItem();
        }
        // A count of 0 here means the item was consumed.
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private String lastMessage() {
        // Throws if no message was sent, because the index would be -1.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    private double attribute(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        return player.m_21051_(attribute).m_22135_();
    }

    @Test
    void loadingRegistersCropsItemsAndTabWithNames() {
        // With the default config and without Iron's Spellbook, the expected counts are 8 blocks,
        // 18 items and 14 tab entries. mana_seed is absent from the tab, and deluxe_treasure_chest
        // is its last entry.
        assertEquals(8, ForgeRegistries.BLOCKS.getKeys().size());
        assertEquals(18, ForgeRegistries.ITEMS.getKeys().size());
        List<ItemStack> tab = ModCreativeTab.STATUS_UP_SEEDS_TAB.get().getDisplayItems();
        assertEquals(14, tab.size());
        assertFalse(tab.stream().anyMatch(s -> s.getItem() == item("mana_seed")));
        assertEquals(item("deluxe_treasure_chest"), tab.get(13).getItem());
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            String name = new ItemStack(ForgeRegistries.ITEMS.getValue(id)).m_41786_().getString();
            // A missing translation shows the key itself, which would contain the mod id. This
            // check therefore fails for any item without an en_us.json name.
            assertFalse(name.contains("status_up_seeds"), name);
        }
        assertEquals("植えられる種（超いのちのきのみ）", new ItemStack(item("super_hp_crop")).m_41786_().getString());
    }

    @Test
    void normalSeedRaisesStatOnlyOnSuccessfulRoll() {
        // A roll of 0.0 succeeds and 0.5 fails, so the success threshold lies above 0.0 and at
        // most 0.5. The attack value of 2.0 is the 1 recorded in saved data on top of a base of
        // 1.0.
        player.random = () -> 0.0;
        assertEquals(0, use("power_seed").getCount());
        assertEquals(2.0, attribute(Attributes.f_22281_));
        assertEquals(1.0, SeedProgressSavedData.get(level).getAccumulated(player.m_20148_(), SeedType.ATTACK));
        assertEquals("攻撃力が 1 上がった！", lastMessage());

        player.random = () -> 0.5;
        // A failed roll still uses up the seed; only the attribute stays unchanged.
        assertEquals(0, use("power_seed").getCount());
        assertEquals(2.0, attribute(Attributes.f_22281_));
        assertEquals("攻撃力は上がらなかった…", lastMessage());
    }

    @Test
    void superSeedAlwaysRaisesMaxAndCurrentHealth() {
        // 0.99 is a roll a normal seed would fail. The super seed still raises max health from 20
        // to 22, and current health rises with it.
        player.random = () -> 0.99;
        use("super_hp_seed");
        assertEquals(22.0F, player.getMaxHealth());
        assertEquals(22.0F, player.m_21223_());
    }

    @Test
    void manaSeedWithoutIronsSpellbookIsRefusedAndKept() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item("mana_seed")));
        // FAIL returns before use begins, so the stack stays in the hand with count 1.
        assertEquals(InteractionResult.FAIL, item("mana_seed").m_7203_(level, player, InteractionHand.MAIN_HAND).getResult());
        assertFalse(player.isUsingItem());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertEquals("ふしぎなきのみは Iron's Spellbook が無いと使えない", lastMessage());
    }

    @Test
    void treasureChestGivesOneSeedAndDropsItWhenInventoryIsFull() {
        // Roll 0.0 picks hp_seed. The seed goes into slot 0, and exactly one chest-open sound is
        // recorded.
        player.random = () -> 0.0;
        assertEquals(0, use("treasure_chest").getCount());
        assertEquals(item("hp_seed"), player.m_150109_().items.get(0).getItem());
        assertEquals("いのちのきのみを手に入れた！", lastMessage());
        assertEquals(List.of(SoundEvents.f_11749_), level.sounds);

        // Slots 0 to 35 each get 16 chests, so the next seed has no room and appears as the
        // level's first entity.
        for (int i = 0; i < 36; i++) {
            player.m_150109_().items.set(i, new ItemStack(item("treasure_chest"), 16));
        }
        use("treasure_chest");
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertEquals(item("hp_seed"), dropped.getItem().getItem());
    }

    @Test
    void deluxeChestGivesConfiguredCountOfSuperSeeds() {
        // Roll 0.6 picks super_power_seed, and the configured count of 3 gives one stack of 3. One
        // use produces three chat messages.
        player.random = () -> 0.6;
        use("deluxe_treasure_chest");
        assertEquals(new ItemStack(item("super_power_seed"), 3).toString(), player.m_150109_().items.get(0).toString());
        assertEquals(3, player.messages.size());
    }

    @Test
    void monstersAndBossesDropChestsByTheirChance() {
        // An ordinary monster drops a chest at roll 0.0 but not at 0.5. Bosses drop a deluxe chest
        // even at 0.99. A plain LivingEntity drops nothing even at 0.0.
        assertEquals(List.of("1 status_up_seeds:treasure_chest"), kill(new Monster(level) {}, 0.0));
        assertEquals(List.of(), kill(new Monster(level) {}, 0.5));
        assertEquals(List.of("1 status_up_seeds:deluxe_treasure_chest"), kill(new WitherBoss(level), 0.99));
        assertEquals(List.of("1 status_up_seeds:deluxe_treasure_chest"), kill(new EnderDragon(level), 0.99));
        assertEquals(List.of(), kill(new LivingEntity(level) {}, 0.0));
    }

    /**
     * Each drop becomes a "count id" string, for example "1 status_up_seeds:treasure_chest".
     */
    private static List<String> kill(LivingEntity mob, double roll) {
        mob.random = () -> roll;
        return mob.die().stream().map(drop -> drop.getItem().toString()).toList();
    }

    @Test
    void cropGrowsOnHalfOfTicksRefusesBoneMealAndDropsSeeds() {
        BlockPos pos = new BlockPos(0, 64, 1);
        CropBlock crop = (CropBlock) ((BlockItem) item("hp_crop")).getBlock();
        level.setBlockAndUpdate(pos, crop.defaultBlockState());
        // Rolls of 0.4 and 0.6 advance the age only once, so growth needs a roll below some value
        // between them.
        crop.m_213898_(level.getBlockState(pos), level, pos, () -> 0.4);
        crop.m_213898_(level.getBlockState(pos), level, pos, () -> 0.6);
        assertEquals(1, crop.m_52305_(level.getBlockState(pos)));
        assertFalse(crop.m_7370_(level, pos, level.getBlockState(pos), false));
        assertFalse(crop.m_214167_(level, level.random, pos, level.getBlockState(pos)));

        // Age 7 is set directly to get a mature state without ticking.
        BlockState mature = level.getBlockState(pos).setValue(CropBlock.f_52244_, 7);
        // Roll 0.5 yields one hp_seed and one hp_crop; roll 0.0 yields three stacks.
        level.random = () -> 0.5;
        assertEquals("[1 status_up_seeds:hp_seed, 1 status_up_seeds:hp_crop]",
                crop.m_49635_(mature, new LootParams.Builder(level)).toString());
        level.random = () -> 0.0;
        assertEquals(3, crop.m_49635_(mature, new LootParams.Builder(level)).size());
    }

    @Test
    void savedTotalsSurviveReloadAndRespawn() {
        UUID id = player.m_20148_();
        use("super_hp_seed");
        // The respawned entity starts without modifiers, yet reads 22, because the respawn event
        // re-applies the saved total.
        assertEquals(22.0F, server.respawn(player).getMaxHealth());

        // Only the map from save() crosses to the new server. Max and current health of 22 after
        // login show that both are rebuilt from saved data.
        MinecraftServer reloaded = new MinecraftServer(server.save());
        Player back = reloaded.placeNewPlayer(id);
        assertEquals(22.0F, back.getMaxHealth());
        assertEquals(22.0F, back.m_21223_());
    }

    @Test
    void lootTablesLeaveOutUnavailableTypes() {
        // A roll near 1 lands on DEFENSE in both tables, not on a type that needs Iron's
        // Spellbook.
        assertEquals(SeedType.DEFENSE, SeedLootTable.rollNormal(() -> 0.999));
        assertEquals(SeedType.DEFENSE, SeedLootTable.rollDeluxe(() -> 0.999));
    }

    @Test
    void healthMovesByMaxHealthChangeAndStaysAtLeastOne() {
        SeedProgressSavedData data = SeedProgressSavedData.get(level);
        // Health 5 plus a total of 4 gives 9, because current health moves by the same +4 as max
        // health (20 to 24).
        player.m_21153_(5.0F);
        data.setAccumulated(player.m_20148_(), SeedType.HP, 4.0);
        SeedStatusApplier.syncOne(level, player, SeedType.HP);
        assertEquals(9.0F, player.m_21223_());

        // Health 2 with the total back at 0 drops max health by 4 to 20. Health would become 2 - 4
        // = -2, so it is held at 1.
        player.m_21153_(2.0F);
        data.setAccumulated(player.m_20148_(), SeedType.HP, 0.0);
        SeedStatusApplier.syncOne(level, player, SeedType.HP);
        assertEquals(20.0F, player.getMaxHealth());
        assertEquals(1.0F, player.m_21223_());
    }

    @Test
    void savedDataLoadSkipsUnknownSeedTypes() {
        UUID id = UUID.randomUUID();
        // Builds by hand the NBT that load reads: a "players" list of entries, each with a
        // "player_id" and a "seeds" list of type/amount pairs. "REMOVED" is not a SeedType name.
        ListTag seeds = new ListTag();
        for (String type : List.of("REMOVED", "HP")) {
            CompoundTag seed = new CompoundTag();
            seed.m_128359_("type", type);
            seed.m_128347_("amount", 3.0);
            seeds.add(seed);
        }
        CompoundTag playerTag = new CompoundTag();
        playerTag.m_128362_("player_id", id);
        playerTag.m_128365_("seeds", seeds);
        ListTag players = new ListTag();
        players.add(playerTag);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("players", players);

        SeedProgressSavedData data = SeedProgressSavedData.load(tag);
        // The unknown entry is skipped and the HP entry after it is still read.
        assertEquals(Map.of(SeedType.HP, 3.0), data.getAllAccumulated(id));
    }
}
