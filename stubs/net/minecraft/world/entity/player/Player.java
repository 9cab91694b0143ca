// Stand-in for the game's Player (a server player), not the game's code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, UUID uuid) {
        super(level);
        this.uuid = uuid;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Spawns at the player's own coordinates with no motion and ignores includeThrowerName;
        // the game drops from below eye height with a throw motion.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().addFreshEntity(entity);
        return entity;
    }

    /** プレイヤーに見える文（チャット欄またはアクションバー）を表示する。 */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
        String color = message instanceof MutableComponent m && m.getColor() != null
                ? ", " + m.getColor().name().toLowerCase(Locale.ROOT) : "";
        System.out.println("[" + (actionBar ? "action bar" : "chat") + color + "] " + message.getString());
    }
}
