// Stand-in for the host (see README): marks client-only code.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
