// Stand-in for the game's LivingEntity, not the game's code: attributes, health, hands, item use and death drops.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private InteractionHand usingHand;
    private float health;

    protected LivingEntity(Level level) {
        super(level);
        this.health = getMaxHealth();
    }

    /** 登録済みの属性なら既定値から始まるインスタンス、未登録なら null。 */
    public AttributeInstance m_21051_(Attribute attribute) {
        // Any registered attribute gets an instance here, even on an entity whose type never had
        // it; in the game an attribute the entity was not built with gives null.
        if (ForgeRegistries.ATTRIBUTES.getKey(attribute) == null) {
            return null;
        }
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.getDefaultValue()));
    }

    public float getMaxHealth() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6672_(InteractionHand hand) {
        usingHand = hand;
    }

    public boolean isUsingItem() {
        return usingHand != null;
    }

    /** 使用時間を終えたアイテムの finishUsingItem を呼び、結果を手に持たせる。 */
    public void completeUsingItem() {
        ItemStack stack = m_21120_(usingHand);
        setItemInHand(usingHand, stack.getItem().m_5922_(stack, m_9236_(), this));
        usingHand = null;
    }

    /** 死亡してドロップを決める。LivingDropsEvent の後、ドロップはレベルに置かれる。 */
    public List<ItemEntity> die() {
        // The list starts empty, so only event listeners add drops; the game fills it with the
        // entity's death loot before posting the event.
        List<ItemEntity> drops = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops));
        drops.forEach(m_9236_()::addFreshEntity);
        return drops;
    }
}
