// Stand-in for the game (stubs/), not its code: only the members HCM calls.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;

public class Minecraft {

    private static final Minecraft instance = new Minecraft();

    /** The player, set by the launcher when it joins. */
    public EntityPlayerSP field_71439_g;

    public static Minecraft func_71410_x() {
        return instance;
    }
}
