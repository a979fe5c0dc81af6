package com.sky.hcm.window;

import com.sky.hcm.util.PlayerHandler;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import net.minecraft.client.Minecraft;

public class HCMKeyListener implements KeyListener {

    HCMTab tab;

    public HCMKeyListener(HCMTab tab) {

        this.tab = tab;
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // The Tab key is consumed; Enter sends the input through the player's chat, with the
        // command chosen from the tab name. With no player (no world joined) Enter keeps the input.
        if (e.getKeyCode() == KeyEvent.VK_TAB) {
            e.consume();
        } else if (e.getKeyCode() == KeyEvent.VK_ENTER && Minecraft.func_71410_x().field_71439_g != null) {

            // The input box is cleared before the message is sent.
            String message = tab.getChatText();
            tab.deleteChatText();
            String name = tab.getName();

            String playername = PlayerHandler.getPlayerName(name);
            String command = "/msg";

            // Any tab not named here is treated as a player tab and sent as "/msg <player>
            // <text>". Channel tabs send only the command and the text.
            if (name.equalsIgnoreCase("party")) {
                command = "/pchat";
                playername = null;
            } else if (name.equalsIgnoreCase("guild")) {
                command = "/gchat";
                playername = null;

            } else if (name.equalsIgnoreCase("lobby")) {
                command = "";
                playername = "";

            } else if (name.equalsIgnoreCase("[staff]")) {
                command = "/s";
                playername = "";

            } else if (name.equalsIgnoreCase("[t]")) {
                command = "/c";
                playername = "";
            }

            // A null or empty player name leaves the name out of the sent line; Lobby's empty
            // command leaves the plain text.
            if (playername != null && !playername.isEmpty()) {
                Minecraft.func_71410_x().field_71439_g.func_71165_d(command.trim() + " " + playername.trim() + " " + message.trim());
            } else {
                Minecraft.func_71410_x().field_71439_g.func_71165_d((command.trim() + " " + message.trim()).trim());
            }


        }

    }

}
