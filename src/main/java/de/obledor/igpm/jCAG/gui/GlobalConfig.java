/*
 * Holds mutable static settings for demo mode, template use and cover width; GlobalConfig cannot
 * be instantiated.
 */
package de.obledor.igpm.jCAG.gui;

public class GlobalConfig {
    
    public static boolean     DEMOMODE_GLB = true;
    public static boolean     VORLAGE_GLB  = false;
    public static double      COVERWIDTH   = 0.007D;

    private GlobalConfig() { 
        /*Klasse nicht instanziierbar*/
    }
}
