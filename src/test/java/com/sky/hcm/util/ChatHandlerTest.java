/*
 * Posts chat lines through HCMStart.chat() and checks which tab each lands in, its title colours,
 * the sound played and whether the line is cancelled. Cancelling depends on the shared Settings
 * flags, so each test puts back the flags it changes.
 */
package com.sky.hcm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sky.hcm.Settings;
import com.sky.hcm.window.HCMTab;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.Test;

public class ChatHandlerTest extends HCMStart {

    @Test
    public void privateMessagesGoToThePlayersTab() {
        // Empties the print buffer so the sound check sees only this message.
        printed();
        // False means the line was not cancelled and still shows in game chat, since
        // blockChatDisplay is off.
        assertFalse(chat("From [VIP] PlayerA: hi there"));
        HCMTab tab = tab("[VIP] PlayerA");
        // The tab's first component is its title label; the VIP tag gives 0x55FF55, as in
        // PlayerHandler.getPlayerColor.
        JLabel title = (JLabel) tab.getComponent(0);
        assertEquals(new Color(0x55FF55), title.getForeground());
        assertEquals(new Color(255, 142, 239), title.getBackground());
        assertTrue(text("[VIP] PlayerA").contains(" [VIP] PlayerA: hi there"));
        // An incoming message plays random.orb at volume 10 and pitch 1.1; the sent reply below
        // plays nothing.
        assertEquals("[sound] random.orb 10.0 1.1\n", printed());

        assertFalse(chat("To [VIP] PlayerA: hello"));
        assertTrue(text("[VIP] PlayerA").contains(" Me: hello"));
        assertEquals("", printed());

        // With no rank tag the rank is empty, so the title falls to black.
        assertFalse(chat("From PlayerC: no rank"));
        assertEquals(Color.BLACK, ((JLabel) tab("PlayerC").getComponent(0)).getForeground());
        assertTrue(text("PlayerC").contains(" PlayerC: no rank"));

        // With display blocking on, the same kind of line is cancelled and leaves game chat.
        Settings.blockChatDisplay = true;
        try {
            assertTrue(chat("From [VIP] PlayerA: again"));
        } finally {
            Settings.blockChatDisplay = false;
        }
    }

    @Test
    public void channelAndLobbyChatGoToTheirTabs() {
        printed();
        for (String channel : new String[] {"Guild >", "Party >", "[STAFF]", "[T]"}) {
            assertFalse(chat(channel + " PlayerB: to " + channel));
            // The tab name drops " >" from "Guild >" and "Party >", while "[STAFF]" and "[T]" keep
            // their brackets.
            String tabName = channel.replace(" >", "");
            assertTrue(text(tabName).contains(channel + " PlayerB: to " + channel));
            assertEquals("[sound] random.orb 10.0 1.1\n", printed());
        }
        // A line with no channel prefix goes to Lobby and, unlike channel lines, plays no sound.
        assertFalse(chat("PlayerB: in the lobby"));
        assertTrue(text("Lobby").contains(" PlayerB: in the lobby"));
        assertEquals("", printed());

        Settings.blockChatDisplay = true;
        try {
            assertTrue(chat("Party > PlayerB: hidden"));
        } finally {
            Settings.blockChatDisplay = false;
        }
    }

    @Test
    public void unroutedLinesStayInGameChat() {
        // Opens the Lobby tab first, so its text and the tab count can be compared afterwards.
        chat("PlayerB: open the lobby");
        int tabs = pane().getTabCount();
        String lobby = text("Lobby");
        Settings.blockChatDisplay = true;
        try {
            // A line whose colon follows other words, a dashed separator line, a name with no
            // message, and a line with no colon are all left alone: not cancelled even with
            // blocking on.
            for (String line : new String[] {"You received: 5 coins", "---------------------------------------- PlayerB: x", "PlayerB:", "PlayerB says hi"}) {
                assertFalse(line, chat(line));
            }
        } finally {
            Settings.blockChatDisplay = false;
        }
        assertEquals(tabs, pane().getTabCount());
        assertEquals(lobby, text("Lobby"));
    }

    @Test
    public void friendJoinLeavesGameChatOnlyWhenTurnedOff() {
        int tabs = pane().getTabCount();
        // showFriendMessages starts true, so a join line stays in game chat; only when it is off
        // are join and leave lines cancelled.
        assertFalse(chat("PlayerA joined."));
        Settings.showFriendMessages = false;
        try {
            assertTrue(chat("PlayerA joined."));
            assertTrue(chat("PlayerA left."));
        } finally {
            Settings.showFriendMessages = true;
        }
        assertEquals(tabs, pane().getTabCount());
    }

    @Test
    public void notifyWordsAreRedAndRing() {
        // Matching ignores case: the word "hi" marks "Hi!" red, the rest of the line stays black,
        // and the ring uses pitch 1.4 instead of 1.1.
        Settings.setNotifyWords("hi,boss");
        try {
            printed();
            chat("PlayerB: Hi! everyone");
            StyledDocument doc = history(tab("Lobby")).getStyledDocument();
            String text = text("Lobby");
            assertEquals(Color.RED, StyleConstants.getForeground(doc.getCharacterElement(text.lastIndexOf("Hi!")).getAttributes()));
            assertEquals(Color.BLACK, StyleConstants.getForeground(doc.getCharacterElement(text.lastIndexOf("everyone")).getAttributes()));
            assertEquals("[sound] random.orb 10.0 1.4\n", printed());
        } finally {
            Settings.setNotifyWords("");
        }
        // With the words cleared, a Lobby line stays black and plays no sound.
        chat("PlayerB: hello there");
        String text = text("Lobby");
        StyledDocument doc = history(tab("Lobby")).getStyledDocument();
        assertEquals(Color.BLACK, StyleConstants.getForeground(doc.getCharacterElement(text.lastIndexOf("hello")).getAttributes()));
        assertEquals("", printed());
    }
}
