// Stand-in for the host (see README): a server player's play connection; every handler does nothing here.
package net.minecraft.network.play;

import java.util.Set;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.client.*;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class ServerPlayNetHandler {
    private final NetworkManager networkManager;

    /**
     * Ignores server and player; the real constructor also makes itself the connection's handler
     * and the player's connection, so neither link exists here.
     */
    public ServerPlayNetHandler(MinecraftServer server, NetworkManager networkManager, ServerPlayerEntity player) {
        this.networkManager = networkManager;
    }

    /**
     * Does nothing per tick; the real one sends keep-alives and disconnects a player who stops
     * answering them.
     */
    public void func_73660_a() {
    }

    public void func_184342_d() {
    }

    public NetworkManager func_147298_b() {
        return networkManager;
    }

    /**
     * Neither sends a disconnect message nor closes the connection, as the real method does.
     */
    public void func_194028_b(ITextComponent textComponent) {
    }

    public void func_147358_a(CInputPacket packetIn) {
    }

    public void func_184338_a(CMoveVehiclePacket packetIn) {
    }

    public void func_184339_a(CConfirmTeleportPacket packetIn) {
    }

    public void func_191984_a(CMarkRecipeSeenPacket packetIn) {
    }

    public void func_241831_a(CUpdateRecipeBookStatusPacket packetIn) {
    }

    public void func_194027_a(CSeenAdvancementsPacket packetIn) {
    }

    public void func_195518_a(CTabCompletePacket packetIn) {
    }

    public void func_210153_a(CUpdateCommandBlockPacket packetIn) {
    }

    public void func_210158_a(CUpdateMinecartCommandBlockPacket packetIn) {
    }

    public void func_210152_a(CPickItemPacket packetIn) {
    }

    public void func_210155_a(CRenameItemPacket packetIn) {
    }

    public void func_210154_a(CUpdateBeaconPacket packetIn) {
    }

    public void func_210157_a(CUpdateStructureBlockPacket packetIn) {
    }

    public void func_217262_a(CUpdateJigsawBlockPacket packetIn) {
    }

    public void func_230549_a_(CJigsawBlockGeneratePacket packetIn) {
    }

    public void func_210159_a(CSelectTradePacket packetIn) {
    }

    public void func_210156_a(CEditBookPacket packetIn) {
    }

    public void func_211526_a(CQueryEntityNBTPacket packetIn) {
    }

    public void func_211525_a(CQueryTileEntityNBTPacket packetIn) {
    }

    public void func_147347_a(CPlayerPacket packetIn) {
    }

    /**
     * Leaves the player where it is; the real method moves the player and sends the new position
     * to the client.
     */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
    }

    public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<SPlayerPositionLookPacket.Flags> relativeSet) {
    }

    public void func_147345_a(CPlayerDiggingPacket packetIn) {
    }

    public void func_184337_a(CPlayerTryUseItemOnBlockPacket packetIn) {
    }

    public void func_147346_a(CPlayerTryUseItemPacket packetIn) {
    }

    public void func_175088_a(CSpectatePacket packetIn) {
    }

    public void func_175086_a(CResourcePackStatusPacket packetIn) {
    }

    public void func_184340_a(CSteerBoatPacket packetIn) {
    }

    public void func_147231_a(ITextComponent reason) {
    }

    public void func_147355_a(CHeldItemChangePacket packetIn) {
    }

    public void func_147354_a(CChatMessagePacket packetIn) {
    }

    public void func_175087_a(CAnimateHandPacket packetIn) {
    }

    public void func_147357_a(CEntityActionPacket packetIn) {
    }

    public void func_147340_a(CUseEntityPacket packetIn) {
    }

    public void func_147342_a(CClientStatusPacket packetIn) {
    }

    public void func_147356_a(CCloseWindowPacket packetIn) {
    }

    public void func_147351_a(CClickWindowPacket packetIn) {
    }

    public void func_194308_a(CPlaceRecipePacket packetIn) {
    }

    public void func_147338_a(CEnchantItemPacket packetIn) {
    }

    public void func_147344_a(CCreativeInventoryActionPacket packetIn) {
    }

    public void func_147339_a(CConfirmTransactionPacket packetIn) {
    }

    public void func_147343_a(CUpdateSignPacket packetIn) {
    }

    public void func_147353_a(CKeepAlivePacket packetIn) {
    }

    public void func_147348_a(CPlayerAbilitiesPacket packetIn) {
    }

    public void func_147352_a(CClientSettingsPacket packetIn) {
    }

    public void func_147349_a(CCustomPayloadPacket packetIn) {
    }

    public void func_217263_a(CSetDifficultyPacket packetIn) {
    }

    public void func_217261_a(CLockDifficultyPacket packetIn) {
    }
}
