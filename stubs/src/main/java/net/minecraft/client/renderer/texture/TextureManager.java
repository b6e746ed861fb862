// Stand-in for the host (see README): binding a texture prints it, and says when the resources lack it.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
        boolean found = TextureManager.class.getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()) != null;
        Minecraft.print("texture " + texture + (found ? "" : " missing"));
    }
}
