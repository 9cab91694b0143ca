// Stand-in for the game's CompoundTag, not the game's code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        // Only a stored Double is read; the game converts any numeric tag, while here other values
        // give 0.0.
        return values.get(key) instanceof Double d ? d : 0.0;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    public ListTag m_128437_(String key, int elementType) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType)) {
            return list;
        }
        return new ListTag();
    }
}
