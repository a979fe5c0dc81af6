package com.sky.hcm.util;

import com.sky.hcm.HCM;
import com.sky.hcm.window.Frame;
import com.sky.hcm.window.HCMTab;
import com.sky.hcm.window.HCMTabbedPane;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import net.minecraft.client.main.Main;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Base of the tests: starts the mod once per test JVM as the launcher does, with a new config
 * file, and catches what the stand-in player prints. Tests put back any setting they change.
 */
public abstract class HCMStart {

    public static final File CONFIG = new File("config", HCM.MODID + ".cfg");
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        CONFIG.delete();
        try {
            System.setOut(new PrintStream(printed, true, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        Main.start("Me");
    }

    /** What the player printed since the last call. */
    public static synchronized String printed() {
        String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    /** Posts a chat line as the game does; true when a handler cancelled it. */
    public static boolean chat(String line) {
        return MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent((byte) 0, new TextComponentString(line)));
    }

    public static HCMTabbedPane pane() {
        return ChatHandler.tabbedPane;
    }

    public static Frame frame() {
        return (Frame) SwingUtilities.getWindowAncestor(pane());
    }

    public static JMenuBar toolbar() {
        return (JMenuBar) frame().getContentPane().getComponent(0);
    }

    /** The open tab of this name, or null. */
    public static HCMTab tab(String name) {
        for (HCMTab tab : pane().tabs) {
            if (tab.getName().equals(name)) {
                return tab;
            }
        }
        return null;
    }

    public static JScrollPane scroll(HCMTab tab) {
        return (JScrollPane) tab.getBag().getComponent(0);
    }

    public static JTextPane history(HCMTab tab) {
        return (JTextPane) scroll(tab).getViewport().getView();
    }

    public static String text(String tabName) {
        return history(tab(tabName)).getText();
    }
}
