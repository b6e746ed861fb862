// Stand-in for the host (see README): a piece of text.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
