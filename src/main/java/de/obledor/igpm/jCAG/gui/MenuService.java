/*
 * Builds the frame's menu bar. It has a fixed "File" menu whose items share one command listener,
 * and optionally a menu of demo config files. Each config file found becomes an item labelled with
 * the main title read from its head, and picking it triggers a per-file listener. Folders become
 * nested submenus. The menu bar passed in is cleared and refilled, so callers can rebuild the same
 * bar when the folder changes.
 */
package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cfg.CfgFileFilter;
import de.obledor.igpm.jCAG.cfg.CfgHead;
import de.obledor.igpm.jCAG.cfg.CfgParseService;
import de.obledor.igpm.jCAG.cfg.CfgParseServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuService {

  private CfgParseService cfgService = new CfgParseService();

  /**
   * quickMenuDir may be null or a non-directory, and then only the "File" menu is built.
   */
  public JMenuBar buildMenu(JCAGFrame gui, JMenuBar menuBar, File quickMenuDir) {
    // Clearing first lets repeated calls replace the menus instead of appending duplicates.
    menuBar.removeAll();

    JMenu menu = new JMenu("File");

    menu.add(createMenuItem(gui, "Open CAG", "openCAG"));
    menu.add(createMenuItem(gui, "Layer", "layer"));
    menu.add(createMenuItem(gui, "FPS", "fps"));

    menu.add(createMenuItem(gui, "Show Commands", "showCmds"));
    menu.add(createMenuItem(gui, "Write data", "writeData"));
    menu.add(createMenuItem(gui, "Exit", "exit"));

    menuBar.add(menu);

    if (quickMenuDir != null && quickMenuDir.isDirectory()) {
      addQuickDemosMenu(gui, menuBar, quickMenuDir);
    }

    return menuBar;
  }

  /**
   * The command string must match one handled by MenuItemActionListener, or the item does nothing.
   */
  private JMenuItem createMenuItem(JCAGFrame gui, String label, String command) {
    JMenuItem menuItem = new JMenuItem(label);
    menuItem.setActionCommand(command);
    menuItem.addActionListener(new MenuItemActionListener(gui));
    return menuItem;
  }

  public JMenuBar buildMenu(JCAGFrame gui, JMenuBar menuBar) {
    return buildMenu(gui, menuBar, null);
  }

  /**
   * Recursive: each subdirectory accepted by the filter becomes a nested JMenu named after the
   * folder.
   */
  private JMenu loadDemosMenu(JCAGFrame gui, File dir) {
    JMenu menu = new JMenu(dir.getName());
    File[] files = dir.listFiles(new CfgFileFilter());

    // listFiles returns null when dir cannot be listed, so a placeholder item is shown instead.
    if (files == null) {
      menu.add(new JMenuItem("no demos..."));
      return menu;
    }

    for (File file : files) {
      if (file.isDirectory()) {
        menu.add(loadDemosMenu(gui, file));
      } else {
        // A file whose head fails to parse is logged as a stack trace and left out; the other
        // files are still listed.
        try {
          CfgHead cfgHead = cfgService.readCfgHead(file);
          JMenuItem menuitem = new JMenuItem(cfgHead.getMaintitle());
          menuitem.addActionListener(new MenuItemCagActionListener(gui, file));
          menu.add(menuitem);
        } catch (CfgParseServiceException e) {
          e.printStackTrace();
        }
      }
    }

    return menu;
  }

  /**
   * Same as loadDemosMenu, but the top menu's name is wrapped in ">" and "<" and the menu is added
   * straight onto the bar.
   */
  public void addQuickDemosMenu(JCAGFrame gui, JMenuBar menuBar, File dir) {
    JMenu menu = new JMenu(">" + dir.getName() + "<");

    File[] files = dir.listFiles(new CfgFileFilter());
    for (File file : files) {
      if (file.isDirectory()) {
        menu.add(loadDemosMenu(gui, file));
      } else {
        try {
          CfgHead cfgHead = cfgService.readCfgHead(file);
          JMenuItem menuitem = new JMenuItem(cfgHead.getMaintitle());
          menuitem.addActionListener(new MenuItemCagActionListener(gui, file));
          menu.add(menuitem);
        } catch (CfgParseServiceException e) {
          e.printStackTrace();
        }
      }
    }
    menuBar.add(menu);
  }

  /**
   * Returns a flat list instead of a menu: a header item named ">dir<" followed by one item per
   * parsed config file.
   */
  public List<JMenuItem> buildQuickDemosMenu(JCAGFrame gui, File dir) {
    List<JMenuItem> menueItems = new ArrayList<JMenuItem>();

    // The header item has no listener, so clicking it does nothing.
    menueItems.add(new JMenuItem(">" + dir.getName() + "<"));

    File[] files = dir.listFiles(new CfgFileFilter());
    for (File file : files) {
      if (file.isDirectory()) {
        continue; // subdirectories are skipped here
      } else {
        try {
          CfgHead cfgHead = cfgService.readCfgHead(file);
          JMenuItem menuitem = new JMenuItem(cfgHead.getMaintitle());
          menuitem.addActionListener(new MenuItemCagActionListener(gui, file));
          menueItems.add(menuitem);
        } catch (CfgParseServiceException e) {
          e.printStackTrace();
        }
      }
    }
    return menueItems;
  }

}
