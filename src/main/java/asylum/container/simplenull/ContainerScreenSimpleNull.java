/*
 * Client screen for ContainerSimpleNull. It draws a 196×198 panel, one slot-background row per
 * null row, the item's title, the player inventory label and a highlight over the handler's
 * selected slot. At init it installs a custom ItemRenderer that draws abbreviated counts (1.5k)
 * for null slots and plain counts for the held stack and the player inventory. A left click on a
 * NullSlot, when func_231172_r_ holds, is forwarded with button 42, which
 * ContainerSimpleNull.func_184996_a treats as a slot selection on the server.
 */
package asylum.container.simplenull;

import asylum.StartupCommon;
import asylum.item.NullSlot;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ContainerScreenSimpleNull extends ContainerScreen<ContainerSimpleNull>
{
  public ContainerScreenSimpleNull(ContainerSimpleNull screenContainer, PlayerInventory inv, ITextComponent titleIn)
  {
    super(screenContainer, inv, titleIn);

    this.screenContainer = screenContainer;
    this.field_147000_g = 198; // set the height
    // Width, used to centre the panel and the title; 196 matches the panel blit in the background
    // pass.
    this.field_146999_f = 196;
  }

  @Override
  protected void func_231160_c_()
  {
    super.func_231160_c_();
    // Use the custom ItemStack renderer
    this.field_230707_j_ = new SpecialStackRenderer(Minecraft.func_71410_x().field_71446_o,
            Minecraft.func_71410_x().func_209506_al(), Minecraft.func_71410_x().getItemColors());
  }

  @Override
  public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
  {
    func_230446_a_(matrixStack);   // fade the background while the gui is being rendered
    super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);     // call parent
    func_230459_a_(matrixStack, mouseX, mouseY);  // draw tooltips etc
  }

  /**
   * Draw the foreground layer for the GuiContainer (everything in front of the items)
   */
  @Override
  protected void func_230451_b_(MatrixStack matrixStack, int x, int y)
  {
    final float PLAYER_LABEL_XPOS = 8;
    final float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = 94;

    final float BAG_LABEL_YPOS = 6;
    TranslationTextComponent bagLabel = new TranslationTextComponent(StartupCommon.itemSimpleNull.func_77658_a());
    // Centres the title: half the width minus half the text width, so a 60px label starts at 98 -
    // 30 = 68.
    final float BAG_LABEL_XPOS = field_146999_f / 2.0F - field_230712_o_.func_78256_a(bagLabel.getString()) / 2.0F;
    field_230712_o_.func_243248_b(matrixStack, bagLabel, BAG_LABEL_XPOS, BAG_LABEL_YPOS, Color.darkGray.getRGB());

    // Counts up from the bottom of the panel: 198 - 94 puts the player label at y = 104.
    final float PLAYER_LABEL_YPOS = field_147000_g - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;
    field_230712_o_.func_243248_b(matrixStack, this.field_213127_e.func_145748_c_(), PLAYER_LABEL_XPOS, PLAYER_LABEL_YPOS, Color.darkGray.getRGB());

    // Draw the highlight on selected slot
    int selectedX = screenContainer.getHandler().getSelectedSlot() % 9;
    // The selected index is split into a column and a row of 9, so slot 20 gives column 2 and row
    // 2, and the highlight lands at x = 2*18+9 = 45, y = 2*18+17 = 53.
    int selectedY = screenContainer.getHandler().getSelectedSlot() / 9;
    field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
    // A 16×16 region at (163, 199) of the same texture is drawn over the chosen slot.
    func_238474_b_(matrixStack, selectedX * 18 + 9, selectedY * 18 + ContainerSimpleNull.BAG_INVENTORY_YPOS, 163, 199, 16, 16);
    // Slot visibility is worked out again on every frame, so a change in the row count from
    // upgrades shows up without reopening the screen.
    screenContainer.setupVisibleSlots();
  }

  /**
   * Draws the background layer of this container (behind the items).
   */
  @Override
  protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
  {
    RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
    field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
    // Centres the panel: a 480px-wide screen gives (480 - 196) / 2 = 142.
    int edgeSpacingX = (field_230708_k_ - field_146999_f) / 2;
    int edgeSpacingY = (field_230709_l_ - field_147000_g) / 2;

    // Blit the main GUI so rect = 0, 0, 196 * 198px
    func_238474_b_(matrixStack,edgeSpacingX, edgeSpacingY, 0, 0, field_146999_f, field_147000_g);

    // draw one row of slot backgrounds for each row of the null
    int numRows = screenContainer.getHandler().getRows();
    // Each row is a 162×18 strip (9 slots of 18px) copied from just below the panel's area in the
    // texture, at v = 198, and stacked 18px apart starting 16px down.
    for (int nullY = 0; nullY < numRows; ++nullY) {
      func_238474_b_(matrixStack, edgeSpacingX + 8, edgeSpacingY + 16 + nullY * 18, 0, field_147000_g, 162, 18);
    }
  }

  @Override
  protected void func_184098_a(final Slot slotIn, int slotId, int mouseButton, ClickType type)
  {
    // Only a primary-button click on a NullSlot while func_231172_r_ is true is rewritten; every
    // other click passes through unchanged.
    if(func_231172_r_() && slotIn instanceof NullSlot && mouseButton ==0){
      super.func_184098_a(slotIn, slotId-36, 42, type);// 42 marks a slot selection for the container
    }
    else{
      super.func_184098_a(slotIn, slotId, mouseButton, type);
    }
  }


  /**
   * Kept so the foreground pass can read the selected slot and the row count and can call
   * setupVisibleSlots.
   */
  private final ContainerSimpleNull screenContainer;

  // location of the bag GUI texture
  private static final ResourceLocation TEXTURE = new ResourceLocation("simplenull", "textures/gui/simplenull.png");

  /**
   * The item count, durability bar and cooldown overlay are drawn here so that null slots can show
   * large counts in a small, abbreviated form.
   */
  private class SpecialStackRenderer extends ItemRenderer {

    public SpecialStackRenderer(TextureManager textureManagerIn, ModelManager modelManagerIn,
                                ItemColors itemColorsIn) {
      super(textureManagerIn, modelManagerIn, itemColorsIn);
    }

    /**
     * Keeps three-digit groups plus one decimal and adds a suffix: 1500 gives index 3 and
     * 1500/10^3 = 1.5, so "1.5k"; 12345 gives "12.3k", which is cut to "12k" because it is longer
     * than 4 characters. Values below 1000 take the space suffix.
     */
    private String formatNumber(double count) {
      String symbol = " kmbt";
      String fmtString = "";
      NumberFormat doubleFormat = new DecimalFormat("#,###.#");
      // The integer power of ten of the count; index/3 chooses both the divisor and the suffix
      // character.
      int index = (int)StrictMath.log10(count);
      count = count/Math.pow(10, (index/3)*3);
      fmtString=doubleFormat.format(count);
      fmtString = fmtString + symbol.charAt(index/3);

      // Drops the decimal part only when the text would be too wide for the slot.
      if(fmtString.length() > 4) {
        fmtString = fmtString.replaceAll("\\.[0-9]+", "");
      }
      return fmtString;
    }

    @Override
    public void func_180453_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, @Nullable String text) {
      if (!stack.func_190926_b()) {
        MatrixStack matrixstack = new MatrixStack();

        // normal item count for the held stack and the player inventory slots
        if (stack == Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70445_o() || yPosition >= ContainerSimpleNull.PLAYER_INVENTORY_YPOS) {

          // As in the standard item overlay, a count of 1 is hidden unless override text is given.
          if (stack.func_190916_E() != 1 || text != null) {
            String countText = text == null ? String.valueOf(stack.func_190916_E()) : text;

            // Lifts the text by 200 along z so it draws above the item model.
            matrixstack.func_227861_a_(0.0D, 0.0D, this.field_77023_b + 200.0F);
            IRenderTypeBuffer.Impl renderTypeBuffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
            // Right-aligns the text against the slot's edge at x + 17, and puts its baseline at y
            // + 9.
            fr.func_228079_a_(countText, (float) (xPosition + 19 - 2 - fr.func_78256_a(countText)), (float) (yPosition + 6 + 3), 16777215, true, matrixstack.func_227866_c_().func_227870_a_(), renderTypeBuffer, false, 0, 15728880);
            renderTypeBuffer.func_228461_a_();
          }
        }

        // draw a small, abbreviated item count for the null slots
        else {
          // Counts of 1 or less show nothing, so formatNumber always gets a value above 1.
          String countText = stack.func_190916_E() > 1 ? formatNumber(stack.func_190916_E()) : "";
          matrixstack.func_227861_a_(0.0D, 0.0D, this.field_77023_b + 200.0F);
          IRenderTypeBuffer.Impl renderTypeBuffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());

          // The scale is pushed and later popped so that the 0.7 factor affects only this text.
          matrixstack.func_227860_a_();
          matrixstack.func_227862_a_(0.7F,0.7F,0.7F);
          // Because of the scale, x*1.42 (about x/0.7) brings the text back to the slot's screen
          // position: x = 9 gives 14.78, which becomes about 10.3 on screen.
          fr.func_228079_a_(countText, (float) (xPosition + xPosition *0.42f+ 2), (float) (yPosition + 17 + 3), 16777215, true, matrixstack.func_227866_c_().func_227870_a_(), renderTypeBuffer, false, 0, 15728880);
          matrixstack.func_227865_b_();
          // Flushes the buffered text before the durability and cooldown passes.
          renderTypeBuffer.func_228461_a_();
        }

        if (stack.func_77973_b().showDurabilityBar(stack)) {
          RenderSystem.disableDepthTest();
          RenderSystem.disableTexture();
          RenderSystem.disableAlphaTest();
          RenderSystem.disableBlend();
          Tessellator tessellator = Tessellator.func_178181_a();
          BufferBuilder bufferbuilder = tessellator.func_178180_c();
          double health = stack.func_77973_b().getDurabilityForDisplay(stack);
          // The filled width shrinks as the displayed value grows: 0.25 gives round(9.75) = 10 of
          // 13 pixels.
          int barWidth = Math.round(13.0F - (float) health * 13.0F);
          int barColor = stack.func_77973_b().getRGBDurabilityForDisplay(stack);
          // A 13×2 black band is drawn first, then a 1px line in the item's colour on top of it.
          this.func_181565_a(bufferbuilder, xPosition + 2, yPosition + 13, 13, 2, 0, 0, 0, 255);
          // The packed RGB int is split into 8-bit red, green and blue channels.
          this.func_181565_a(bufferbuilder, xPosition + 2, yPosition + 13, barWidth, 1, barColor >> 16 & 255, barColor >> 8 & 255, barColor & 255, 255);
          RenderSystem.enableBlend();
          RenderSystem.enableAlphaTest();
          RenderSystem.enableTexture();
          RenderSystem.enableDepthTest();
        }

        ClientPlayerEntity clientplayerentity = Minecraft.func_71410_x().field_71439_g;
        // With no client player the cooldown is 0 and no overlay is drawn.
        float cooldown = clientplayerentity == null ? 0.0F : clientplayerentity.func_184811_cZ().func_185143_a(stack.func_77973_b(), Minecraft.func_71410_x().func_184121_ak());
        if (cooldown > 0.0F) {
          RenderSystem.disableDepthTest();
          RenderSystem.disableTexture();
          RenderSystem.enableBlend();
          RenderSystem.defaultBlendFunc();
          Tessellator tessellator = Tessellator.func_178181_a();
          BufferBuilder bufferbuilder = tessellator.func_178180_c();
          // The white half-transparent overlay covers the lower share of the slot: a cooldown of
          // 0.25 starts at y + floor(12) and is ceil(4) = 4 pixels tall.
          this.func_181565_a(bufferbuilder, xPosition, yPosition + MathHelper.func_76141_d(16.0F * (1.0F - cooldown)), 16, MathHelper.func_76123_f(16.0F * cooldown), 255, 255, 255, 127);
          RenderSystem.enableTexture();
          RenderSystem.enableDepthTest();
        }
      }
    }
  }
}
