/*
 * Turns menu clicks into calls on the frame. The item's action command is matched without regard
 * to case, and each known command runs one frame method. "exit" ends the JVM with status 0, and
 * any other command does nothing.
 */
package de.obledor.igpm.jCAG.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Logger;

public class MenuItemActionListener implements ActionListener {

  private static final Logger logger = Logger.getLogger(MenuItemActionListener.class);

  private JCAGFrame gui;

  public MenuItemActionListener(JCAGFrame gui) {
    this.gui = gui;
  }

  public void actionPerformed(ActionEvent ae) {
    String command = ae.getActionCommand();
  
    // equalsIgnoreCase makes "EXIT" and "exit" the same command; any text not matched falls
    // through every branch silently.
    if (command.equalsIgnoreCase("exit")) {
      System.exit(0);
    }
    else if (command.equalsIgnoreCase("showCmds")) {
      gui.showCmds();
    }
    else if (command.equalsIgnoreCase("writeData")) {
      gui.writeData();
    }
    else if (command.equalsIgnoreCase("openCAG")) {
      gui.openCAG();
    }
    else if (command.equalsIgnoreCase("layer")) {
      gui.showLayerFrame();
    }
    else if (command.equalsIgnoreCase("fps")) {
      gui.showFpsFrame();
    }
  }
}
