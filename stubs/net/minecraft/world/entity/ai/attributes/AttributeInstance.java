// Stand-in for the game's AttributeInstance, not the game's code: ADDITION modifiers only.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22130_(AttributeModifier modifier) {
        modifiers.remove(modifier.getId());
    }

    /** 基本値 + 各 Modifier の加算量。 */
    public double m_22135_() {
        // Unlike the game, the sum is not clamped to the attribute's range.
        return baseValue + modifiers.values().stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }
}
