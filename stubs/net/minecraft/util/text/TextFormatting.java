// Stand-in for the game's chat colours (stubs/): a colour prints as its section-sign code.
package net.minecraft.util.text;

public enum TextFormatting {
    RED('c');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
