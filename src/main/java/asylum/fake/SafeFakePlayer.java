/*
 * Forge fake player whose play handler is built on a FakeNetworkManager, so packets sent to this
 * player reach a connection that drops them. One static manager serves every instance.
 */
package asylum.fake;

import asylum.network.FakePlayNetHandler;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayer;

public class SafeFakePlayer extends FakePlayer {
	private static NetworkManager networkManager = new FakeNetworkManager(PacketDirection.CLIENTBOUND);

	public SafeFakePlayer(ServerWorld world, GameProfile name) {
		super(world, name);

		this.field_71135_a = new FakePlayNetHandler(world.func_73046_m(), networkManager, this);
	}
}
