// Stand-in for the host (see README): a delivered packet's context.
package net.minecraftforge.fml.network;

import javax.annotation.Nullable;
import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayerEntity sender;
        public boolean handled;

        public Context(@Nullable ServerPlayerEntity sender) {
            this.sender = sender;
        }

        /** The sending player on the server, null on the client. */
        @Nullable
        public ServerPlayerEntity getSender() {
            return sender;
        }

        /** Single-threaded host: the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
            this.handled = handled;
        }
    }
}
