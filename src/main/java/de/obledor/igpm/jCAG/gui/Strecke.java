package de.obledor.igpm.jCAG.gui;

/**
 * Klasse Strecke
 */
public class Strecke extends GeometricObject {

    /**
     * Covers xSt + t*dx for 0 <= t <= 1, so dx holds the length as well as the direction.
     */
    private Punkt xSt;     // Anfangspunkt, (x, y), 0 <= t <= 1
    private Punkt dx;      // Richtung
    //---------------------------------------------------------------

    // Konstruktor
    Strecke(Punkt xSt, Punkt dx) {

        // The references are stored as given; changing those points later moves the segment.
        this.xSt = xSt;
        this.dx = dx;

    } // end Strecke()
    //---------------------------------------------------------------

    public Punkt getxSt() {
        return xSt;
    } // end getxSt()

    //---------------------------------------------------------------

    public Punkt getDx() {
        return dx;
    } // end getDx()
    //---------------------------------------------------------------

    public void setXSt(Punkt x) {
        this.xSt = x;
    } // end setXSt()
    //---------------------------------------------------------------

    public void setDx(Punkt dx) {
        this.dx = dx;
    } // end setDx()
// end Strecke
}
