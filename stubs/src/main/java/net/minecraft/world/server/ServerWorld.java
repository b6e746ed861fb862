// Stand-in for the host (see README): the server's world; the chunks within two of the spawn's are loaded.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final MinecraftServer server;

    public ServerWorld(MinecraftServer server) {
        super(null);
        this.server = server;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                func_72863_F().loaded.add(new ChunkPos(x, z));
            }
        }
    }

    public MinecraftServer func_73046_m() {
        return server;
    }
}
