package de.obledor.igpm.jCAG.gui;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.apache.log4j.Logger;

/**
 * Mouse control: a left button release shows the next element, and a right button release toggles
 * movement.
 */
public class CAGMouseListiner implements MouseListener {

    private static final Logger logger = Logger.getLogger(CAGMouseListiner.class);

    private JCAGFrame gui;

    /**
     * @param gui JCAGFrame
     */
    public CAGMouseListiner(JCAGFrame gui) {
        this.gui = gui;
    }

    /**
     * Leerer Block.
     *
     * @param e MouseEvent
     */
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Leerer Block.
     *
     * @param e MouseEvent
     */
    public void mousePressed(MouseEvent e) {
    }

    /**
     * @param e MouseEvent
     */
    public void mouseReleased(MouseEvent e) {

        int mask = e.getModifiers();
        // The test passes only when no bit besides button 1 is set. Shift or Ctrl with a button
        // fails both checks, and a mask of zero takes this first branch.
        if ((mask & InputEvent.BUTTON1_MASK) == mask) {
            gui.showNextElement();
            return;
        }
        if ((mask & InputEvent.BUTTON3_MASK) == mask) {
            gui.startStopMoving();
            return;
        }
    }

    /**
     * Leerer Block.
     *
     * @param e MouseEvent
     */
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * Leerer Block.
     *
     * @param e MouseEvent
     */
    public void mouseExited(MouseEvent e) {
    }

}
