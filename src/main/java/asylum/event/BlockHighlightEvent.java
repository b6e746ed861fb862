/*
 * Client-side handler for the highlight event. When the target is a block and the func_184614_ca
 * stack is an ItemSimpleNull, it reads that item's CapabilityNull inventory at the selected slot
 * plus 4. It then works out the block state that stack's block would take at the target and draws
 * that state translucently at every position ItemSimpleNull.getPlacements returns. Drawing goes
 * through AlphaRenderTypeBuffer. That wrapper remaps some render types and returns
 * AlphaRenderVertexBuilder, which halves each vertex alpha. Each position gets its own
 * translation, and the shared buffer is flushed with the depth test turned off.
 */
package asylum.event;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.item.ItemSimpleNull;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.DrawHighlightEvent;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class BlockHighlightEvent {

    static Random rand = new Random();

    @SubscribeEvent
    public static void blockHighlightEvent(DrawHighlightEvent event) {

        // Missing targets and non-block hits end here, before the cast to BlockRayTraceResult
        // further down.
        if (event.getTarget () == null) return;
        if (event.getTarget().func_216346_c() != RayTraceResult.Type.BLOCK) {
            return;
        }

        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        World world = player.field_70170_p;

        ItemStack simpleNull = getNull(player);

        if (simpleNull.func_190926_b()) {
            return;
        }

        LazyOptional<CapabilityNull> oNull = simpleNull.getCapability(CapabilityNull.CAPABILITY_NULL);

        CapabilityNull capNull = oNull.orElse(null);

        if (capNull == null) {
            return;
        }

        // The offset of 4 maps the selected slot onto the inventory: selected slot 0 reads
        // inventory slot 4, slot 2 reads slot 6.
        ItemStack toPlace = capNull.getInventory().getStackInSlot(capNull.getSelectedSlot()+4);

        if (toPlace.func_190926_b()){
            return;
        }

        BlockRayTraceResult brtr = (BlockRayTraceResult) event.getTarget();

        // Derived from the hit block position and the hit face, and passed to getPlacements as the
        // starting position.
        BlockPos pos = brtr.func_216350_a().func_177972_a(brtr.func_216354_b());
        BlockState toDraw = getBlockToRender(brtr, toPlace);
        // The block can refuse this placement, and then there is no state to draw.
        if (toDraw == null) {
            return;
        }
        List<BlockPos> blocks = ItemSimpleNull.getPlacements(player, capNull, pos);
        drawBlock(event.getMatrix(), toDraw, blocks, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.func_213302_cg());
    }

    private static ItemStack getNull(PlayerEntity player) {
        // Only the func_184614_ca stack is checked; any other item gives the empty stack, which
        // makes the handler return early.
        if (player.func_184614_ca().func_77973_b() instanceof ItemSimpleNull) {
            return player.func_184614_ca();
        }

        return ItemStack.field_190927_a;
    }

    private static BlockState getBlockToRender(BlockRayTraceResult brtr, ItemStack stack)
    {

        Block block = Block.func_149634_a(stack.func_77973_b());
        // The context is built from the same ray trace and Hand.MAIN_HAND, so the state reflects
        // the block's own choice for that face.
        BlockItemUseContext context = new BlockItemUseContext(Minecraft.func_71410_x().field_71439_g, Hand.MAIN_HAND, stack, brtr);
        return block.func_196258_a(context);
    }

    private static void drawBlock(MatrixStack matrix, BlockState state, List<BlockPos> blocks, double px, double py, double pz, double playerHeight) {

        for (BlockPos pos : blocks) {

            // Fetched on every iteration and flushed at the end of it, so each position is sent to
            // the screen before the next is drawn.
            IRenderTypeBuffer.Impl buffer = Minecraft.func_71410_x().func_228019_au_().func_228487_b_();
            AlphaRenderTypeBuffer alphaBuffer = new AlphaRenderTypeBuffer(buffer, 0.5f);
            matrix.func_227860_a_();

            // The extra 0.005 on each axis shifts the final translation by -0.005 per axis,
            // because the whole vector is negated below.
            Vector3d renderPos = Minecraft.func_71410_x().field_71460_t.func_215316_n().func_216785_c()
                    .func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()).func_72441_c(0.005f, 0.005f, 0.005f);
            matrix.func_227861_a_(-renderPos.field_72450_a, -renderPos.field_72448_b, -renderPos.field_72449_c);


            // alphaBuffer is passed rather than buffer, so every vertex colour goes through the
            // alpha scaling.
            Minecraft.func_71410_x().func_175602_ab().renderBlock(state, matrix, alphaBuffer, 0xF00000, OverlayTexture.field_229196_a_, EmptyModelData.INSTANCE);


            matrix.func_227865_b_();
            // Depth testing is off only around the flush and is switched back on right after, so
            // later rendering keeps it.
            RenderSystem.disableDepthTest();

            buffer.func_228461_a_();
            RenderSystem.enableDepthTest();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class AlphaRenderTypeBuffer implements IRenderTypeBuffer {
        private final IRenderTypeBuffer buffer;
        /**
         * Multiplier for every vertex alpha; drawBlock uses 0.5.
         */
        private final float alphaMod;

        public AlphaRenderTypeBuffer(IRenderTypeBuffer buffer, float alphaMod) {
            super();
            this.buffer = buffer;
            this.alphaMod = alphaMod;
        }

        @Override
        public IVertexBuilder getBuffer(RenderType renderType) {
            RenderType localType = renderType;
            // RenderType.Type is rebuilt with func_228642_d_ around its texture, falling back to
            // PlayerContainer.field_226615_c_ when it has none. A type whose text matches
            // Atlases.func_228785_j_() is swapped for that instance. Any other type is used
            // unchanged.
            if (localType instanceof RenderType.Type) {
                ResourceLocation texture = ((RenderType.Type) localType).field_228668_S_.field_228677_a_.field_228602_Q_.orElse(PlayerContainer.field_226615_c_);
                localType = RenderType.func_228642_d_(texture);
            }
            else if (localType.toString().equals(Atlases.func_228785_j_().toString())) {
                localType = Atlases.func_228785_j_();
            }

            // A new wrapper is built on each call, around whatever the wrapped buffer returns for
            // the chosen type.
            return new AlphaRenderVertexBuilder(buffer.getBuffer(localType), alphaMod);
        }

        @OnlyIn(Dist.CLIENT)
        public static class AlphaRenderVertexBuilder implements IVertexBuilder {
            private final IVertexBuilder vertexBuilder;
            private final float alphaMod;

            public AlphaRenderVertexBuilder(IVertexBuilder vertexBuilder, float alphaMod) {
                super();
                this.vertexBuilder = vertexBuilder;
                this.alphaMod = alphaMod;
            }

            @Override
            public IVertexBuilder func_225582_a_(double x, double y, double z) {
                return vertexBuilder.func_225582_a_(x, y, z);
            }

            @Override
            public IVertexBuilder func_227888_a_(Matrix4f matrixIn, float x, float y, float z) {
                return vertexBuilder.func_227888_a_(matrixIn, x, y, z);
            }

            @Override
            public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
                // Only alpha is changed, and the cast truncates: 255 * 0.5 = 127.5 becomes 127,
                // and an alpha of 1 becomes 0.
                return vertexBuilder.func_225586_a_(red, green, blue, (int)(alpha * alphaMod));
            }

            @Override
            public IVertexBuilder func_225583_a_(float u, float v) {
                return vertexBuilder.func_225583_a_(u, v);
            }

            @Override
            public IVertexBuilder func_225585_a_(int u, int v) {
                return vertexBuilder.func_225585_a_(u, v);
            }

            @Override
            public IVertexBuilder func_225587_b_(int u, int v) {
                return vertexBuilder.func_225587_b_(u, v);
            }

            @Override
            public IVertexBuilder func_225584_a_(float x, float y, float z) {
                return vertexBuilder.func_225584_a_(x, y, z);
            }

            @Override
            public IVertexBuilder func_227887_a_(Matrix3f matrixIn, float x, float y, float z) {
                return vertexBuilder.func_227887_a_(matrixIn, x, y, z);
            }

            @Override
            public void func_181675_d() {
                vertexBuilder.func_181675_d();
            }
        }
    }
}
