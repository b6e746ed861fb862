// Stand-in for the host (see README): a block in the world.
package net.minecraft.block;

public class BlockState {
    public final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    @Override
    public String toString() {
        return block.name;
    }
}
