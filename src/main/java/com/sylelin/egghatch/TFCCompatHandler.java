package com.sylelin.egghatch;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * TFC: Next Generation (群峦) 兼容处理器
 * <p>
 * 仅当 TFC: Next Generation 存在时注册。
 * </p>
 * <p>
 * <b>原版鸡死亡掉落兼容</b>：当原版鸡死亡时，清空原版掉落，改为掉落
 * TFC: Next Generation 的材料（群峦小型皮革、火鸡肉）以及羽毛。
 * </p>
 */
public class TFCCompatHandler {

    /** TFC: Next Generation (群峦) Mod ID */
    public static final String TFC_MOD_ID = "tfc";

    // --- 缓存的物品引用 ---
    private static Item cachedSmallRawHide = null;
    private static Item cachedTurkey = null;
    /**
     * The flag is set before the lookups, so a failed lookup is not retried and its warning is
     * logged once per run.
     */
    private static boolean cacheAttempted = false;

    /**
     * 安全获取 TFC 物品。如果物品未找到，返回 null 并打印警告
     */
    private static Item safeGetTfcItem(String path) {
        ResourceLocation rl = new ResourceLocation(TFC_MOD_ID, path);
        // The containsKey check makes a missing item come back as null instead of the value
        // getValue returns for an unknown key.
        if (ForgeRegistries.ITEMS.containsKey(rl)) {
            return ForgeRegistries.ITEMS.getValue(rl);
        }
        EggHatchMod.LOGGER.warn("[EggHatch] TFC 物品未找到: {}，跳过该掉落", rl);
        return null;
    }

    /**
     * 延迟初始化物品缓存——首次使用时通过 ForgeRegistries 查找，只尝试一次。
     */
    private static void ensureCache() {
        if (cacheAttempted) return;
        cacheAttempted = true;

        cachedSmallRawHide = safeGetTfcItem("small_raw_hide");
        cachedTurkey = safeGetTfcItem("food/turkey");

        EggHatchMod.LOGGER.info("[EggHatch] TFC 兼容缓存初始化完成: small_raw_hide={}, turkey={}",
            cachedSmallRawHide, cachedTurkey);
    }

    /* =====================================================================
     *  原版鸡死亡时，掉落 TFC: Next Generation 材料
     * ===================================================================== */

    /**
     * 鸡死亡时的掉落处理。
     * <p>
     * 清空原版掉落，替换为：
     * </p>
     * <ul>
     *   <li>1个群峦小型皮革 (tfc:small_raw_hide)</li>
     *   <li>1 到 1+抢夺等级 个火鸡肉 (tfc:food/turkey)，最多 4 个</li>
     *   <li>0 到 2+抢夺等级 根羽毛 (minecraft:feather)，最多 6 根</li>
     * </ul>
     *
     * @param event 实体掉落事件
     */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        // 只处理原版鸡
        if (event.getEntity().m_6095_() != EntityType.f_20555_) {
            return;
        }

        ensureCache();

        // This is the event's own drop list. Clearing it discards every drop added so far,
        // including ones from listeners that ran earlier.
        Collection<ItemEntity> drops = event.getDrops();

        // 清空原版掉落，改用 TFC 材料
        drops.clear();

        int lootingLevel = event.getLootingLevel();

        // 1. 小型皮革 (必定 1 个)
        if (cachedSmallRawHide != null) {
            // A missing TFC item skips only its own drop. The remaining drops are still added.
            drops.add(createDrop(event, new ItemStack(cachedSmallRawHide, 1)));
        }

        // 2. 火鸡肉 (受抢夺影响，最多 4 个)
        if (cachedTurkey != null) {
            int turkeyCount = 1 + event.getEntity().m_217043_().m_188503_(1 + lootingLevel);
            // Math.min caps the stack at 4 however high the roll goes with looting.
            drops.add(createDrop(event, new ItemStack(cachedTurkey, Math.min(turkeyCount, 4))));
        }

        // 3. 羽毛 (受抢夺影响，最多 6 根)
        int featherCount = event.getEntity().m_217043_().m_188503_(2 + lootingLevel + 1);
        // A roll of zero adds no drop, so an empty feather stack is never created.
        if (featherCount > 0) {
            drops.add(createDrop(event, new ItemStack(Items.f_42402_, Math.min(featherCount, 6))));
        }

        EggHatchMod.LOGGER.debug("[EggHatch] 鸡被击杀 → TFC 掉落物已生成 at {}",
            event.getEntity().m_20183_());
    }

    /**
     * 创建掉落物实体辅助方法。
     */
    private static ItemEntity createDrop(LivingDropsEvent event, ItemStack stack) {
        // Drops appear at the chicken's exact coordinates in its level, with no offset or initial
        // motion set here.
        return new ItemEntity(event.getEntity().m_9236_(),
            event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(),
            stack);
    }

}
