// Launcher standing in for the game (stubs/): loads HCM, joins a server, then posts each line of
// standard input as received chat and shows the lines no handler cancelled.
package net.minecraft.client.main;

import com.sky.hcm.HCM;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class Main {

    /** Usage: Main [player name]; chat lines on standard input, the game quits at its end. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            if (!MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent((byte) 0, new TextComponentString(line)))) {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(line));
            }
        }
        System.exit(0);
    }

    /** Loads the mod as the game does, with its config file under config/, and joins. */
    public static void start(String player) {
        Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(player);
        HCM mod = new HCM();
        mod.preinit(new FMLPreInitializationEvent(new File("config", HCM.MODID + ".cfg")));
        mod.init(new FMLInitializationEvent());
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
    }
}
