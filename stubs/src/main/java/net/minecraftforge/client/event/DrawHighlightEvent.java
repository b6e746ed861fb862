// Stand-in for the host (see README): posted while the client draws the outline of what the crosshair hits.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.eventbus.api.Event;

public class DrawHighlightEvent extends Event {
    private final RayTraceResult target;
    private final MatrixStack matrix;

    public DrawHighlightEvent(RayTraceResult target, MatrixStack matrix) {
        this.target = target;
        this.matrix = matrix;
    }

    public RayTraceResult getTarget() {
        return target;
    }

    public MatrixStack getMatrix() {
        return matrix;
    }
}
