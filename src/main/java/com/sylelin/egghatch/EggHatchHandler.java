package com.sylelin.egghatch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 蛋类自动孵化逻辑处理器
 * <p>
 * 监听 {@link TickEvent.LevelTickEvent}，扫描世界中所有物品实体，
 * 当检测到落地的蛋类物品时累加孵化计数器，达到 {@code HATCH_TIME} 后
 * 按物品堆叠数量在该位置生成鸡并播放孵化效果。
 * </p>
 * <p>
 * 如需适配其他模组的自定义蛋类，请调用
 * {@link #registerHatchableEgg(Item)} 注册对应 Item。
 * </p>
 */
public class EggHatchHandler {

    /** 孵化所需的服务器 Tick 数（20 ticks = 1 秒，100 ticks ≈ 5 秒） */
    private static final int HATCH_TIME = 100;

    /**
     * 自定义存档数据标记 Key，用于将孵化进度（累计 Tick 数）
     * 直接写入 ItemEntity 的 {@code getPersistentData()} 中，
     * 使孵化进度随物品实体一起保存。
     */
    private static final String NBT_HATCH_KEY = "EggHatchProgress";

    /**
     * 可孵化的蛋物品白名单集合。
     * 默认包含原版鸡蛋；其他蛋类可通过
     * {@link #registerHatchableEgg(Item)} 补充。
     */
    private static final Set<Item> HATCHABLE_EGGS = new HashSet<>();

    static {
        // 原版鸡蛋始终包含
        HATCHABLE_EGGS.add(Items.f_42521_);
    }

    /**
     * 向可孵化蛋集合中注册一个自定义蛋物品。
     *
     * @param eggItem 要注册的蛋类物品，不可为 null
     */
    public static void registerHatchableEgg(Item eggItem) {
        // Registering the same item twice keeps one set entry, but the log line is written on
        // every call.
        HATCHABLE_EGGS.add(eggItem);
        EggHatchMod.LOGGER.info("[EggHatch] 注册可孵化蛋物品: {}", ForgeRegistries.ITEMS.getKey(eggItem));
    }

    /**
     * 判断给定的物品堆栈是否为可孵化的蛋类。
     *
     * @param stack 待检测的物品堆栈
     * @return 若该堆栈中的物品在可孵化白名单内则返回 true
     */
    private static boolean isHatchableEgg(ItemStack stack) {
        // Only the stack's item is compared, so any stack of a registered item qualifies whatever
        // data it carries.
        return HATCHABLE_EGGS.contains(stack.m_41720_());
    }

    /**
     * 世界每 Tick 开始时触发，用于驱动所有掉落蛋类物品实体的孵化倒计时与孵化动作。
     *
     * @param event Tick 事件对象，包含当前世界（客户端 / 服务端）及阶段信息
     */
    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // 只在 START 阶段处理，跳过客户端世界，防止重复触发
        if (event.phase != TickEvent.Phase.START || event.level.m_5776_()) {
            return;
        }

        // 将世界转换为服务端世界
        ServerLevel serverLevel = (ServerLevel) event.level;

        // 遍历世界中所有已加载实体的副本（孵化会增删实体）
        List<Entity> entities = new ArrayList<>();
        serverLevel.m_8583_().forEach(entities::add);
        for (Entity entity : entities) {
            // 仅处理物品实体
            if (!(entity instanceof ItemEntity itemEntity)) {
                continue;
            }

            // 仅处理存活且已落地的可孵化蛋
            if (!isHatchableEgg(itemEntity.m_32055_()) || !itemEntity.m_6084_() || !itemEntity.m_20096_()) {
                // Skipped ticks leave the stored progress untouched, so an egg that is picked up,
                // thrown or knocked airborne resumes counting where it stopped instead of starting
                // over.
                continue;
            }

            // 从物品实体的持久数据中读取孵化进度
            CompoundTag data = itemEntity.getPersistentData();
            // Progress is counted per qualifying tick. A stored 99 becomes 100 here and hatches,
            // so the stored value never reaches HATCH_TIME.
            int progress = data.m_128451_(NBT_HATCH_KEY) + 1;

            // --- 状态机判定 ---
            if (progress >= HATCH_TIME) {
                // 时间到，立刻孵化
                performHatch(serverLevel, itemEntity);
            } else {
                // 继续累加孵化进度
                data.m_128405_(NBT_HATCH_KEY, progress);
            }

        }

    }

    /**
     * 执行孵化效果：在物品落点生成对应数量的鸡，播放方块破碎粒子效果，并删除该蛋物品实体。
     *
     * @param level    当前服务端世界
     * @param eggItem  触发孵化的蛋物品实体
     */
    private void performHatch(ServerLevel level, ItemEntity eggItem) {
        // The position is read before the entity is removed below, and every chicken spawns at
        // this same block.
        BlockPos pos = eggItem.m_20183_();
        int count = eggItem.m_32055_().m_41613_();

        // 根据物品堆栈数量生成对应数量的鸡（同一堆叠中的多个蛋一次性孵化）
        for (int i = 0; i < count; i++) {
            // Runs once per item in the stack, so a stack of 16 eggs yields 16 chickens in a
            // single tick.
            EntityType.f_20555_.m_262455_(
                    level,         // 1. 生成的世界
                    null,          // 2. NBT 数据（不需要，填 null）
                    chicken -> {   // 3. 生物刚生成时的回调（留空）
                    },
                    pos,           // 4. 生成的位置
                    MobSpawnType.EVENT, // 5. 生成类型
                    true,          // 6. 生成位置的 Y 偏移开关
                    false          // 7. 额外 Y 偏移开关
                );
        }

        // 播放孵化效果粒子（方块破碎效果）
        level.m_46796_(2001, pos, Block.m_49956_(Blocks.f_50335_.m_49966_()));

        // 蛋已孵化，删除该蛋实体
        eggItem.m_146870_();

        // This logs on every hatch at info level, so many eggs mean many log lines.
        EggHatchMod.LOGGER.info("[EggHatch] 成功孵化了 {} 只小鸡 at {}", count, pos);
    }
}
