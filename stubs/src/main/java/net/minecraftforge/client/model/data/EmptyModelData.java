// Stand-in for the host (see README): no extra model data.
package net.minecraftforge.client.model.data;

public enum EmptyModelData {
    INSTANCE
}
