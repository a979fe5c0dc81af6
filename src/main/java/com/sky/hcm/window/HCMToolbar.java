/*
 * Builds the application's menu bar with an options menu and a friends menu, and handles clicks on
 * their items itself as their single ActionListener. Each click is matched by the item's visible
 * text: most items flip a static flag in Settings and pass its new value to
 * Settings.setConfigValue under a fixed key, while Notify Word asks for text in a dialog shown
 * over the given frame.
 */
package com.sky.hcm.window;

import com.sky.hcm.Settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class HCMToolbar extends JMenuBar implements ActionListener {
	/**
	 * Used only as the parent of the notify-word input dialog.
	 */
	private Frame frame;
	public HCMToolbar(Frame frame) {
		this.frame = frame;
		initialize();
	}

	/**
	 * The label given to each item's constructor is also its dispatch key, so it must match a
	 * string in actionPerformed exactly.
	 */
	private void initialize() {
		JMenu optionsMenu = new JMenu("options");
		JMenuItem togglePling = new JMenuItem("Toggle chatpling");
		JMenuItem toggleLobbyChat = new JMenuItem("Toggle Lobby Chat");
		JMenuItem notifyWord = new JMenuItem("Notify Word");
		JMenuItem server = new JMenuItem("Toggle Server Chat");
		JMenuItem block = new JMenuItem("block display chat");
		notifyWord.addActionListener(this);
		optionsMenu.add(notifyWord);
		togglePling.addActionListener(this);
		optionsMenu.add(togglePling);
		toggleLobbyChat.addActionListener(this);
		optionsMenu.add(toggleLobbyChat);
		server.addActionListener(this);
		optionsMenu.add(server);
		block.addActionListener(this);
		optionsMenu.add(block);
		this.add(optionsMenu);
		
		JMenu friendsMenu = new JMenu("friends");
		JMenuItem toggleFreq = new JMenuItem("Toggle friend request notify");
		toggleFreq.addActionListener(this);
		friendsMenu.add(toggleFreq);
		
		// Created but never added to the menu
		JMenuItem toggleAutoF = new JMenuItem("Toggle Automatically accepting friends");
		JMenuItem toggleFnotification = new JMenuItem("Toggle friends join/leave messages");
		toggleFnotification.addActionListener(this);
		friendsMenu.add(toggleFnotification);
		
		this.add(friendsMenu);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		// Sources that are not menu items are ignored.
		if(o instanceof JMenuItem) {
			JMenuItem menu = (JMenuItem)o;
			String name = menu.getText();
			// Labels are compared in full, so changing one in initialize without changing it here
			// leaves that item doing nothing.
			if(name.equals("Toggle chatpling")) {
				// The flag is flipped before it is saved, so the config receives the state after
				// the click.
				Settings.chatPling = !Settings.chatPling;
				Settings.setConfigValue("chatpling", Settings.chatPling);
			}
			else if(name.equals("Toggle Lobby Chat")) {
				Settings.showLobbyChat = !Settings.showLobbyChat;
				Settings.setConfigValue("lobbychat", Settings.showLobbyChat);
			}
			else if(name.equals("Notify Word")) {
				// The dialog is pre-filled with the current words, so pressing OK unchanged saves
				// the same list again.
				String word = JOptionPane.showInputDialog(frame, "Please put in your notify words (seperate using \",\" :", Settings.getNotifyWordsAsString());
				// Cancelling the dialog returns null and keeps the notify words as they are.
				if(word != null) {
					Settings.setNotifyWords(word);
					// The string as typed is saved, in the comma-separated form the dialog asks
					// for.
					Settings.setConfigValue("notifyword", word);
				}
			}
			else if(name.equals("Toggle Automatically accepting friends")) {
				Settings.autoAcceptFriends = !Settings.autoAcceptFriends;
				Settings.setConfigValue("autoacceptf", Settings.autoAcceptFriends);
			}
			else if(name.equals("Toggle friend request notify")) {
				Settings.showFriendRequests = !Settings.showFriendRequests;
				Settings.setConfigValue("frequests", Settings.showFriendRequests);
			}
			else if(name.equals("Toggle friends join/leave messages")) {
				Settings.showFriendMessages = !Settings.showFriendMessages;
				Settings.setConfigValue("friendnotifications", Settings.showFriendMessages);
			}
			else if(name.equals("Toggle Server Chat")) {
				Settings.showServerChat = !Settings.showServerChat;
				Settings.setConfigValue("notifyserver", Settings.showServerChat);
			}
			else if(name.equals("block display chat")) {
				Settings.blockChatDisplay = !Settings.blockChatDisplay;
				Settings.setConfigValue("blockdisplay", Settings.blockChatDisplay);
			}
		}
		
	}
}
