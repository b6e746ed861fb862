// Stand-in for the host (see README): a container's screen. Render draws the background, each slot's count
// overlay at the slot's own x, y and the foreground; a click goes to the server's container under the slot's number.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> {
    public final T container;
    protected final PlayerInventory field_213127_e;
    protected final ITextComponent title;
    protected Minecraft field_230706_i_;
    protected ItemRenderer field_230707_j_;
    protected FontRenderer field_230712_o_;
    protected int field_230708_k_, field_230709_l_;
    protected int field_146999_f = 176, field_147000_g = 166;
    public int guiLeft, guiTop;
    private double mouseX, mouseY;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        this.container = container;
        field_213127_e = inventory;
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230707_j_ = minecraft.itemRenderer;
        field_230712_o_ = minecraft.font;
        field_230708_k_ = width;
        field_230709_l_ = height;
        func_231160_c_();
    }

    protected void func_231160_c_() {
        guiLeft = (field_230708_k_ - field_146999_f) / 2;
        guiTop = (field_230709_l_ - field_147000_g) / 2;
    }

    public Minecraft getMinecraft() {
        return field_230706_i_;
    }

    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        func_212927_b(mouseX, mouseY);
        func_230450_a_(matrix, partialTicks, mouseX, mouseY);
        for (Slot slot : container.field_75151_b) {
            // Only the count overlay is drawn here; the real screen draws each slot's item too.
            field_230707_j_.func_180453_a(field_230712_o_, slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f, null);
        }
        func_230451_b_(matrix, mouseX, mouseY);
    }

    protected abstract void func_230450_a_(MatrixStack matrix, float partialTicks, int mouseX, int mouseY);

    protected abstract void func_230451_b_(MatrixStack matrix, int mouseX, int mouseY);

    /**
     * Empty here; the real method darkens the area behind the screen.
     */
    public void func_230446_a_(MatrixStack matrix) {
    }

    /**
     * Empty here, so no tooltip shows; the real method draws the hovered stack's tooltip.
     */
    protected void func_230459_a_(MatrixStack matrix, int mouseX, int mouseY) {
    }

    public void func_238474_b_(MatrixStack matrix, int x, int y, int u, int v, int width, int height) {
        Minecraft.print("blit " + x + ", " + y + " from " + u + ", " + v + " size " + width + " x " + height);
    }

    public void func_212927_b(double mouseX, double mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    public Slot getSlotUnderMouse() {
        for (Slot slot : container.field_75151_b) {
            double x = mouseX - guiLeft - slot.field_75223_e, y = mouseY - guiTop - slot.field_75221_f;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }

    /** Shift makes it a quick move. */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        func_212927_b(mouseX, mouseY);
        Slot slot = getSlotUnderMouse();
        boolean shift = InputMappings.func_216506_a(0, 340) || InputMappings.func_216506_a(0, 344);
        func_184098_a(slot, slot == null ? -999 : slot.field_75222_d, button, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        return true;
    }

    /** The id passed in counts only without a slot; then the server's changes come back. */
    protected void func_184098_a(Slot slot, int slotId, int button, ClickType type) {
        ServerPlayerEntity player = field_230706_i_.server.player;
        // Runs the click directly on the server player's open container; the real screen sends it
        // through the player controller as a packet.
        player.field_71070_bA.func_184996_a(slot == null ? slotId : slot.field_75222_d, button, type, player);
        player.field_71070_bA.func_75142_b();
        player.syncInventory();
    }

    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public static boolean func_231172_r_() {
        return Minecraft.field_142025_a ? InputMappings.func_216506_a(0, 343) || InputMappings.func_216506_a(0, 347)
                : InputMappings.func_216506_a(0, 341) || InputMappings.func_216506_a(0, 345);
    }
}
