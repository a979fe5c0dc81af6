// Stand-in for Forge (stubs/).
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {

    /** Posted when the player joins a server. */
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }
}
