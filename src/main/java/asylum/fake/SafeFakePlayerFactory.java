package asylum.fake;

import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.server.ServerWorld;

/**
 * Hands out one SafeFakePlayer per world, made on first request and reused after that.
 */
public class SafeFakePlayerFactory {
	private static final Map<ServerWorld, SafeFakePlayer> players = new WeakHashMap<>();

	public static SafeFakePlayer get(ServerWorld world, GameProfile profile) {
		return players.computeIfAbsent(world, w -> new SafeFakePlayer(w, profile));
	}
}
