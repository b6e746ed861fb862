// Stand-in for the host (see README): the models, never used.
package net.minecraft.client.renderer.model;

public class ModelManager {
}
