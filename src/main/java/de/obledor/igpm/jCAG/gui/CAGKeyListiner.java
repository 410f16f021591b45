/*
 * Turns key releases into calls on the JCAGFrame it was built with, while key presses and typed
 * characters do nothing. Space toggles movement, the left and right arrows step to the previous or
 * next element, and A ends the automatic mode or, with Ctrl held, starts it.
 */
package de.obledor.igpm.jCAG.gui;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.apache.log4j.Logger;

public class CAGKeyListiner implements KeyListener {

    private static final Logger logger = Logger.getLogger(CAGKeyListiner.class);

    private JCAGFrame gui;

    /**
     * @param gui JCAGFrame
     */
    public CAGKeyListiner(JCAGFrame gui) {
        this.gui = gui;
    }

    /**
     * Leerer Block.
     *
     * @param e KeyEvent
     */
    public void keyTyped(KeyEvent e) {
    }

    /**
     * Leerer Block.
     *
     * @param e KeyEvent
     */
    public void keyPressed(KeyEvent e) {
    }

    /**
     * @param e KeyEvent
     */
    public void keyReleased(KeyEvent e) {
        int keyCode = e.getKeyCode();
        switch (keyCode) {
        case KeyEvent.VK_SPACE:
            gui.startStopMoving();
            break;
        case KeyEvent.VK_LEFT:
            gui.showPreElement();
            break;
        case KeyEvent.VK_RIGHT:
            gui.showNextElement();
            break;
        case KeyEvent.VK_A:
            // When auto mode is on, A with or without Ctrl stops both auto mode and the movement
            // and breaks out before the Ctrl check, so the same release never restarts auto mode.
            if (gui.isAutoModus()) {
                gui.stopAutoModus();
                gui.stopMoving();
                break;
            }
            // Outside auto mode only Ctrl+A starts it; a plain A does nothing.
            if ((e.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                // Strg+a
                gui.startAutoModus();
            }
            break;
        }
    }

}
