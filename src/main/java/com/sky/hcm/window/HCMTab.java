/*
 * One chat conversation. A title label with a close button serves as the tab header, and a
 * separate panel ("bag") holds a scrolling read-only history and an input box; the pane shows that
 * panel as the tab body. appendText adds coloured pieces to the history, and the key listener on
 * the input sends typed text. The "HCM INFO" tab gets a read-only input and no listener. The
 * label's background marks unread text: ChatHandler sets it and the pane's change listener clears
 * it.
 */
package com.sky.hcm.window;

import com.sky.hcm.util.PlayerHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class HCMTab extends JPanel {

    private HCMTabbedPane parent;
    private String name;
    private JLabel lblTitle;
    private JScrollPane scroll;
    private JTextPane history, sendText;
    private JPanel bag;

    /**
     * The given layout applies to the header panel only; the bag gets its own default panel.
     */
    public HCMTab(HCMTabbedPane parent, LayoutManager layout, String name) {
        super(layout);

        this.parent = parent;
        this.name = name;

        initialize();
    }

    private void initialize() {
        createLabel();
        createTextFields();
        setVisible(true);
    }

    /**
     * The label's text colour comes from PlayerHandler for this name. It must be opaque for the
     * background colours set later to show. The close button removes this tab from the pane.
     */
    public void createLabel() {
        JButton btnClose = new JButton("x");
        lblTitle = new JLabel(name);
        lblTitle.setOpaque(true);

        lblTitle.setForeground(PlayerHandler.getPlayerColor(name));
        setOpaque(true);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1;

        lblTitle.setOpaque(true);
        add(lblTitle, gbc);

        gbc.gridx++;
        gbc.weightx = 0;
        add(btnClose, gbc);

        btnClose.addActionListener(new CloseActionListener());
    }

    public void createTextFields() {
        bag = new JPanel();
        bag.setBackground(Color.black);

        history = new JTextPane();
        history.setEditable(false);
        scroll = new JScrollPane(history);

        DefaultCaret caret = (DefaultCaret) history.getCaret();
        // ALWAYS_UPDATE moves the caret to the end on each insert, so the history scrolls to the
        // newest line.
        caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);

        scroll.setPreferredSize(new Dimension(500, 510));
        scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        sendText = new JTextPane();

        // The name is compared exactly, case included.
        if (name.equals("HCM INFO")) {
            sendText.setEditable(false);
        } else {
            sendText.addKeyListener(new HCMKeyListener(this));
        }

        bag.add(scroll);
        bag.add(sendText);
    }

    public class CloseActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            parent.removeTab(HCMTab.this);
        }

    }

    /**
     * Each piece has newlines and formatting codes removed, is trimmed, then gets one trailing
     * space, so "hi" becomes "hi " and appendText("", c, true) inserts " \n". Text always goes at
     * the end; a BadLocationException is only printed.
     */
    public void appendText(String message, Color color, boolean doEnter) {
        message = message.replace("\n", "").replaceAll("\u00c2\u00a7\\w", "").trim() + " ";
        if (doEnter)
            message += "\n";
        StyleContext sc = StyleContext.getDefaultStyleContext();
        AttributeSet aset = sc.addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Foreground, color);
        StyledDocument doc = history.getStyledDocument();
        try {
            doc.insertString(doc.getLength(), message, aset);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }

    /**
     * The input box is fixed at 50 px and the history gets the rest, e.g. height 500 gives 450.
     * The page is laid out again with the new sizes.
     */
    public void resizeScreen(int height, int width) {
        Dimension text = new Dimension(width, 50);
        Dimension view = new Dimension(width, height - 50);
        sendText.setPreferredSize(text);
        scroll.setPreferredSize(view);
        bag.revalidate();
    }

    public void setLabelBackground(Color color) {
        lblTitle.setBackground(color);
    }

    public void setScrollDimension(Dimension dim) {
        scroll.setPreferredSize(dim);
    }

    /**
     * Overrides Component.getName to return the tab name, which the pane and ChatHandler use to
     * match tabs.
     */
    @Override
    public String getName() {
        return name;
    }

    public String getChatText() {
        return sendText.getText();
    }

    public void deleteChatText() {
        sendText.setText("");
    }

    public JPanel getBag() {
        return bag;
    }

}
