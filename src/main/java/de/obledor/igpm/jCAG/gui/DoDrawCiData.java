/*
 * Read-only holder for the parameters of one circle drawing request: line type, circle, two
 * points, a count, a length and the stroke width. The values are set once in the constructor and
 * only read afterwards. The circle and point references are stored as passed, so later changes to
 * those objects show through the getters.
 */
package de.obledor.igpm.jCAG.gui;

/**
 * DoDraw Kreis
 */
public class DoDrawCiData {

    private int lineType;
    private Kreis k;
    private Punkt p1;
    private Punkt p2;
    private int anz;
    private double len;
    private int width;

    /**
     * @param lineType Linientyp
     * @param k        Kreis
     * @param p1
     * @param p2
     * @param anz
     * @param len      Laenge
     * @param width    Strichstaerke
     */
    DoDrawCiData(int lineType, Kreis k, Punkt p1, Punkt p2, int anz, double len, int width) {
        this.lineType = lineType;
        this.k = k;
        this.p1 = p1;
        this.p2 = p2;
        this.anz = anz;
        this.len = len;
        this.width = width;
    }

    public int getLineType() {
        return lineType;
    }

    public Kreis getKreis() {
        return k;
    }

    public Punkt getPunkt1() {
        return p1;
    }

    public Punkt getPunkt2() {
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
}
