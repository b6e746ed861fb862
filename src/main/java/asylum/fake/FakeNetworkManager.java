/*
 * Stands in for a network connection that goes nowhere: it extends the game's NetworkManager and
 * overrides the Netty channel callbacks and the packet methods with empty bodies, so incoming
 * messages, sends and handler changes are all dropped. Methods that must return something give
 * fixed answers, and a few defer to the parent. SafeFakePlayer keeps one instance, shared by every
 * fake player it creates, and gives it to that player's play handler.
 */
package asylum.fake;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.local.LocalAddress;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.SocketAddress;

import javax.annotation.Nullable;
import javax.crypto.Cipher;

import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.ProtocolType;
import net.minecraft.util.text.ITextComponent;

public class FakeNetworkManager extends NetworkManager {
	/**
	 * Shared by every instance and returned from func_74430_c, so callers always get a non-null
	 * address even though no socket exists.
	 */
	private static SocketAddress localAddr = new LocalAddress("simplenull");

	/**
	 * Only passes the direction to the parent; this class never creates or registers a Netty
	 * channel of its own.
	 */
	public FakeNetworkManager(PacketDirection packetDirection) {
		super(packetDirection);
	}

	@Override
	public void channelActive(ChannelHandlerContext channelHandlerContext) throws Exception {
	}

	@Override
	public void func_150723_a(ProtocolType protocol) {
	}

	@Override
	public void channelInactive(ChannelHandlerContext channelHandlerContext) throws Exception {
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable throwable) {
	}

	/**
	 * Empty, so no packet that arrives through a pipeline is ever handed to a listener.
	 */
	@Override
	protected void channelRead0(ChannelHandlerContext channelHandlerContext, IPacket<?> packet) throws Exception {
	}

	@Override
	public void func_150719_a(INetHandler packetListener) {
	}

	@Override
	public void func_179290_a(IPacket<?> inPacket) {
	}

	/**
	 * Sending does nothing, so any futureListeners passed in are never notified.
	 */
	@Override
	public void func_201058_a(IPacket<?> inPacket, @Nullable GenericFutureListener<? extends Future<? super Void>> futureListeners) {
	}

	@Override
	public void func_74428_b() {
	}

	@Override
	protected void func_241877_b() {
	}

	@Override
	public SocketAddress func_74430_c() {
		return localAddr;
	}

	@Override
	public void func_150718_a(ITextComponent disconnectReason) {
	}

	@Override
	public boolean func_150731_c() {
		return true;
	}

	@Override
	public void func_244777_a(Cipher encryptCip, Cipher decryptCip) {
	}

	@Override
	public boolean func_179292_f() {
		return super.func_179292_f();
	}

	@Override
	public boolean func_150724_d() {
		return true;
	}

	@Override
	public boolean func_179291_h() {
		return super.func_179291_h();
	}

	/**
	 * Returns null rather than anything given to func_150719_a, because that setter stores
	 * nothing.
	 */
	@Override
	public INetHandler func_150729_e() {
		return null;
	}

	@Nullable
	@Override
	public ITextComponent func_150730_f() {
		return super.func_150730_f();
	}

	@Override
	public void func_150721_g() {
	}

	@Override
	public void func_179289_a(int threshold) {
	}

	@Override
	public void func_179293_l() {
	}

	@Override
	public float func_211393_m() {
		return 0.0F;
	}

	@Override
	public float func_211390_n() {
		return 0.0F;
	}

	@Override
	public Channel channel() {
		return super.channel();
	}

	@Override
	public PacketDirection getDirection() {
		return super.getDirection();
	}

	/**
	 * Claims every message as its own, but channelRead below discards it.
	 */
	@Override
	public boolean acceptInboundMessage(Object msg) throws Exception {
		return true;
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
	}

	@Override
	public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
	}

	@Override
	public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
	}

	@Override
	public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
	}

	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
	}

	@Override
	public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
	}

	/**
	 * Left empty so the parent's sharable check is not run; isSharable also always answers false.
	 */
	@Override
	protected void ensureNotSharable() {
	}

	@Override
	public boolean isSharable() {
		return false;
	}

	@Override
	public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
	}

	@Override
	public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
	}
}
