// Stand-in for the host (see README): which chunks are loaded.
package net.minecraft.world.chunk;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.util.math.ChunkPos;

public class AbstractChunkProvider {
    public final Set<ChunkPos> loaded = new HashSet<>();

    public boolean func_222865_a(ChunkPos pos) {
        return loaded.contains(pos);
    }
}
