// Stand-in for Forge's list of loaded mods; the host adds to it.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList extends HashSet<String> {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return contains(modId);
    }
}
