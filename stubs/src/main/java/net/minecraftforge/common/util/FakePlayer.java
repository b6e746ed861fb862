// Stand-in for the host (see README): a server player that no client controls.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class FakePlayer extends ServerPlayerEntity {
    public FakePlayer(ServerWorld world, GameProfile name) {
        super(world.func_73046_m(), world, name);
    }
}
