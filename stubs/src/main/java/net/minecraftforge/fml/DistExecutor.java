// Stand-in for the host (see README): runs code only on the side the game runs as.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The side this game runs as; the start plays a client. */
    public static Dist dist = Dist.CLIENT;

    public static void runWhenOn(Dist side, Supplier<Runnable> toRun) {
        if (side == dist) {
            toRun.get().run();
        }
    }
}
