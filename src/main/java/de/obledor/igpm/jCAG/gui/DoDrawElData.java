/*
 * Read-only holder for the parameters of an ellipse or circle drawing request: the same values as
 * the circle data plus two angles phi1 and phi2. The constructor is public and stores each
 * argument unchanged, including the Elipse and Punkt references. No getter alters or derives a
 * value.
 */
package de.obledor.igpm.jCAG.gui;

/**
 * DoDraw Ellipse/Kreis
 */
public class DoDrawElData {

    private int lineType;
    private Elipse elipse;
    private Punkt p1;
    private Punkt p2;
    private int anz;
    private double len;
    private int width;
    /**
     * The two angles are kept exactly as given; this class checks neither their order nor their
     * unit.
     */
    private double phi1;
    private double phi2;

    /**
     * @param lineType Linientyp
     * @param k        Ellipse/Kreis
     * @param p1
     * @param p2
     * @param anz
     * @param len      Laenge
     * @param width    Strichstaerke
     * @param phi1     Winkel
     * @param phi2     Winkel
     */
    public DoDrawElData(int lineType, Elipse k, Punkt p1, Punkt p2, int anz, double len,
                        int width, double phi1, double phi2) {
        this.lineType = lineType;
        this.elipse = k;
        this.p1 = p1;
        this.p2 = p2;
        this.anz = anz;
        this.len = len;
        this.width = width;
        this.phi1 = phi1;
        this.phi2 = phi2;
    }

    public int getLineType() {
        return lineType;
    }

    public Elipse getElipse() {
        return elipse;
    }

    public Punkt getP1() {
        return p1;
    }

    public Punkt getP2() {
        return p2;
    }

    public int getAnz() {
        return anz;
    }

    public double getLen() {
        return len;
    }

    public int getWidth() {
        return width;
    }

    public double getPhi1() {
        return phi1;
    }

    public double getPhi2() {
        return phi2;
    }
}
