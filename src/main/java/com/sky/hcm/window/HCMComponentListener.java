/*
 * Passes each size change of the component it is added to on to the frame's resize(); moving,
 * showing and hiding do nothing. The frame is given at construction and kept for these calls.
 */
package com.sky.hcm.window;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class HCMComponentListener implements ComponentListener {

    Frame frame;

    public HCMComponentListener(Frame frame) {

        this.frame = frame;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // Every tab follows the new window size.
        frame.resize();
    }

    @Override
    public void componentMoved(ComponentEvent e) {
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }

    @Override
    public void componentHidden(ComponentEvent e) {
    }

}
