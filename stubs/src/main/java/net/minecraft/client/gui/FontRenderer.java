// Stand-in for the host (see README): the font; each text draw prints.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    /** Six pixels a character. */
    public int func_78256_a(String text) {
        // The real font measures each glyph, so its widths vary by character.
        return text.length() * 6;
    }

    public int func_243248_b(MatrixStack matrix, ITextComponent text, float x, float y, int color) {
        Minecraft.print("text \"" + text.getString() + "\" at " + x + ", " + y);
        return 0;
    }

    public int func_228079_a_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, IRenderTypeBuffer buffer, boolean transparent, int background, int light) {
        Minecraft.print("text \"" + text + "\" at " + x + ", " + y);
        return 0;
    }
}
