package com.sylelin.egghatch;

import net.minecraftforge.fml.ModList;

/**
 * 模组加载检测工具，通过 Forge 的 {@link ModList} 查询其他模组是否存在。
 */
public class ModListChecker {

    /**
     * 判断指定 ID 的模组是否已加载。
     *
     * @param modId 模组 ID，例如 "tfc"
     * @return 该模组已加载时返回 true
     */
    public static boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }
}
