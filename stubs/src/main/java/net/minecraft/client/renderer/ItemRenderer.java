// Stand-in for the host (see README): draws an item's count over its slot by printing it through the font.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import javax.annotation.Nullable;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public float field_77023_b;

    public ItemRenderer(TextureManager textureManager, ModelManager modelManager, ItemColors itemColors) {
    }

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, @Nullable String text) {
        if (!stack.func_190926_b() && (stack.func_190916_E() != 1 || text != null)) {
            String s = text == null ? String.valueOf(stack.func_190916_E()) : text;
            font.func_228079_a_(s, x + 17 - font.func_78256_a(s), y + 9, 0xFFFFFF, true, new MatrixStack().func_227866_c_().func_227870_a_(), null, false, 0, 0);
        }
    }

    /** A filled rectangle: drawn as nothing. */
    protected void func_181565_a(BufferBuilder buffer, int x, int y, int width, int height, int red, int green, int blue, int alpha) {
    }
}
