/*
 * Reacts to the choice of one demo config file: it rebuilds the frame's menu for the file's folder
 * and hands the file to the frame to load.
 */
package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cfg.CfgParseService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.apache.log4j.Logger;

public class MenuItemCagActionListener implements ActionListener {

  private static final Logger logger = Logger.getLogger(MenuItemCagActionListener.class);

  private JCAGFrame gui;
  private CfgParseService cfgParserService = new CfgParseService();
  private File file;

  public MenuItemCagActionListener(JCAGFrame gui, File file) {
    this.gui = gui;
    this.file = file;
  }

  /**
   * The menu is updated before the data is set, so the quick-demo menu reflects the chosen file's
   * parent folder before the frame loads it.
   */
  public void actionPerformed(ActionEvent ae) {
    logger.debug("Selected demofile: " + file);
    gui.updateMenu(file.getParentFile());
    logger.debug(file.toString());
    gui.setCfgData(file);
  }

}
