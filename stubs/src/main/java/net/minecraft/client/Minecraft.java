// Stand-in for the host (see README): the client, with its player, world, current screen and window; its drawing prints.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.block.BlockState;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.client.model.data.EmptyModelData;

public class Minecraft {
    public static boolean field_142025_a;
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public World field_71441_e;
    public MinecraftServer server;
    public ContainerScreen<?> screen;
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer font = new FontRenderer();
    public final ItemRenderer itemRenderer = new ItemRenderer(field_71446_o, new ModelManager(), new ItemColors());
    public final GameRenderer field_71460_t = new GameRenderer();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Every draw prints one line. */
    public static void print(String line) {
        System.out.println(line);
    }

    /** Opens a screen at the window's size, or closes the current one with null. */
    public void setScreen(ContainerScreen<?> screen) {
        this.screen = screen;
        if (screen != null) {
            // Always 400 by 300 here, whatever the window; the real client uses the window's
            // scaled size.
            screen.init(this, 400, 300);
        }
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public ModelManager func_209506_al() {
        // A new, empty manager on each call here, while the real client returns its one loaded
        // model manager.
        return new ModelManager();
    }

    public ItemColors getItemColors() {
        return new ItemColors();
    }

    public MainWindow func_228018_at_() {
        return new MainWindow();
    }

    public float func_184121_ak() {
        // Fixed at 0 here; the real client returns the partial tick of the current frame.
        return 0;
    }

    public RenderTypeBuffers func_228019_au_() {
        return new RenderTypeBuffers();
    }

    public BlockRendererDispatcher func_175602_ab() {
        return new BlockRendererDispatcher();
    }

    public static class MainWindow {
        public long func_198092_i() {
            // A fixed handle of 1; the real window returns its native window handle.
            return 1;
        }
    }

    public static class RenderTypeBuffers {
        public IRenderTypeBuffer.Impl func_228487_b_() {
            return IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
        }
    }

    public static class GameRenderer {
        public ActiveRenderInfo func_215316_n() {
            return new ActiveRenderInfo();
        }
    }

    /** The camera sits at the client player's position. */
    public static class ActiveRenderInfo {
        public Vector3d func_216785_c() {
            ClientPlayerEntity p = INSTANCE.field_71439_g;
            return new Vector3d(p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_());
        }
    }

    public static class BlockRendererDispatcher {
        public void renderBlock(BlockState state, MatrixStack matrix, IRenderTypeBuffer buffer, int light, int overlay, EmptyModelData data) {
            print("block " + state + " at " + matrix.func_227866_c_().func_227870_a_());
        }
    }
}
