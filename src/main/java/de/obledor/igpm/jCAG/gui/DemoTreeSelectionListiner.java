/*
 * Reacts to a selection in the demo tree. When the chosen node holds a DemoCfgTreeNode, the
 * frame's menu is updated from the config file's directory and then that file is loaded. Nodes
 * holding anything else, such as plain directory names, are ignored.
 */
package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cfg.CfgParseService;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

public class DemoTreeSelectionListiner implements TreeSelectionListener {

    private static final Logger logger = Logger.getLogger(DemoTreeSelectionListiner.class);

    private JCAGFrame gui;

    private CfgParseService cfgParserService = new CfgParseService();

    /**
     * @param gui JCAGFrame
     */
    public DemoTreeSelectionListiner(JCAGFrame gui) {
        this.gui = gui;
    }

    /**
     * @param e TreeSelectionEvent
     */
    public void valueChanged (TreeSelectionEvent e) {
        JTree demoTree = (JTree) e.getSource();
        // The cast assumes the tree is built from DefaultMutableTreeNode nodes; the last selected
        // path component is the node just chosen.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) demoTree.getLastSelectedPathComponent();

        // keine Auswahl mehr vorhanden
        if (node == null) {
            return;
        }

        Object object = node.getUserObject();

        if ( object != null && object instanceof DemoCfgTreeNode) {
            DemoCfgTreeNode demoCfgTreeNode = (DemoCfgTreeNode) object;

            logger.debug("Selected demofile: " + demoCfgTreeNode.getCfgFile());
            // The menu is updated from the parent directory before setCfgData loads the file
            // itself.
            gui.updateMenu(demoCfgTreeNode.getCfgFile().getParentFile());
            gui.setCfgData(demoCfgTreeNode.getCfgFile());
        }
    }

}
