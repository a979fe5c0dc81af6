/*
 * Holds the chat tabs, creating them on demand by name and keeping the tabs list in step with the
 * Swing tab indices. Building the pane also builds its ChatHandler, which registers on the Forge
 * event bus and takes this pane as its static target. A change listener clears the unread colour
 * of the selected tab, and resize passes the available size to every tab.
 */
package com.sky.hcm.window;

import com.sky.hcm.util.ChatHandler;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HCMTabbedPane extends JTabbedPane {

    public ArrayList<HCMTab> tabs = new ArrayList<>();
    public ChatHandler chatHandler = new ChatHandler(this);

    public HCMTabbedPane() {
        initialize();
    }

    private void initialize() {
        addChangeListener();
    }

    /**
     * Names are matched case-sensitively. An unknown name creates a tab: its body is added under
     * that name, the HCMTab becomes its header and every tab is resized. A tab is always returned,
     * never null.
     */
    public HCMTab getTab(String name) {
        for (HCMTab tab : tabs) {
            if (tab.getName().equals(name)) {
                return tab;
            }
        }
        HCMTab tab = new HCMTab(this, new GridBagLayout(), name);
        add(name, tab.getBag());
        setTabComponentAt(indexOfTab(name), tab);
        tabs.add(tab);
        resize();
        return tab;

    }

    /**
     * Returns the removed tab, or null when no name matches.
     */
    public HCMTab removeTab(String name) {

        for (HCMTab tab : tabs) {
            if (tab.getName().equals(name)) {
                tabs.remove(tab);
                remove(indexOfTab(tab.getName()));
                return tab;
            }
        }
        return null;
    }

    public void removeTab(HCMTab tab) {
        tabs.remove(tab);
        remove(indexOfTab(tab.getName()));
    }

    private void addChangeListener() {
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // The index is -1 when no tab is selected.
                if (getSelectedIndex() < 0) {
                    return;
                }

                Component source = HCMTabbedPane.this.getTabComponentAt(getSelectedIndex());

                if (source == null) {
                    return;
                }

                if (source instanceof HCMTab) {
                    HCMTab panel = (HCMTab) source;
                    panel.setLabelBackground(null);
                }
            }
        });
    }

    public void resize() {
        Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(getGraphicsConfiguration());

        int taskBarSize = screenInsets.top;
        int bottomBarSize = screenInsets.bottom;

        // For example, a height of 600 with insets of 0 and 40 and one tab run gives 600 - 40 + 20
        // - 30 = 550, and the width is the pane width minus 10.
        int heightD = getHeight() - taskBarSize - bottomBarSize + 20 - (30 * getTabRunCount());
        int widthD = getWidth() - 10;

        for (HCMTab tab : tabs) {
            tab.resizeScreen(heightD, widthD);
        }
    }
}
