// Stand-in for Minecraft's entity type; its entities are living ones.
package net.minecraft.world.entity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> f_20555_ = new EntityType<>("minecraft:chicken");

    private final String id;

    public EntityType(String id) {
        this.id = id;
    }

    /** spawn: makes one entity at the block, hands it to the consumer and adds it to the level. */
    @SuppressWarnings("unchecked")
    public T m_262455_(ServerLevel level, CompoundTag tag, Consumer<T> consumer, BlockPos pos,
            MobSpawnType reason, boolean alignPosition, boolean invertY) {
        T entity = (T) new LivingEntity(this, level);
        entity.x = pos.x() + 0.5;
        entity.y = pos.y();
        entity.z = pos.z() + 0.5;
        consumer.accept(entity);
        level.entities.add(entity);
        return entity;
    }

    @Override
    public String toString() {
        return id;
    }
}
