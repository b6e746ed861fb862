// Stand-in for the host (see README): render types, named by their texture.
package net.minecraft.client.renderer;

import java.util.Optional;
import net.minecraft.util.ResourceLocation;

public class RenderType {
    public static RenderType func_228642_d_(ResourceLocation texture) {
        // The texture is ignored here; the real type binds it.
        return new RenderType();
    }

    public static class Type extends RenderType {
        public final State field_228668_S_ = new State();
    }

    public static class State {
        public final TextureState field_228677_a_ = new TextureState();
    }

    public static class TextureState {
        public final Optional<ResourceLocation> field_228602_Q_ = Optional.empty();
    }
}
