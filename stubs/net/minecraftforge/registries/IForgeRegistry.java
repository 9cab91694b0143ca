// Stand-in for Forge's IForgeRegistry (an interface in Forge, a class here), not Forge's code.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(String name) {
        this.registryKey = new ResourceKey<>(new ResourceLocation("minecraft", name));
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return registryKey;
    }

    public void register(ResourceLocation id, V value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
    }

    public V getValue(ResourceLocation id) {
        // Missing ids give null here; Forge returns the registry's default value, such as air for
        // blocks, where one is set.
        return entries.get(id);
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
