/*
 * Loads the mod with tfc and three of its items registered, then checks that a TFC egg hatches,
 * that its chickens drop TFC materials and that other deaths keep their drops.
 */
package com.sylelin.egghatch;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import host.HostConsole;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.*;

/** With TFC and its items loaded. */
class TfcCompatTest {
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        HostConsole.load(EggHatchMod.class.getName(), "tfc", "tfc:food/egg", "tfc:small_raw_hide", "tfc:food/turkey");
    }

    @Test
    void tfcEggHatchesAndItsChickensDropTfcMaterials() {
        HostConsole.run(level, "drop tfc:food/egg 20 3 64 5", "tick 100");
        // Each kill at looting 5 removes entity 1, always a chicken until all twenty are gone, and
        // appends its drops.
        HostConsole.run(level, Collections.nCopies(20, "kill 1 5").toArray(String[]::new));
        String at = " at BlockPos\\[x=3, y=64, z=5] \\{}\n";
        // Each chicken must yield one hide, one to four turkey and maybe one to six feathers.
        assertTrue(HostConsole.run(level, "list").matches(("(\\d+: 1 tfc:small_raw_hide" + at + "\\d+: [1-4] tfc:food/turkey" + at
                + "(\\d+: [1-6] minecraft:feather" + at + ")?){20}")));
    }

    @Test
    void otherDeathsKeepTheirOwnLoot() {
        new EntityType<>("minecraft:pig").m_262455_(level, null, pig -> { }, new BlockPos(0, 64, 0), MobSpawnType.EVENT, true, false);
        assertEquals("1: 1 minecraft:feather at BlockPos[x=0, y=64, z=0] {}\n", HostConsole.run(level, "kill 1 3", "list"));
    }
}
