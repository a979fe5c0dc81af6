package com.sky.hcm;

import com.sky.hcm.util.UpdateCheck;
import com.sky.hcm.window.Frame;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

/**
 * The Minecraft version range is written in Maven style; "[1.9.4]" accepts that single version
 * only.
 */
@Mod(modid = HCM.MODID, version = HCM.VERSION, acceptedMinecraftVersions = "[1.9.4]")
public class HCM {

	/** The modID to use */
	public static final String MODID = "Hypixel ChatManager";
	/** The version number to use */
	public static final String VERSION = "3.0B";

	/** The config object to use */
	public static Configuration config;

	/**
	 * Loads the config object with the config-file
	 * 
	 * @param e
	 *            The preinit event called before forge loads
	 */
	@Mod.EventHandler
	public void preinit(FMLPreInitializationEvent e) {
		// Must run before init, because Settings.load and every setConfigValue read this static
		// field.
		config = new Configuration(e.getSuggestedConfigurationFile());
		config.load();

	}

	/**
	 * Sets the specified boolean in the config-file
	 * 
	 * @param key
	 *            the name of the boolean to set
	 * @param value
	 *            what to set the boolean
	 */
	public static void setConfigValue(String key, boolean value) {
		// get creates the property with this value as its default when the key is absent, so set
		// works for both new and existing keys. save writes the file at once.
		config.get("general", key, value).set(value);
		config.save();
	}

	/**
	 * Sets the specified string in the config-file
	 * 
	 * @param key
	 *            the name of the string to set
	 * @param value
	 *            what to set the string
	 */
	public static void setConfigValue(String key, String value) {
		config.get("general", key, value).set(value);
		config.save();
	}

	/**
	 * Whenever the player connects to a server and the mod is outdated, an update notice is shown in chat
	 *
	 * @param e
	 *            The event fires whenever the player connects to a server
	 */
	@SubscribeEvent
	public void joinWorld(FMLNetworkEvent.ClientConnectedToServerEvent e) {
		// isOutdated is read when the event fires, so it only has an effect once the UpdateCheck
		// created in init has set it.
		if (UpdateCheck.isOutdated) {
			// A separate thread so the 5 s wait does not hold up the connect event. If
			// interrupted, the notice is skipped.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(5000);
						Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(TextFormatting.RED + "[HCM] A new update is available here: http://chatmanager.example/HCM"));
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}).start();
		}
	}

	/**
	 * Checks for updates, registers to the forge bus, opens the frame & loads the settings
	 * 
	 * @param event
	 *            The init event forge calls
	 */
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// Order matters: Settings.load logs to the "HCM INFO" tab, so it runs last, after the
		// Frame and its tab pane exist.
		new UpdateCheck();
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(new Frame());
		Settings.load();
	}
}
