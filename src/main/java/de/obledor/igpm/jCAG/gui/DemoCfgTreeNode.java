package de.obledor.igpm.jCAG.gui;

import java.io.File;

public class DemoCfgTreeNode {

    private String name;

    private File cfgFile;

    /**
     * @param name Name
     * @param cfgFile CfgFile
     */
    DemoCfgTreeNode(String name, File cfgFile) {
        this.name = name;
        this.cfgFile = cfgFile;
    }

    /**
     * @return Name
     */
    public String getName() {
        return name;
    }

    /**
     * @return Cfg File
     */
    public File getCfgFile() {
        return cfgFile;
    }

    /**
     * toString
     */
    @Override
    public String toString () {
        // JTree shows a node's user object through toString, so the tree displays the name rather
        // than the file path.
        return name;
    }
}
