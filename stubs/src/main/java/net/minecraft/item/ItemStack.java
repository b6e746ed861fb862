// Stand-in for the host (see README): an item and a count, with a tag and the item's capabilities.
package net.minecraft.item;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this(item, count, null);
    }

    /** capNBT is the saved ForgeCaps compound; the item's provider reads its part under Parent. */
    public ItemStack(IItemProvider item, int count, @Nullable CompoundNBT capNBT) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
        if (this.item != null) {
            gatherCapabilities(this.item.initCapabilities(this, capNBT));
            if (capNBT != null) {
                deserializeCaps(capNBT);
            }
        }
    }

    public boolean func_190926_b() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.AIR : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int n) {
        count += n;
    }

    public void func_190918_g(int n) {
        count -= n;
    }

    public int func_77976_d() {
        return func_77973_b().maxStackSize;
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1;
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    public void func_77982_d(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    /** The copy carries the capabilities' saved state. */
    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count, serializeCaps());
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int n) {
        ItemStack part = func_77946_l();
        part.func_190920_e(Math.min(n, func_190916_E()));
        func_190918_g(part.func_190916_E());
        return part;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && func_77973_b() == other.func_77973_b();
    }

    public boolean func_185136_b(ItemStack other) {
        return func_77969_a(other);
    }

    /** Same item and tag, counts aside. */
    public static boolean sameKind(ItemStack a, ItemStack b) {
        return a.func_77969_a(b) && Objects.equals(a.tag, b.tag);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        // Forge also requires matching capabilities; here only item, tag and count are compared.
        return a.func_190926_b() && b.func_190926_b() || sameKind(a, b) && a.count == b.count;
    }

    public ITextComponent func_200301_q() {
        return new TranslationTextComponent(func_77973_b().func_77658_a());
    }

    public ActionResultType func_196084_a(ItemUseContext context) {
        return func_77973_b().func_195939_a(context);
    }

    /** Saves id, Count (a byte, as the host writes it), tag and ForgeCaps. */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", String.valueOf(Registry.field_212630_s.func_177774_c(func_77973_b())));
        nbt.func_74774_a("Count", (byte) func_190916_E());
        if (tag != null) {
            nbt.func_218657_a("tag", tag.func_74737_b());
        }
        CompoundNBT caps = serializeCaps();
        if (!caps.isEmpty()) {
            nbt.func_218657_a("ForgeCaps", caps);
        }
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        ItemStack stack = new ItemStack(Registry.field_212630_s.func_82594_a(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74771_c("Count"),
                nbt.func_74764_b("ForgeCaps") ? nbt.func_74775_l("ForgeCaps") : null);
        stack.tag = nbt.func_74764_b("tag") ? nbt.func_74775_l("tag") : null;
        return stack;
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + Registry.field_212630_s.func_177774_c(func_77973_b());
    }
}
