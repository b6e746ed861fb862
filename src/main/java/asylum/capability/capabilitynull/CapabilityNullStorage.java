/*
 * Saves a CapabilityNull as one compound tag holding the handler's own item tag plus row count,
 * selection, magnet flag, placement count and builder count, and loads these back into an existing
 * instance. The per-slot multiplier is not saved.
 */
package asylum.capability.capabilitynull;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityNullStorage implements Capability.IStorage<CapabilityNull>
{
    @Nullable
    @Override
    public INBT writeNBT(Capability<CapabilityNull> capability, CapabilityNull instance, Direction side)
    {
        CompoundNBT tag = new CompoundNBT();

        tag.func_218657_a("items", instance.items.serializeNBT());
        tag.func_74768_a("numRows", instance.numRows);
        tag.func_74768_a("selected", instance.selectedSlot);
        tag.func_74757_a("magnetic", instance.isMagnetic());
        tag.func_74768_a("numToPlace", instance.numToPlace);
        tag.func_74768_a("numBuilders", instance.numBuilders);

        return tag;
    }

    @Override
    public void readNBT(Capability<CapabilityNull> capability, CapabilityNull instance, Direction side, INBT nbt)
    {
        CompoundNBT tag = (CompoundNBT) nbt;

        instance.items.deserializeNBT(tag.func_74775_l("items"));
        instance.numRows = tag.func_74762_e("numRows");
        instance.selectedSlot = tag.func_74762_e("selected");
        instance.isMagnetic = tag.func_74767_n("magnetic");
        // Tags without numToPlace or numBuilders load as 1 and 0.
        if(tag.func_74764_b("numToPlace"))
            instance.numToPlace = tag.func_74762_e("numToPlace");
        else
            instance.numToPlace = 1;
        if(tag.func_74764_b("numBuilders"))
            instance.numBuilders = tag.func_74762_e("numBuilders");
        else
            instance.numBuilders = 0;

        // Recomputing from the loaded upgrade slots restores the multiplier and the stocker list
        // and replaces the magnet flag read above. numRows also changes if it disagrees with the
        // slots.
        instance.calculateUpgrades();
    }

}
