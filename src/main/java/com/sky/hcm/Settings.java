/*
 * Holds the mod's options as static fields, which load() reads from the shared Forge
 * Configuration's "general" category, using the given defaults for absent keys and logging each
 * value to the info tab. The setConfigValue overloads write one key, log it and save the file at
 * once. They change only the stored value, so the static fields keep their old values until load()
 * runs again. Notify words are kept as an array split on commas.
 */
package com.sky.hcm;

import com.sky.hcm.util.ChatHandler;

import net.minecraftforge.common.config.Configuration;

public class Settings {

    public static boolean chatPling, showLobbyChat, showFriendRequests, autoAcceptFriends, showFriendMessages, showServerChat, blockChatDisplay;
    public static String[] notifyWords;

    /**
     * Puts a comma after every word, including the last, so ["a","b"] gives "a,b,". notifyWords
     * must already be set, by load() or setNotifyWords.
     */
    public static String getNotifyWordsAsString() {
        String notify = "";
        for (String s : notifyWords) {
            notify += s + ",";
        }
        return notify;
    }

    public static String[] getNotifyWordsAsArray() {
        return notifyWords;
    }

    /**
     * String.split drops trailing empty pieces, so "a,b," from getNotifyWordsAsString comes back
     * as ["a","b"].
     */
    public static void setNotifyWords(String notify) {
        notifyWords = notify.split(",");
    }

    /**
     * Forge's get adds the key with value as its default when missing, then set overwrites it, so
     * a new key is created and an existing one replaced.
     */
    public static void setConfigValue(String key, String value) {
        HCM.config.get("general", key, value).set(value);
        ChatHandler.log(key + " set to " + value);
        HCM.config.save();

    }

    public static void setConfigValue(String key, boolean value) {
        HCM.config.get("general", key, value).set(value);
        ChatHandler.log(key + " set to " + value);
        HCM.config.save();
    }

    public static void setConfigValue(String key, int value) {
        HCM.config.get("general", key, value).set(value);
        ChatHandler.log(key + " set to " + value);
        HCM.config.save();
    }

    /**
     * HCM.config must be set, and a ChatHandler must have been constructed first, because every
     * step logs to the info tab through ChatHandler's static pane.
     */
    public static void load() {
        Configuration config = HCM.config;
        config.load();

        chatPling = config.get("general", "chatpling", true).getBoolean();
        ChatHandler.log("Chatpling set to " + chatPling);

        showLobbyChat = config.get("general", "lobbychat", true).getBoolean();
        ChatHandler.log("Lobbychat set to " + showLobbyChat);
        showFriendRequests = config.get("general", "frequests", false).getBoolean();
        ChatHandler.log("Friend Requests set to " + showFriendRequests);
        showFriendMessages = config.get("general", "friendnotifications", true).getBoolean();
        ChatHandler.log("Friend Login Messages set to " + showFriendMessages);
        showServerChat = config.get("general", "notifyserver", true).getBoolean();
        ChatHandler.log("Server chat set to " + showServerChat);

        blockChatDisplay = config.get("general", "blockdisplay", false).getBoolean();
        ChatHandler.log("Block visual chat set to " + blockChatDisplay);

        setNotifyWords(config.get("general", "notifyword", "").getString());
        ChatHandler.log("Notification words set to " + getNotifyWordsAsString());
    }
}
