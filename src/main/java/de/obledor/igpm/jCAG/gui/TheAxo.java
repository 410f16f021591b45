/*
 * Copies an AxoBdy's six values once at construction into an origin and a length per axis and
 * exposes them read-only. Later changes to the AxoBdy are not seen here.
 */
package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cag.commands.AxoBdy;

/**
 * Repraesentiert die Eigenschaften ueber Achsenkoerper
 */
public class TheAxo {

    private double x_orig;
    private double x_len;
    private double y_orig;
    private double y_len;
    private double z_orig;
    private double z_len;

    // Konstruktor
    TheAxo(AxoBdy axoBdy) {
        // R1 to R6 map in pairs: R1 and R2 give the x origin and length, R3 and R4 give y, and R5
        // and R6 give z. Reordering these reads swaps axes for every caller of the getters.
        this.x_orig = axoBdy.getR1();
        this.x_len  = axoBdy.getR2();
        this.y_orig = axoBdy.getR3();
        this.y_len  = axoBdy.getR4();
        this.z_orig = axoBdy.getR5();
        this.z_len  = axoBdy.getR6();
    } // end TheAxo()
    //---------------------------------------------------------------

    public double getX_orig() {
        return x_orig;
    } // end getX_orig()

    //---------------------------------------------------------------

    public double getX_len() {
        return x_len;
    } // end getX_len()

    //---------------------------------------------------------------

    public double getY_orig() {
        return y_orig;
    } // end getY_orig()

    //---------------------------------------------------------------

    public double getY_len() {
        return y_len;
    } // end getY_len()
    //---------------------------------------------------------------

    public double getZ_orig() {
        return z_orig;
    } // end getZ_orig()

    //---------------------------------------------------------------

    public double getZ_len() {
        return z_len;
    } // end getZ_len()
// end TheAxo
}
