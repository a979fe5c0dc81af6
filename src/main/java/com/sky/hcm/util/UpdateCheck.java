package com.sky.hcm.util;

import com.sky.hcm.HCM;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UpdateCheck {

    /** Set when the version the update URL serves differs from HCM.VERSION. */
    public static boolean isOutdated;

    /**
     * Asks the update URL (config key "updateurl") for the latest version, the first line of its
     * text. A failure leaves isOutdated as it is and only prints its reason.
     */
    public UpdateCheck() {
        String url = HCM.config.get("general", "updateurl", "http://chatmanager.example/HCM/version").getString();
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                isOutdated = !HCM.VERSION.equals(reader.readLine().trim());
            }
        } catch (Exception e) {
            System.out.println("[HCM] Update check failed: " + e);
        }
    }
}
