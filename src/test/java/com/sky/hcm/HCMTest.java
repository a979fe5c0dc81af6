package com.sky.hcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sky.hcm.util.HCMStart;
import com.sky.hcm.util.UpdateCheck;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.Test;

public class HCMTest extends HCMStart {

    @Test
    public void startOpensWindowAndLogsSettings() {
        assertEquals("options", toolbar().getMenu(0).getText());
        assertEquals("friends", toolbar().getMenu(1).getText());
        String info = text("HCM INFO");
        for (String line : new String[] {"Chatpling set to true", "Lobbychat set to true", "Friend Requests set to false", "Friend Login Messages set to true",
                "Server chat set to true", "Block visual chat set to false", "Notification words set to"}) {
            assertTrue(line, info.contains(line));
        }
    }

    @Test
    public void joiningShowsUpdateNoticeOnlyForAnotherVersion() throws Exception {
        // Held in an array so the server's handler lambda sees the later switch to HCM.VERSION;
        // the test needs "2.9B" to differ from that version.
        final String[] served = {"2.9B"};
        // Port 0 lets the system pick a free port, read back through getAddress() when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/version", exchange -> {
            // UpdateCheck reads only the first line and trims it, so the trailing newline makes no
            // difference.
            byte[] body = (served[0] + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HCM.setConfigValue("updateurl", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/version");
            new UpdateCheck();
            assertTrue(UpdateCheck.isOutdated);
            // Empties the print buffer so the check below sees only what follows the join.
            printed();
            MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
            // Waits 5.6 seconds before reading what the player printed.
            Thread.sleep(5600);
            assertTrue(printed().contains("[chat] " + "\u00a7c" + "[HCM] A new update is available here: "));

            served[0] = HCM.VERSION;
            new UpdateCheck();
            assertFalse(UpdateCheck.isOutdated);
        } finally {
            // Runs even when an assertion fails, so the server stops at once and frees its port.
            server.stop(0);
        }
    }
}
