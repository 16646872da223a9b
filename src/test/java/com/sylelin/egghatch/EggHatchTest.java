/*
 * Loads the mod beside a mod named ducks that has one egg item, without TFC, and drives a new
 * server level per test through the host's text commands, while registries, mod list and event
 * buses stay shared by all tests. Hatch progress shows as EggHatchProgress in the persistent data
 * that the list command prints.
 */
package com.sylelin.egghatch;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import host.HostConsole;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

/** Mod load, registration and hatching, without TFC. */
class EggHatchTest {
    static final String CHICKEN = "minecraft:chicken at BlockPos[x=0, y=64, z=0] {}\n";
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        HostConsole.load(EggHatchMod.class.getName(), "ducks:egg");
    }

    @Test
    void registersBlockItemAndTab() {
        ResourceLocation id = new ResourceLocation("egghatch", "example_block");
        BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(id);
        assertSame(ForgeRegistries.BLOCKS.getValue(id), item.getBlock());
        // Registries.f_279569_ is the creative-tab registry here; the tab must show the block item
        // as its icon and list that item alone.
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("egghatch", "example_tab"));
        assertSame(item, tab.getIconItem().m_41720_());
        assertEquals(List.of(item), tab.getDisplayItems());
    }

    @Test
    void hatchesStackAfterHundredTicks() {
        // Three eggs at 0.5 64 0.5 lie in block 0,64,0; after 99 ticks the stack is still whole,
        // with progress 99.
        assertEquals("1: 3 minecraft:egg at BlockPos[x=0, y=64, z=0] {EggHatchProgress=99}\n",
                HostConsole.run(level, "drop minecraft:egg 3 0.5 64 0.5", "tick 99", "list"));
        // The 100th tick turns the stack into one chicken per egg, three here.
        assertEquals("1: " + CHICKEN + "2: " + CHICKEN + "3: " + CHICKEN, HostConsole.run(level, "tick 1", "list"));
    }

    @Test
    void hatchesAnotherModsRegisteredEgg() {
        EggHatchHandler.registerHatchableEgg(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ducks", "egg")));
        assertEquals("1: " + CHICKEN, HostConsole.run(level, "drop ducks:egg 1 0 64 0", "tick 100", "list"));
    }

    @Test
    void countsOnlyEggsOnTheGroundAtServerTickStart() {
        HostConsole.run(level, "drop minecraft:egg 1 0 64 0", "drop minecraft:feather 1 0 64 0", "tick 50");
        Entity egg = level.m_8583_().get(0);
        egg.onGround = false;
        HostConsole.run(level, "tick 60");
        egg.onGround = true;
        // Server end-phase events and client-level start events must add nothing.
        for (int i = 0; i < 60; i++) {
            MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.END, level));
            MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.START, new Level(true)));
        }
        // 50 grounded ticks plus these 49 make 99, so neither the 60 airborne ticks nor the loop
        // added progress, and the feather got none.
        assertEquals("1: 1 minecraft:egg at BlockPos[x=0, y=64, z=0] {EggHatchProgress=99}\n2: 1 minecraft:feather at BlockPos[x=0, y=64, z=0] {}\n",
                HostConsole.run(level, "tick 49", "list"));
    }

    @Test
    void chickenKeepsItsOwnLootWithoutTfc() {
        // Without TFC the kill's base feather stays alone.
        assertEquals("1: 1 minecraft:feather at BlockPos[x=0, y=64, z=0] {}\n",
                HostConsole.run(level, "drop minecraft:egg 1 0 64 0", "tick 100", "kill 1", "list"));
    }
}
