/*
 * Top-level window with a toolbar above the chat tab pane; the constructor builds, sizes and shows
 * it. Closing it does nothing, and resize passes straight on to the pane.
 */
package com.sky.hcm.window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class Frame extends JFrame {

    /**
     * Built by the field initialiser before the constructor body runs, so the pane's ChatHandler
     * is registered as soon as the frame exists.
     */
    public HCMTabbedPane tabbedPane = new HCMTabbedPane();

    public Frame() {
        super("Hypixel ChatManager 3.9B");
        initialize();
        pack();
        setVisible(true);
    }

    private void initialize() {
        Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(getGraphicsConfiguration());

        int taskBarSize = screenInsets.top;
        int bottomBarSize = screenInsets.bottom;

        setBackground(Color.black);
        addComponentListener(new HCMComponentListener(this));
        add(new HCMToolbar(this), BorderLayout.NORTH);
        add(tabbedPane);

        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // The height allows for the screen's top and bottom insets, so insets of 0 and 40 give 800
        // by 640.
        setPreferredSize(new Dimension(800, 600 + taskBarSize + bottomBarSize));
    }

    public void resize() {
        tabbedPane.resize();
    }

}
