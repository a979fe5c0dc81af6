// Stand-in for the game's chat text (stubs/).
package net.minecraft.util.text;

public interface ITextComponent {

    /** The text without its components' styles. */
    String func_150260_c();
}
