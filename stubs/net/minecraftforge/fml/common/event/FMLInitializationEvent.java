// Stand-in for Forge (stubs/).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
