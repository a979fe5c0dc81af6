package com.sky.hcm.util;

import java.awt.Color;

public class PlayerHandler {

    /**
     * The text before the first colon, trimmed: "[VIP] PlayerA:" and "PlayerA: hi" give
     * "[VIP] PlayerA" and "PlayerA".
     */
    public static String getPlayerTabName(String words) {
        int colon = words.indexOf(':');
        return (colon < 0 ? words : words.substring(0, colon)).trim();
    }

    /**
     * The name without a leading rank tag: "[VIP] PlayerA" gives "PlayerA".
     */
    public static String getPlayerName(String tabName) {
        return tabName.replaceFirst("^\\[[^\\]]*\\]", "").trim();
    }

    /**
     * The title colour of the rank tag at the front of the name; any other name is black.
     */
    public static Color getPlayerColor(String name) {
        String rank = name.startsWith("[") && name.contains("]") ? name.substring(1, name.indexOf(']')) : "";
        switch (rank) {
            case "VIP":
            case "VIP+":
                return new Color(0x55FF55);
            case "MVP":
            case "MVP+":
                return new Color(0x55FFFF);
            case "MOD":
                return new Color(0x00AA00);
            case "HELPER":
                return new Color(0x5555FF);
            case "ADMIN":
                return new Color(0xFF5555);
            case "YOUTUBER":
                return new Color(0xFFAA00);
            default:
                return Color.BLACK;
        }
    }
}
