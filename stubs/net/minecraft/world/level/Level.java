// Stand-in for Minecraft's level: it keeps its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() { // isClientSide
        return clientSide;
    }

    public void m_46796_(int type, BlockPos pos, int data) { // levelEvent: no renderer, so it is printed
        System.out.println("level event " + type + " at " + pos + " data " + data);
    }
}
