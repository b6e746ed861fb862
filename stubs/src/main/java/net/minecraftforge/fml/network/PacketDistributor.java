// Stand-in for the host (see README): who a packet goes to.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(target);
    }

    public static class PacketTarget {
        public final Supplier<?> target;

        PacketTarget(Supplier<?> target) {
            this.target = target;
        }
    }
}
