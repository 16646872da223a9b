/*
 * Loads the mod with tfc listed but only its turkey item registered, capturing standard error to
 * check the warning and a hatched chicken's drops.
 */
package com.sylelin.egghatch;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;

import host.HostConsole;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

/** With TFC loaded but without its egg and small raw hide. */
class TfcWithoutItemsTest {

    @Test
    void warnsAndSkipsOnlyTheMissingItems() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        HostConsole.load(EggHatchMod.class.getName(), "tfc", "tfc:food/turkey");
        String drops = HostConsole.run(new ServerLevel(), "drop minecraft:egg 1 0 64 0", "tick 100", "kill 1", "list");
        System.setErr(err);
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("TFC 蛋物品未找到"));
        // Turkey still replaces the base feather, with one or two feathers allowed after it, so
        // only the missing items are skipped.
        assertTrue(drops.matches("1: 1 tfc:food/turkey at .*\n(2: [12] minecraft:feather at .*\n)?"), drops);
    }
}
