// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final RandomSource random = new RandomSource();

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public RandomSource m_217043_() { // getRandom
        return random;
    }
}
