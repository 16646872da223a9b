// Stand-in for Minecraft's block; a block is its one state, numbered as made.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block {
    private static int count;
    private final int id = count++;

    public Block(BlockBehaviour.Properties properties) {
    }

    public static int m_49956_(Block state) { // getId
        return state.id;
    }

    public Block m_49966_() { // defaultBlockState
        return this;
    }
}
