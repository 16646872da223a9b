// Stand-in for Minecraft's entity: a type, a spot in a level, persistent data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    public double x, y, z;
    public boolean onGround;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public Level m_9236_() { // level
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() { // blockPosition
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Alive here means listed in its level, so one never added is dead; Minecraft only checks it
     * was not removed.
     */
    public boolean m_6084_() { // isAlive
        return level.entities.contains(this);
    }

    public boolean m_20096_() { // onGround
        return onGround;
    }

    public void m_146870_() { // discard: leaves the level
        level.entities.remove(this);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
