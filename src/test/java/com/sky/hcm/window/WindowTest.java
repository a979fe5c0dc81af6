package com.sky.hcm.window;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sky.hcm.Settings;
import com.sky.hcm.util.HCMStart;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WindowTest extends HCMStart {

    /**
     * Each pair is a menu label and the key that is both logged and saved under "general."; the
     * order matches the array clickToggles returns and the defaults.
     */
    private static final String[][] TOGGLES = {{"Toggle chatpling", "chatpling"}, {"Toggle Lobby Chat", "lobbychat"}, {"Toggle Server Chat", "notifyserver"},
            {"block display chat", "blockdisplay"}, {"Toggle friend request notify", "frequests"}, {"Toggle friends join/leave messages", "friendnotifications"}};

    /**
     * Searches every menu in order and returns the first item with this label, or null.
     */
    private static JMenuItem item(String label) {
        for (int m = 0; m < toolbar().getMenuCount(); m++) {
            JMenu menu = toolbar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++) {
                if (menu.getItem(i).getText().equals(label)) {
                    return menu.getItem(i);
                }
            }
        }
        return null;
    }

    /** Clicks every toggle: each logs and saves the value it flips to, and the next load reads it. */
    private static boolean[] clickToggles(boolean[] before) throws Exception {
        for (int i = 0; i < TOGGLES.length; i++) {
            // doClick(0) clicks at once, without the usual pressed-button pause.
            item(TOGGLES[i][0]).doClick(0);
            assertTrue(text("HCM INFO").endsWith(TOGGLES[i][1] + " set to " + !before[i] + " \n"));
        }
        // The config stub stores plain Properties, so the file can be read directly and checked
        // against the clicked values.
        Properties saved = new Properties();
        try (InputStream in = new FileInputStream(CONFIG)) {
            saved.load(in);
        }
        for (int i = 0; i < TOGGLES.length; i++) {
            assertEquals(TOGGLES[i][1], String.valueOf(!before[i]), saved.getProperty("general." + TOGGLES[i][1]));
        }
        // Reloads from the file, so the returned values show what was saved, not just what is held
        // in memory.
        Settings.load();
        return new boolean[] {Settings.chatPling, Settings.showLobbyChat, Settings.showServerChat, Settings.blockChatDisplay, Settings.showFriendRequests, Settings.showFriendMessages};
    }

    @Test
    public void menuTogglesFlipSaveAndLog() throws Exception {
        // Start-up values with a fresh config: chatpling, lobby and server chat on, blocking and
        // friend requests off, friend messages on.
        boolean[] defaults = {true, true, true, false, false, true};
        boolean[] flipped = clickToggles(defaults);
        for (int i = 0; i < defaults.length; i++) {
            assertEquals(TOGGLES[i][0], !defaults[i], flipped[i]);
        }
        // Clicking again restores the defaults, which the other tests rely on.
        assertArrayEquals(defaults, clickToggles(flipped));
    }

    @Test
    public void cancellingTheNotifyWordDialogKeepsTheWords() throws Exception {
        Settings.setNotifyWords("boss");
        try {
            // Runs the click on its own thread because it returns only once the dialog closes; the
            // loop disposes each showing JDialog on the event thread, for at most 100 rounds of 50
            // ms.
            Thread click = new Thread(() -> item("Notify Word").doClick(0));
            click.start();
            for (int i = 0; i < 100 && click.isAlive(); i++) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        SwingUtilities.invokeAndWait(window::dispose);
                    }
                }
                Thread.sleep(50);
            }
            assertFalse(click.isAlive());
            // The words are unchanged; the string form ends each word with a comma.
            assertEquals("boss,", Settings.getNotifyWordsAsString());
        } finally {
            Settings.setNotifyWords("");
        }
    }

    /**
     * Sets the tab's input text, sends an Enter release to each key listener, checks the input was
     * emptied and returns what the player printed.
     */
    private static String enter(String tabName, String typed) {
        HCMTab tab = tab(tabName);
        JTextPane input = (JTextPane) tab.getBag().getComponent(1);
        input.setText(typed);
        printed();
        for (KeyListener listener : input.getKeyListeners()) {
            listener.keyReleased(new KeyEvent(input, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
        assertEquals("", tab.getChatText());
        return printed();
    }

    @Test
    public void enterSendsTheReplyThroughThePlayersChat() {
        chat("From [VIP] PlayerA: hi");
        chat("Party > PlayerB: hi");
        chat("PlayerB: hi");
        // The trailing newline is dropped and the reply goes by /msg to the name without its rank
        // tag.
        assertEquals("[sent] /msg PlayerA hello there\n", enter("[VIP] PlayerA", "hello there\n"));
        assertEquals("[sent] /pchat hello\n", enter("Party", "hello"));
        assertEquals("[sent] hello\n", enter("Lobby", "hello"));
        // The HCM INFO tab's input cannot be typed into.
        assertFalse(((JTextPane) tab("HCM INFO").getBag().getComponent(1)).isEditable());
    }

    @Test
    public void tabsFollowTheWindowCloseAndReopen() throws Exception {
        chat("Guild > PlayerB: hi");
        HCMTab guild = tab("Guild");
        // As on a real resize, the window is laid out before its listeners hear of the new size.
        SwingUtilities.invokeAndWait(() -> {
            frame().setSize(1000, 900);
            frame().validate();
        });
        // Waits up to 5 seconds for the tab to fit the window again: its scroll pane is 10 pixels
        // narrower than the tabbed pane.
        for (int i = 0; i < 100 && scroll(guild).getWidth() != pane().getWidth() - 10; i++) {
            Thread.sleep(50);
        }
        assertTrue(pane().getWidth() > 900);
        assertEquals(pane().getWidth() - 10, scroll(guild).getWidth());

        JLabel title = (JLabel) guild.getComponent(0);
        // A tab with unread lines has a pink title, and selecting it clears that background.
        assertEquals(new Color(255, 142, 239), title.getBackground());
        pane().setSelectedIndex(pane().indexOfTab("Guild"));
        assertFalse(title.isBackgroundSet());
        pane().setSelectedIndex(0);

        ((JButton) guild.getComponent(1)).doClick(0);
        // The title's button, component 1, removed the tab from both the pane and its tab list; a
        // new Guild line opens it again.
        assertEquals(-1, pane().indexOfTab("Guild"));
        assertNull(tab("Guild"));
        chat("Guild > PlayerB: back");
        assertNotNull(tab("Guild"));
        assertTrue(pane().indexOfTab("Guild") >= 0);
    }
}
