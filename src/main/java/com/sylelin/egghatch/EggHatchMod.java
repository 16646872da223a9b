/*
 * Registers a placeholder block, its block item and a creative tab through deferred registers
 * bound to the mod event bus, then hooks the egg-hatching tick handler onto the global Forge bus.
 * If the "tfc" mod is reported loaded, it also registers the handler that replaces chicken drops
 * and adds the TFC egg to the hatchable whitelist. All of this happens once, in the constructor.
 */
package com.sylelin.egghatch;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(EggHatchMod.MODID)
public class EggHatchMod {
    // 模组 ID，必须与 mods.toml 中的 modId 保持一致
    public static final String MODID = "egghatch";

    // 版本号
    public static final String VERSION = "1.0.4";

    public static final Logger LOGGER = LogUtils.getLogger();

    // 延迟注册表：统一管理方块和物品的注册
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * This register is keyed by the vanilla creative tab registry key rather than by a
     * ForgeRegistries entry.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    public static final RegistryObject<Block> EXAMPLE_BLOCK = BLOCKS.register("example_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)));
    /**
     * The supplier calls EXAMPLE_BLOCK.get() lazily, so the block must already be registered when
     * this item is built.
     */
    public static final RegistryObject<Item> EXAMPLE_BLOCK_ITEM = ITEMS.register("example_block", () -> new BlockItem(EXAMPLE_BLOCK.get(), new Item.Properties()));

    /**
     * The tab's icon and its only listed entry are both the example block item, and each is read
     * through a supplier when the tab is built.
     */
    public static final RegistryObject<CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> EXAMPLE_BLOCK_ITEM.get().m_7968_())
            .m_257501_((parameters, output) -> output.m_246326_(EXAMPLE_BLOCK_ITEM.get()))
            .m_257652_());

    /**
     * The deferred registers only take effect once they are attached to the mod event bus, which
     * is why they are attached here during construction.
     */
    public EggHatchMod()
    {
        // 获取模组事件总线，用于挂载延迟注册表
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册方块和物品到 DeferredRegister
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // ★ 将自动孵化逻辑挂载到全局服务端事件总线
        MinecraftForge.EVENT_BUS.register(new EggHatchHandler());

        // ★★★ TFC: Next Generation 兼容部分：仅在 TFC 加载时激活 ★★★
        // 原版鸡蛋始终正常孵化
        // 额外功能：原版鸡死亡掉落 TFC 材料 + TFC 蛋自动孵化原版鸡
        if (ModListChecker.isModLoaded("tfc")) {
            // 注册 TFC 兼容专用的事件处理器
            MinecraftForge.EVENT_BUS.register(new TFCCompatHandler());

            // 将 TFC 蛋物品加入可孵化白名单；未找到（null 或 Air）时跳过
            Item tfcEgg = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tfc", "food/egg"));
            // The air check covers a lookup that returns the registry's default air item for an
            // unknown key instead of null.
            if (tfcEgg != null && tfcEgg != Items.f_41852_) {
                // This adds to the static whitelist shared with the handler instance registered
                // above, and that handler checks the whitelist on every tick.
                EggHatchHandler.registerHatchableEgg(tfcEgg);
                LOGGER.info("[EggHatch]   TFC 蛋 (food/egg) 已加入孵化队列");
            } else {
                LOGGER.warn("[EggHatch]   TFC 蛋物品未找到，跳过孵化注册");
            }

            LOGGER.info("[EggHatch] ✓ TFC: Next Generation 兼容层已激活！");
            LOGGER.info("[EggHatch]   原版鸡死亡 → 掉落群峦小型皮革 + 火鸡肉 + 羽毛");
            // Five seconds matches HATCH_TIME: 100 ticks at 20 ticks per second.
            LOGGER.info("[EggHatch]   TFC 蛋落地5秒 → 孵化原版鸡");
        } else {
            LOGGER.info("[EggHatch] - TFC: Next Generation 未检测到，兼容层跳过");
        }

        LOGGER.info("------------------------------------------");
        LOGGER.info("[EggHatch] v{} 自动孵化逻辑已成功挂载到全局事件总线！", VERSION);
        LOGGER.info("------------------------------------------");
    }
}
