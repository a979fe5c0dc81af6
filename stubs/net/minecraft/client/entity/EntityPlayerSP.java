// Stand-in for the game's player (stubs/): prints what the game would do.
package net.minecraft.client.entity;

import net.minecraft.util.text.ITextComponent;

public class EntityPlayerSP {

    private final String name;

    public EntityPlayerSP(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    /** Sends a chat line or command. */
    public void func_71165_d(String message) {
        System.out.println("[sent] " + message);
    }

    /** Shows a line in game chat. */
    public void func_145747_a(ITextComponent component) {
        System.out.println("[chat] " + component.func_150260_c());
    }

    /** Plays a sound. */
    public void func_85030_a(String sound, float volume, float pitch) {
        System.out.println("[sound] " + sound + " " + volume + " " + pitch);
    }
}
