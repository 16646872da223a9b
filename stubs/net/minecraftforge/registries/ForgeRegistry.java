// Stand-in for Forge's registry: ids to entries and back; an unknown id gives the default id's entry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    /**
     * Accepts entries at any time, unlike Forge, which throws once the registry is frozen.
     */
    public <T extends V> T register(ResourceLocation id, T value) {
        entries.put(id, value);
        keys.put(value, id);
        return value;
    }

    public V getValue(ResourceLocation id) {
        return entries.getOrDefault(id, entries.get(defaultKey));
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }
}
