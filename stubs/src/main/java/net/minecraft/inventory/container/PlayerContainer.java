// Stand-in for the host (see README): the player's own inventory container, open when no other is.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public class PlayerContainer extends Container {
    public static final ResourceLocation field_226615_c_ = new ResourceLocation("textures/atlas/blocks.png");

    public PlayerContainer() {
        super(null, 0);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }
}
