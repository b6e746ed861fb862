/*
 * Gives a server-side player a play handler whose outgoing traffic goes nowhere. Both packet-send
 * overloads are overridden with empty bodies. Every other override only hands its arguments to the
 * ServerPlayNetHandler method of the same name, returning that method's result where there is one.
 * Because Java dispatches on the runtime type, any call to either send method on this object
 * reaches an empty body instead of the network manager, while the incoming-packet handlers keep
 * the superclass behaviour unchanged.
 */
package asylum.network;

import io.netty.channel.local.LocalAddress;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.SocketAddress;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.client.CAnimateHandPacket;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.network.play.client.CClickWindowPacket;
import net.minecraft.network.play.client.CClientSettingsPacket;
import net.minecraft.network.play.client.CClientStatusPacket;
import net.minecraft.network.play.client.CCloseWindowPacket;
import net.minecraft.network.play.client.CConfirmTeleportPacket;
import net.minecraft.network.play.client.CConfirmTransactionPacket;
import net.minecraft.network.play.client.CCreativeInventoryActionPacket;
import net.minecraft.network.play.client.CCustomPayloadPacket;
import net.minecraft.network.play.client.CEditBookPacket;
import net.minecraft.network.play.client.CEnchantItemPacket;
import net.minecraft.network.play.client.CEntityActionPacket;
import net.minecraft.network.play.client.CHeldItemChangePacket;
import net.minecraft.network.play.client.CInputPacket;
import net.minecraft.network.play.client.CJigsawBlockGeneratePacket;
import net.minecraft.network.play.client.CKeepAlivePacket;
import net.minecraft.network.play.client.CLockDifficultyPacket;
import net.minecraft.network.play.client.CMarkRecipeSeenPacket;
import net.minecraft.network.play.client.CMoveVehiclePacket;
import net.minecraft.network.play.client.CPickItemPacket;
import net.minecraft.network.play.client.CPlaceRecipePacket;
import net.minecraft.network.play.client.CPlayerAbilitiesPacket;
import net.minecraft.network.play.client.CPlayerDiggingPacket;
import net.minecraft.network.play.client.CPlayerPacket;
import net.minecraft.network.play.client.CPlayerTryUseItemOnBlockPacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.network.play.client.CQueryEntityNBTPacket;
import net.minecraft.network.play.client.CQueryTileEntityNBTPacket;
import net.minecraft.network.play.client.CRenameItemPacket;
import net.minecraft.network.play.client.CResourcePackStatusPacket;
import net.minecraft.network.play.client.CSeenAdvancementsPacket;
import net.minecraft.network.play.client.CSelectTradePacket;
import net.minecraft.network.play.client.CSetDifficultyPacket;
import net.minecraft.network.play.client.CSpectatePacket;
import net.minecraft.network.play.client.CSteerBoatPacket;
import net.minecraft.network.play.client.CTabCompletePacket;
import net.minecraft.network.play.client.CUpdateBeaconPacket;
import net.minecraft.network.play.client.CUpdateCommandBlockPacket;
import net.minecraft.network.play.client.CUpdateJigsawBlockPacket;
import net.minecraft.network.play.client.CUpdateMinecartCommandBlockPacket;
import net.minecraft.network.play.client.CUpdateRecipeBookStatusPacket;
import net.minecraft.network.play.client.CUpdateSignPacket;
import net.minecraft.network.play.client.CUpdateStructureBlockPacket;
import net.minecraft.network.play.client.CUseEntityPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class FakePlayNetHandler extends ServerPlayNetHandler {

    /**
     * Static, so all handlers of this class share one LocalAddress instance.
     */
    private static SocketAddress localAddr = new LocalAddress("bob");

    /**
     * The server, network manager and player are passed unchanged to the superclass constructor;
     * nothing else is set up here.
     */
    public FakePlayNetHandler(MinecraftServer server, NetworkManager networkManagerIn, ServerPlayerEntity playerIn) {
        super(server, networkManagerIn, playerIn);
    }

    public void func_73660_a() {
        super.func_73660_a();
    }

    public void func_184342_d() {
        super.func_184342_d();
    }

    public NetworkManager func_147298_b() {
        return super.func_147298_b();
    }

    public void func_194028_b(ITextComponent textComponent) {
        super.func_194028_b(textComponent);
    }

    /**
     * From here down, each handler that takes a client packet hands the same packet object to
     * super with no filtering, so the inherited logic sees it exactly as received.
     */
    public void func_147358_a(CInputPacket packetIn) {
        super.func_147358_a(packetIn);
    }

    public void func_184338_a(CMoveVehiclePacket packetIn) {
        super.func_184338_a(packetIn);
    }

    public void func_184339_a(CConfirmTeleportPacket packetIn) {
        super.func_184339_a(packetIn);
    }

    public void func_191984_a(CMarkRecipeSeenPacket packetIn) {
        super.func_191984_a(packetIn);
    }

    public void func_241831_a(CUpdateRecipeBookStatusPacket packetIn) {
        super.func_241831_a(packetIn);
    }

    public void func_194027_a(CSeenAdvancementsPacket packetIn) {
        super.func_194027_a(packetIn);
    }

    public void func_195518_a(CTabCompletePacket packetIn) {
        super.func_195518_a(packetIn);
    }

    public void func_210153_a(CUpdateCommandBlockPacket packetIn) {
        super.func_210153_a(packetIn);
    }

    public void func_210158_a(CUpdateMinecartCommandBlockPacket packetIn) {
        super.func_210158_a(packetIn);
    }

    public void func_210152_a(CPickItemPacket packetIn) {
        super.func_210152_a(packetIn);
    }

    public void func_210155_a(CRenameItemPacket packetIn) {
        super.func_210155_a(packetIn);
    }

    public void func_210154_a(CUpdateBeaconPacket packetIn) {
        super.func_210154_a(packetIn);
    }

    public void func_210157_a(CUpdateStructureBlockPacket packetIn) {
        super.func_210157_a(packetIn);
    }

    public void func_217262_a(CUpdateJigsawBlockPacket packetIn) {
        super.func_217262_a(packetIn);
    }

    public void func_230549_a_(CJigsawBlockGeneratePacket packetIn) {
        super.func_230549_a_(packetIn);
    }

    public void func_210159_a(CSelectTradePacket packetIn) {
        super.func_210159_a(packetIn);
    }

    public void func_210156_a(CEditBookPacket packetIn) {
        super.func_210156_a(packetIn);
    }

    public void func_211526_a(CQueryEntityNBTPacket packetIn) {
        super.func_211526_a(packetIn);
    }

    public void func_211525_a(CQueryTileEntityNBTPacket packetIn) {
        super.func_211525_a(packetIn);
    }

    public void func_147347_a(CPlayerPacket packetIn) {
        super.func_147347_a(packetIn);
    }

    /**
     * This is the five-argument form; the overload below adds a set of SPlayerPositionLookPacket
     * flags, and both forward their arguments unchanged.
     */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        super.func_147364_a(x, y, z, yaw, pitch);
    }

    public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<SPlayerPositionLookPacket.Flags> relativeSet) {
        super.func_175089_a(x, y, z, yaw, pitch, relativeSet);
    }

    public void func_147345_a(CPlayerDiggingPacket packetIn) {
        super.func_147345_a(packetIn);
    }

    public void func_184337_a(CPlayerTryUseItemOnBlockPacket packetIn) {
        super.func_184337_a(packetIn);
    }

    public void func_147346_a(CPlayerTryUseItemPacket packetIn) {
        super.func_147346_a(packetIn);
    }

    public void func_175088_a(CSpectatePacket packetIn) {
        super.func_175088_a(packetIn);
    }

    public void func_175086_a(CResourcePackStatusPacket packetIn) {
        super.func_175086_a(packetIn);
    }

    public void func_184340_a(CSteerBoatPacket packetIn) {
        super.func_184340_a(packetIn);
    }

    public void func_147231_a(ITextComponent reason) {
        super.func_147231_a(reason);
    }

    // Outgoing packets to the fake player are dropped
    public void func_147359_a(IPacket<?> packetIn) {
    }

    /**
     * The second send overload also discards the packet, and it never invokes the listener, so
     * code that waits on that listener gets no callback.
     */
    public void func_211148_a(IPacket<?> packetIn, @Nullable GenericFutureListener<? extends Future<? super Void>> futureListeners) {
    }

    /**
     * The handlers from here to the end also forward unchanged; only the two send methods above
     * depart from that pattern.
     */
    public void func_147355_a(CHeldItemChangePacket packetIn) {
        super.func_147355_a(packetIn);
    }

    public void func_147354_a(CChatMessagePacket packetIn) {
        super.func_147354_a(packetIn);
    }

    public void func_175087_a(CAnimateHandPacket packetIn) {
        super.func_175087_a(packetIn);
    }

    public void func_147357_a(CEntityActionPacket packetIn) {
        super.func_147357_a(packetIn);
    }

    public void func_147340_a(CUseEntityPacket packetIn) {
        super.func_147340_a(packetIn);
    }

    public void func_147342_a(CClientStatusPacket packetIn) {
        super.func_147342_a(packetIn);
    }

    public void func_147356_a(CCloseWindowPacket packetIn) {
        super.func_147356_a(packetIn);
    }

    public void func_147351_a(CClickWindowPacket packetIn) {
        super.func_147351_a(packetIn);
    }

    public void func_194308_a(CPlaceRecipePacket packetIn) {
        super.func_194308_a(packetIn);
    }

    public void func_147338_a(CEnchantItemPacket packetIn) {
        super.func_147338_a(packetIn);
    }

    public void func_147344_a(CCreativeInventoryActionPacket packetIn) {
        super.func_147344_a(packetIn);
    }

    public void func_147339_a(CConfirmTransactionPacket packetIn) {
        super.func_147339_a(packetIn);
    }

    public void func_147343_a(CUpdateSignPacket packetIn) {
        super.func_147343_a(packetIn);
    }

    public void func_147353_a(CKeepAlivePacket packetIn) {
        super.func_147353_a(packetIn);
    }

    public void func_147348_a(CPlayerAbilitiesPacket packetIn) {
        super.func_147348_a(packetIn);
    }

    public void func_147352_a(CClientSettingsPacket packetIn) {
        super.func_147352_a(packetIn);
    }

    public void func_147349_a(CCustomPayloadPacket packetIn) {
        super.func_147349_a(packetIn);
    }

    public void func_217263_a(CSetDifficultyPacket packetIn) {
        super.func_217263_a(packetIn);
    }

    public void func_217261_a(CLockDifficultyPacket packetIn) {
        super.func_217261_a(packetIn);
    }

}
