// Stand-in for Minecraft's compound tag; it holds ints only.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundTag extends TreeMap<String, Integer> {
    public int m_128451_(String key) { // getInt, 0 when absent
        return getOrDefault(key, 0);
    }

    public void m_128405_(String key, int value) { // putInt
        put(key, value);
    }
}
