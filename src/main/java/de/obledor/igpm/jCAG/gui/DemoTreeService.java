package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cfg.CfgFileFilter;
import de.obledor.igpm.jCAG.cfg.CfgHead;
import de.obledor.igpm.jCAG.cfg.CfgParseService;
import de.obledor.igpm.jCAG.cfg.CfgParseServiceException;

import java.io.File;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

public class DemoTreeService {

    private CfgParseService cfgService = new CfgParseService();

    public JTree buildDemoTree(JCAGFrame jcagFrame) {
        // Resolved against the working directory, so the demos are only found when starting from
        // the program folder.
        JTree demoTree = new JTree(buildTreeNode(new File("./Demos/")));
        demoTree.addTreeSelectionListener(new DemoTreeSelectionListiner(jcagFrame));
        demoTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        return demoTree;
    }

    /**
     * Baut einen TreeNode aus Sub-TreeNodes bzw. Leafs auf. Dabei sind die Sub-TreeNodes entweder verzeichnisse oder
     * CFG-Dateien, und die Leafs sind CFG-Dateien.
     *
     * @param dir Demoverzeichnis
     * @return DefaultMutableTreeNode
     */
    private DefaultMutableTreeNode buildTreeNode(File dir) {
        DefaultMutableTreeNode node =  new DefaultMutableTreeNode(dir.getName());

        // Only entries accepted by CfgFileFilter appear; a subdirectory is only descended into if
        // the filter accepts it.
        File[] files = dir.listFiles( new CfgFileFilter() );
        // laesst sich das Verzeichnis ueberhaupt lesen?
        if (files == null) {
            // Verzeichnis fehlt oder ist nicht lesbar
            node.add(new DefaultMutableTreeNode("no demos..."));
            return node;
        }

        // listFiles guarantees no order, so sibling order can differ between platforms.
        for (File file : files) {
            if ( file.isDirectory() ) {
                node.add(buildTreeNode(file)) ;
            } else {
                try {
                    CfgHead cfgHead = cfgService.readCfgHead(file);
                    // Nicht alle Demos anzeigen mit Namen "-"
                    if (!cfgHead.getMaintitle().equalsIgnoreCase("-")) {
                        node.add(new DefaultMutableTreeNode(new DemoCfgTreeNode(cfgHead.getMaintitle(), file)));
                    }
                } catch (CfgParseServiceException e) {
                    // A file whose head cannot be parsed is left out after printing the error; the
                    // remaining files are still listed.
                    e.printStackTrace();
                }
            }
        }

        return node;
    }
}
