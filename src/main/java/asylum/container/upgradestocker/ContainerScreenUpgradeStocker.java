/*
 * Client screen for the stocker upgrade container. The constructor sets field_146999_f and
 * field_147000_g to 176 and 170, and those two values then place the label text and centre the
 * background texture. Scrolling over a GhostSlot that holds a stack sends a
 * ChangeStockerQuantityPacket to the server carrying the scroll direction and that slot's index;
 * the screen itself changes nothing locally.
 */
package asylum.container.upgradestocker;

import asylum.StartupCommon;
import asylum.item.GhostSlot;
import asylum.network.ChangeStockerQuantityPacket;
import asylum.network.NetworkHandler;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ContainerScreenUpgradeStocker extends ContainerScreen<ContainerUpgradeStocker> {

    @Override
    protected void func_230451_b_(MatrixStack matrixStack, int x, int y) {
        final float PLAYER_LABEL_XPOS = 8;
        final float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = 94;

        final float BAG_LABEL_YPOS = 6;
        final TranslationTextComponent bagLabel = new TranslationTextComponent(StartupCommon.itemUpgradeStocker.func_77658_a());
        // Centring: half of field_146999_f minus half of the value func_78256_a returns for the
        // label text. With the width 176 and a returned value of 40, this gives 88 - 20 = 68.
        final float BAG_LABEL_XPOS = field_146999_f / 2.0f - field_230712_o_.func_78256_a(bagLabel.getString()) / 2.0f;
        field_230712_o_.func_243248_b(matrixStack, bagLabel, BAG_LABEL_XPOS, BAG_LABEL_YPOS, Color.darkGray.getRGB());

        // Measured up from the bottom, so with the height 170 set in the constructor the player
        // label sits at 170 - 94 = 76.
        float PLAYER_LABEL_YPOS = field_147000_g - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;

        field_230712_o_.func_243248_b(matrixStack, field_213127_e.func_145748_c_(), PLAYER_LABEL_XPOS, PLAYER_LABEL_YPOS, Color.darkGray.getRGB());
    }

    public ContainerScreenUpgradeStocker(ContainerUpgradeStocker screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);

        // These two values are read when placing labels and when centring and sizing the
        // background, so changing them moves both.
        field_146999_f = 176;
        field_147000_g = 170;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {

        // Draw the background image onto the screen
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);

        // Integer division rounds an odd margin down: with field_230708_k_ of 401 the left edge is
        // (401 - 176) / 2 = 112.
        int edgeSpacingX = (this.field_230708_k_ - this.field_146999_f) / 2;
        int edgeSpacingY = (this.field_230709_l_ - this.field_147000_g) / 2;
        // Copies a region starting at the texture origin (0, 0) with the same 176 by 170 size as
        // the screen.
        this.func_238474_b_(matrixStack, edgeSpacingX, edgeSpacingY, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {

        Slot slot = this.getSlotUnderMouse();
        if (slot instanceof GhostSlot) {
            // Empty ghost slots send nothing, so scrolling over them has no effect.
            if (!slot.func_75211_c().func_190926_b()) {
                // Only the sign of delta is sent, so one event moves the quantity by at most one
                // step, a fractional delta included.
                NetworkHandler.INSTANCE.sendToServer(new ChangeStockerQuantityPacket((int)Math.signum(delta), slot.getSlotIndex(), this.getMinecraft().field_71439_g));
            }
        }

        // False is returned even after a packet is sent, so the event is never reported as handled
        // here.
        return false;
    }

    /**
     * The background draws the top-left 176 by 170 area of this image.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("simplenull", "textures/gui/upgradestocker.png");
}
