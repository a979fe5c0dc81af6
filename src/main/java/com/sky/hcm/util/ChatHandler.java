/*
 * Sorts incoming client chat into tabs of the chat window. The constructor registers onChat on the
 * Forge event bus. onChat strips formatting codes, drops lines it does not handle, and sends
 * private messages to findMsgChatTab and channel or lobby lines to findOtherChatTab. Both build a
 * timestamp prefix and hand the text to sendChatToTab, which colours notify-word matches and marks
 * the tab. The pane is a static field, so the static log methods and sendChatToTab need a
 * ChatHandler to have been constructed; depending on Settings, handled lines are also cancelled so
 * the game chat doesn't show them.
 */
package com.sky.hcm.util;

import com.sky.hcm.Settings;
import com.sky.hcm.window.HCMTab;
import com.sky.hcm.window.HCMTabbedPane;

import java.awt.Color;
import java.util.Calendar;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ChatHandler {
    /**
     * Shared by all static methods and set in the constructor, so the most recently built
     * handler's pane is the one used.
     */
    static HCMTabbedPane tabbedPane;
    /**
     * A line containing any of these, compared ignoring case, is neither routed to a tab nor
     * cancelled.
     */
    private String[] filter = {" Reason: ", "minutes before the Green Walls fall", "minutes before the Red Walls fall", "c0:01 ", "c0:02 ", "c0:03 ", "c0:04 ", "c0:05 ", "Cages open in: ", "INSANE MODIFIER: ", "Round Winner:", "Top Cop:", "Most Wanted:",
            "Your party can't queue for Turbo Kart Racers:",
            "You received: ", "Found a server running ", "You were kicked while joining that server!", "Rate this map by clicking: [5] [4] [3] [2] [1]",
            "Total Earned Coins: ", "Total Earned Experience: ", "Winners:", "Winner:",
            "If you happen to come across any bugs make sure you report them at http://www.hypixel.net", "https://store.hypixel.net/", "http://store.hypixel.net/",
            "Now playing: ", "--- Info about"};

    public ChatHandler(HCMTabbedPane tabbedPane) {
        MinecraftForge.EVENT_BUS.register(this);
        this.tabbedPane = tabbedPane;
    }

    /**
     * The tab is looked up or created by name. The prefix goes in first, then each word, then an
     * empty piece that ends the line. With chatPling on, a notify match turns an unselected tab's
     * label yellow and plays the orb sound. Without a match, doPling acts only on an unselected
     * tab, turning it pink with the same sound.
     */
    public static void sendChatToTab(String tabName, String prefix, String message, boolean doPling) {
        if (tabName == null || tabName.equalsIgnoreCase("null") || tabName.isEmpty() || message.isEmpty() || message == null) {
            return;
        }

        boolean foundSpecialPling = false, foundNotify = false;
        HCMTab tab = tabbedPane.getTab(tabName);

        tab.appendText(prefix, Color.BLACK, false);

        // Each word is checked separately, ignoring case. A word containing any notify word is
        // drawn red; an empty notify word matches nothing. foundNotify resets after every word,
        // but foundSpecialPling stays set for the rest of the message.
        for (String word : message.trim().split(" ")) {
            for (String notifyWord : Settings.getNotifyWordsAsArray()) {
                if (!notifyWord.trim().isEmpty() && word.toLowerCase().trim().contains(notifyWord.toLowerCase().trim())) {
                    foundNotify = true;
                    foundSpecialPling = true;
                    tab.appendText(word.trim(), Color.RED, false);
                    break;
                }
            }
            if (foundNotify) {
                foundNotify = false;
            } else {
                tab.appendText(word.trim(), Color.BLACK, false);
            }
        }

        tab.appendText("", Color.black, true);


        if (Settings.chatPling) {
            if (foundSpecialPling) {
                if (tabbedPane.getSelectedIndex() != tabbedPane.indexOfTab(tab.getName())) {
                    tab.setLabelBackground(Color.YELLOW);
                }
                // Both branches play "random.orb" and differ only in the last argument: 1.4 here
                // and 1.1 below.
                Minecraft.func_71410_x().field_71439_g.func_85030_a("random.orb", 10.0F, 1.4F);
            } else if (doPling && tabbedPane.getSelectedIndex() != tabbedPane.indexOfTab(tab.getName())) {
                if (tabbedPane.getSelectedIndex() != tabbedPane.indexOfTab(tab.getName())) {
                    tab.setLabelBackground(new Color(255, 142, 239));
                }

                Minecraft.func_71410_x().field_71439_g.func_85030_a("random.orb", 10.0F, 1.1F);
            }
        }


    }

    /**
     * Writes a whole line to the "HCM INFO" tab, creating that tab on first use.
     */
    public static void log(String message) {
        tabbedPane.getTab("HCM INFO").appendText(message, Color.BLACK, true);
    }

    public static void logFriendRequest(String message) {
        tabbedPane.getTab("FRIEND REQUESTS").appendText(message, Color.BLACK, true);
    }

    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent e) {
        // Only type 0 messages are handled; every other type passes through untouched.
        if (e.type != 0) {
            return;
        }
        // Removes "§" and the one word character after it, so "§aHi" becomes "Hi".
        String fullMessage = e.message.func_150260_c().replaceAll("§\\w", "");
        String[] splitMessage = fullMessage.split(" ");

        // Lines holding a long dash rule are ignored, as are lines of one word.
        if (fullMessage.contains("---------------------------------------")) {
            fullMessage = fullMessage.replaceAll("(-)+\b", "");
            splitMessage = fullMessage.split(" ");
            return;
        } else if (splitMessage.length < 2) {
            return;
        }

        if (splitMessage[0].contains("[") && splitMessage[0].contains(":")) {
            return;
        }

        // For example, "From A: hi" is an incoming line: it goes to the sender's tab and may make
        // a sound, while "To ..." lines do not.
        if (splitMessage[0].equalsIgnoreCase("to") || splitMessage[0].equalsIgnoreCase("from")) { // send message to my chat manager to sort
            boolean incoming = splitMessage[0].equalsIgnoreCase("from");
            findMsgChatTab(fullMessage, incoming);
            if (Settings.blockChatDisplay)
                e.setCanceled(true);
            return;
        } // custom messages sorting / filtering.

        // Checks the second word, as in "<name> left." or "<name> joined.". Such lines are never
        // routed to a tab, and are only hidden when friend messages are off.
        if (splitMessage[1].equalsIgnoreCase("left.")) { //friend leave messages
            if (!Settings.showFriendMessages)
                e.setCanceled(true);
            return;
        } else if (splitMessage[1].equalsIgnoreCase("joined.")) { //friend join messages
            if (!Settings.showFriendMessages)
                e.setCanceled(true);
            return;
        } else if (fullMessage.contains("[STAFF]")) {
            if (Settings.blockChatDisplay)
                e.setCanceled(true);
        }

        // Only lines containing ":" reach a tab, and the filter list is checked first.
        if (fullMessage.contains(":")) { //block visual chat if desired & send chat to the tabs

            for (String s : filter) {
                if (fullMessage.toLowerCase().contains(s.toLowerCase())) {
                    return;
                }
            }
            findOtherChatTab(fullMessage);
            if (Settings.blockChatDisplay)
                e.setCanceled(true);
        }
    }

    /**
     * Outgoing lines are prefixed with the local player's name and incoming ones with the tab
     * name. The message is every word after the first word that contains ":", each with a space
     * before it, so "From A: hi there" gives " hi there".
     */
    private void findMsgChatTab(String fullMessage, boolean incoming) {

        String playerTabName = getPlayerTabName(fullMessage);

        String prefix = getCurrentTimeStamp();
        if (!incoming)
            prefix += " " + Minecraft.func_71410_x().field_71439_g.func_70005_c_() + ":";
        else
            prefix += " " + playerTabName + ":";

        String message = "";
        boolean foundPlayer = false;

        for (String s : fullMessage.split(" ")) {
            if (foundPlayer) {
                message += " " + s;
            } else {
                if (s.contains(":")) {
                    foundPlayer = true;
                }
            }
        }

        sendChatToTab(playerTabName, prefix, message, incoming);
    }

    /**
     * Skips the channel label words: two for "guild"/"party" and one for "[staff]"/"[t]". The
     * message is then gathered after the first word holding ":". The prefix is the line with the
     * message text removed, e.g. "Party > A: hi" gives message " hi" and prefix "[13:05]  Party >
     * A:". That line goes to the tab named "Party", the first word as written, with doPling set;
     * unlabelled lines go to "Lobby" without it.
     */
    private void findOtherChatTab(String fullMessage) {

        String[] splitMessage = fullMessage.split(" ");
        String prefix = getCurrentTimeStamp() + " ";
        String message = "";


        int start;
        switch (splitMessage[0].toLowerCase().trim()) {
            case "guild":
            case "party":
                start = 2;
                break;
            case "[staff]":
            case "[t]":
                start = 1;
                break;
            default:
                start = 0;
                break;
        }

        boolean foundPlayer = false;
        for (int i = start; i < splitMessage.length; i++) {
            String s = splitMessage[i];
            if (foundPlayer) {
                message += " " + s;
            } else if (s.contains(":")) {
                foundPlayer = true;
            }

        }

        if (start == 0) {
            sendChatToTab("Lobby", prefix + fullMessage.replace(message, "").trim(), message, false);
        } else {
            sendChatToTab(splitMessage[0].trim(), prefix + fullMessage.replace(message, "").trim(), message, true);
        }


    }

    /**
     * For to/from lines it passes the next two words joined, or just one, to PlayerHandler, so
     * "From A: hi" passes "A: hi". For any other line it returns the first word.
     */
    private String getPlayerTabName(String fullMessage) {

        String[] split = fullMessage.split(" ");
        if (split[0].equalsIgnoreCase("to") || split[0].equalsIgnoreCase("from")) {
            if (split.length > 2) {
                return PlayerHandler.getPlayerTabName(split[1] + " " + split[2]);
            } else if (split.length > 1) {
                return PlayerHandler.getPlayerTabName(split[1]);
            }
        }
        return split[0];
    }

    /**
     * The hour is not padded and the minutes are padded to two digits, so 9:05 gives "[9:05] "
     * with a trailing space.
     */
    private static String getCurrentTimeStamp() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int minutes = calendar.get(Calendar.MINUTE);
        String padding = "";
        if (minutes < 10)
            padding = "0";

        return "[" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + padding + minutes + "] ";
    }

}
