// Stand-in for the host (see README): a connection as a netty handler; here it has no channel and sends nothing.
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import java.net.SocketAddress;
import javax.annotation.Nullable;
import javax.crypto.Cipher;
import net.minecraft.util.text.ITextComponent;

public class NetworkManager extends SimpleChannelInboundHandler<IPacket<?>> {
    private final PacketDirection direction;

    public NetworkManager(PacketDirection direction) {
        this.direction = direction;
    }

    /**
     * Drops every packet; the real NetworkManager passes each received packet to its current
     * handler.
     */
    @Override
    protected void channelRead0(ChannelHandlerContext context, IPacket<?> packet) throws Exception {
    }

    public void func_150723_a(ProtocolType protocol) {
    }

    public void func_150719_a(INetHandler handler) {
    }

    /**
     * Sends nothing; the real method writes the packet to the channel, or queues it while the
     * channel is closed.
     */
    public void func_179290_a(IPacket<?> packet) {
    }

    public void func_201058_a(IPacket<?> packet, @Nullable GenericFutureListener<? extends Future<? super Void>> listener) {
    }

    public void func_74428_b() {
    }

    protected void func_241877_b() {
    }

    public SocketAddress func_74430_c() {
        return null;
    }

    public void func_150718_a(ITextComponent reason) {
    }

    public boolean func_150731_c() {
        return false;
    }

    public void func_244777_a(Cipher encrypt, Cipher decrypt) {
    }

    public boolean func_179292_f() {
        return false;
    }

    public boolean func_150724_d() {
        return false;
    }

    public boolean func_179291_h() {
        return true;
    }

    @Nullable
    public INetHandler func_150729_e() {
        return null;
    }

    @Nullable
    public ITextComponent func_150730_f() {
        return null;
    }

    public void func_150721_g() {
    }

    public void func_179289_a(int threshold) {
    }

    public void func_179293_l() {
    }

    public float func_211393_m() {
        return 0;
    }

    public float func_211390_n() {
        return 0;
    }

    public Channel channel() {
        return null;
    }

    public PacketDirection getDirection() {
        return direction;
    }
}
