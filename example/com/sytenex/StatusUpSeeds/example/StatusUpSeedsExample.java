/*
 * Runs the mod outside the game. It loads the mod through ModLoader, starts a server with one
 * player, and then reads the remaining arguments as a queue of verbs; each verb takes its own
 * operands with next. The server, level and player are shared across verbs. The respawn verb swaps
 * in a new player entity, and the reload verb builds a new server from the old one's saved data.
 * The planting verbs all act on one fixed block position. Unknown verbs, items and entities, and
 * missing operands, end the process through fail.
 */
package com.sytenex.StatusUpSeeds.example;

import com.sytenex.StatusUpSeeds.main.StatusUpSeeds;
import com.sytenex.StatusUpSeeds.registry.tab.ModCreativeTab;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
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

/**
 * ゲームの代わりに MOD を読み込み、1 人のプレイヤーで引数の操作を順に行う例。
 * 例: {@code use super_hp_seed stats} / {@code kill zombie} / {@code grow hp_crop 20 bonemeal harvest}
 */
public final class StatusUpSeedsExample {
    /**
     * This key is used twice: to register the attribute before the mod loads, and to look it up
     * again in stats. If the flag was not given, the lookup finds nothing and no mana line is
     * printed.
     */
    private static final ResourceLocation MAX_MANA = new ResourceLocation("irons_spellbooks", "max_mana");

    private StatusUpSeedsExample() {}

    public static void main(String[] args) throws Exception {
        // Copied into a mutable list because List.of is immutable and the flag must be removed.
        // The flag may sit anywhere among the arguments. remove drops only its first occurrence,
        // so a repeated flag reaches the switch and fails as an unknown verb.
        List<String> words = new ArrayList<>(List.of(args));
        String[] otherMods = {};
        // The attribute is registered and the mod id is passed to load in the same order as
        // IronsSpellbookTest. The mod is then loaded as if that mod were present.
        if (words.remove("--with-irons-spellbooks")) {
            // Iron's Spellbook がするように、最大マナ属性（基本値 100）を登録する
            ForgeRegistries.ATTRIBUTES.register(MAX_MANA, new Attribute(100.0));
            otherMods = new String[] {"irons_spellbooks"};
        }
        // An empty path resolves against the current working directory, which is used as the game
        // directory.
        ModLoader.load(Path.of(""), StatusUpSeeds.class, otherMods);

        // An empty map means a new world with no saved data. Only reload later replaces this
        // server.
        MinecraftServer server = new MinecraftServer(Map.of());
        // The id is kept so that reload logs the same player back in; saved totals are looked up
        // by this UUID.
        UUID playerId = UUID.randomUUID();
        Player player = server.placeNewPlayer(playerId);
        // grow, bonemeal and harvest all use this one position. Planting again replaces whatever
        // block is there.
        BlockPos cropPos = new BlockPos(0, 64, 1);

        Iterator<String> it = words.iterator();
        while (it.hasNext()) {
            String verb = it.next();
            System.out.println("> " + verb);
            // The level is fetched on every pass because reload replaces the server, and with it
            // the level.
            ServerLevel level = server.m_129783_();
            switch (verb) {
                case "use" -> use(level, player, item(next(it)));
                case "kill" -> {
                    LivingEntity mob = mob(next(it), level);
                    // The mob is moved to the player's coordinates before it dies. die returns
                    // item entities, and only their stacks are printed.
                    mob.setPos(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    System.out.println("drops: " + mob.die().stream().map(ItemEntity::getItem).toList());
                }
                case "grow" -> {
                    // Only a BlockItem can be planted. Example: "grow hp_crop 20" plants the
                    // hp_crop block and then applies 20 ticks.
                    if (!(item(next(it)) instanceof BlockItem seed)) {
                        throw fail("not a plantable seed");
                    }
                    level.setBlockAndUpdate(cropPos, seed.getBlock().defaultBlockState());
                    // A non-numeric count throws NumberFormatException here, which is not handled
                    // by fail, so it ends main with a stack trace instead of exit code 2.
                    int ticks = Integer.parseInt(next(it));
                    for (int i = 0; i < ticks; i++) {
                        // The state is read again on every pass because each call may have
                        // replaced the block state with a later one.
                        BlockState state = level.getBlockState(cropPos);
                        state.getBlock().m_213898_(state, level, cropPos, level.m_213780_());
                    }
                    System.out.println("age after " + ticks + " random ticks: " + crop(level, cropPos).m_52305_(level.getBlockState(cropPos)));
                }
                // This only prints what m_7370_ answers for the current state. Nothing here
                // changes the block.
                case "bonemeal" -> System.out.println("bone meal can grow it: "
                        + crop(level, cropPos).m_7370_(level, cropPos, level.getBlockState(cropPos), level.f_46443_));
                case "harvest" -> {
                    BlockState state = level.getBlockState(cropPos);
                    // Drops are computed from the state read before the block is cleared.
                    System.out.println("drops: " + crop(level, cropPos).m_49635_(state, new LootParams.Builder(level)));
                    // Setting null empties the position. A later bonemeal or harvest then stops in
                    // crop with "no crop is planted".
                    level.setBlockAndUpdate(cropPos, null);
                }
                case "tab" -> {
                    var tab = ModCreativeTab.STATUS_UP_SEEDS_TAB.get();
                    System.out.println(tab.getDisplayName().getString() + " (icon " + tab.getIconItem() + "): " + tab.getDisplayItems());
                }
                case "tooltip" -> {
                    ItemStack stack = new ItemStack(item(next(it)));
                    // The list starts with the stack's m_41786_ name, and m_7373_ appends the
                    // item's own lines after it.
                    List<Component> lines = new ArrayList<>(List.of(stack.m_41786_()));
                    stack.getItem().m_7373_(stack, level, lines, null);
                    lines.forEach(line -> System.out.println("  " + line.getString()));
                }
                // respawn returns a new entity with the same UUID; every later verb acts on that
                // new entity.
                case "respawn" -> player = server.respawn(player);
                case "reload" -> {
                    // The map from save() seeds the new server, so totals stored as saved data
                    // survive. The old player object is dropped, and the player logs in again with
                    // the same id.
                    server = new MinecraftServer(server.save());
                    player = server.placeNewPlayer(playerId);
                }
                case "stats" -> stats(player);
                default -> throw fail("unknown verb: " + verb);
            }
        }
    }

    /** 手に持たせて使い、使い始めたら使用時間の後に使い終える。 */
    private static void use(ServerLevel level, Player player, Item item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        // m_7203_ may only start using the item. The finishing step below runs only if the player
        // is still using it afterwards.
        System.out.println("use: " + item.m_7203_(level, player, InteractionHand.MAIN_HAND).getResult());
        if (player.isUsingItem()) {
            // The duration is read from the stack still in hand, before completeUsingItem can
            // change it.
            System.out.println("finished using after " + item.m_8105_(player.m_21120_(InteractionHand.MAIN_HAND)) + " ticks");
            player.completeUsingItem();
        }
        System.out.println("hand: " + player.m_21120_(InteractionHand.MAIN_HAND)
                + ", inventory: " + player.m_150109_().items.stream().filter(s -> !s.isEmpty()).toList());
    }

    private static void stats(Player player) {
        System.out.println("max health " + player.getMaxHealth() + ", health " + player.m_21223_()
                + ", attack damage " + player.m_21051_(Attributes.f_22281_).m_22135_()
                + ", armor " + player.m_21051_(Attributes.f_22284_).m_22135_());
        Attribute maxMana = ForgeRegistries.ATTRIBUTES.getValue(MAX_MANA);
        // Both the registry lookup and m_21051_ are null-checked. Without the Iron's Spellbook
        // flag, the max mana line is skipped.
        AttributeInstance mana = maxMana != null ? player.m_21051_(maxMana) : null;
        if (mana != null) {
            System.out.println("max mana " + mana.m_22135_());
        }
    }

    private static LivingEntity mob(String name, ServerLevel level) {
        return switch (name) {
            // zombie and pig are anonymous subclasses. zombie is a plain Monster, and pig is a
            // bare LivingEntity with no Monster type.
            case "zombie" -> new Monster(level) {};
            case "wither" -> new WitherBoss(level);
            case "ender_dragon" -> new EnderDragon(level);
            case "pig" -> new LivingEntity(level) {};
            default -> throw fail("unknown entity: " + name);
        };
    }

    private static Item item(String id) {
        // Only ids in the status_up_seeds namespace are looked up. Example: "super_hp_seed"
        // becomes status_up_seeds:super_hp_seed.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("status_up_seeds", id));
        if (item == null) {
            throw fail("unknown item: " + id);
        }
        return item;
    }

    private static CropBlock crop(ServerLevel level, BlockPos pos) {
        // A cleared position (null state) and a non-crop block both fail. The null check must come
        // first, because getBlock is called on the same state.
        if (level.getBlockState(pos) == null || !(level.getBlockState(pos).getBlock() instanceof CropBlock crop)) {
            throw fail("no crop is planted");
        }
        return crop;
    }

    private static String next(Iterator<String> it) {
        if (!it.hasNext()) {
            throw fail("missing argument");
        }
        return it.next();
    }

    /**
     * System.exit does not return, so the exception is never actually thrown. Returning it lets
     * callers write throw fail(...), which satisfies the compiler in switch expressions and
     * methods that must return a value.
     */
    private static RuntimeException fail(String message) {
        System.err.println(message);
        System.exit(2);
        return new IllegalStateException(message);
    }
}
