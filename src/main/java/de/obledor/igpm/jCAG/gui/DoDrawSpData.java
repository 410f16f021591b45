package de.obledor.igpm.jCAG.gui;

import java.util.List;

/**
 *Dodraw Spline
 */
public class DoDrawSpData {

    /**
     * Same fields as CDrawSp. Unlike CDrawSp.setParams, the segment list and both points are
     * stored by reference, not copied.
     */
    private List<HermSpline> spline; // Hermschespline Segment
    private int numSp; // aktuelles HermsplineSegment
    private int numSections; // Anzahl der Segmente

    private int numP1; // aktuelles HermSplineSegment fuer uebertragung
    private int numP2;
    private int numParts; // Anzahl der zu uebertragenden Teile

    private int lineType; // Linientyp reserviert fuer weitere Anwendungen
    private int color; // Farbe des Splines
    private int part1; // Uebergebender Anfang Teilspline
    private int part2; // Uebergebendes Ende Teilspline
    private double t1; // Uebergebender Anfangsparameter
    private double t2; // Uebergebender Endparameter
    private int width; // Staerke
    private int layer; // Ebene

    private double len; // Vorgabeparameter (nicht unbedingte Laenge des Splines)
    private Punkt p1; // Vorgabepunkt fuer den Beginn
    private Punkt p2; // Vorgabepunkt fuer das Ende

    /**
     * @param lineType Linientyp
     * @param spline   HermeSpline Kurve
     * @param p1       Anfang Spline / Faehnchen
     * @param p2       Ende Spline / Faehnchen
     * @param len      Laenge
     * @param numParts Anzahl Teile
     * @param part1    Anfang Teilspline
     * @param part2    Ende Teilspline
     * @param t1       Anfangsparameter
     * @param t2       Endparameter
     * @param width    Strichstaerke
     */
    public DoDrawSpData(int lineType, List<HermSpline> spline, Punkt p1, Punkt p2, double len,
                        int numParts, int part1, int part2, double t1, double t2, int width) {
        // This constructor leaves numP1 and numP2 at 0.
        this.lineType = lineType;
        this.spline = spline;
        this.p1 = p1;
        this.p2 = p2;
        this.len = len;
        this.numParts = numParts;
        this.part1 = part1;
        this.part2 = part2;
        this.width = width;
        this.t1 = t1;
        this.t2 = t2;
    }

    /**
     * @param lineType Linientyp
     * @param spline   HermeSpline Kurve
     * @param p1       Anfang Spline / Faehnchen
     * @param p2       Ende Spline / Faehnchen
     * @param numP1    HermSpline Segment Uebertragung
     * @param numP2    HermSpline Segment Uebertragung
     * @param len      Laenge
     * @param numParts Anzahl Teile
     * @param part1    Anfang Teilspline
     * @param part2    Ende Teilspline
     * @param t1       Anfangsparameter
     * @param t2       Endparameter
     * @param width    Strichstaerke
     */
    public DoDrawSpData(int lineType, List<HermSpline> spline, Punkt p1, Punkt p2, int numP1, int numP2,
                        double len, int numParts, int part1, int part2, double t1, double t2, int width) {
        // Like the other constructor, but it also sets the segments numP1 and numP2.
        this.lineType = lineType;
        this.spline = spline;
        this.p1 = p1;
        this.p2 = p2;
        this.numP1 = numP1;
        this.numP2 = numP2;
        this.numSections = spline.size();
        this.len = len;
        this.numParts = numParts;
        this.part1 = part1;
        this.part2 = part2;
        this.width = width;
        this.t1 = t1;
        this.t2 = t2;
    }

    public int getLineType() {
        return lineType;
    }

    public List<HermSpline> getSpline() {
        return spline;
    }

    public Punkt getP1() {
        return p1;
    }

    public Punkt getP2() {
        return p2;
    }

    public double getLen() {
        return len;
    }

    public int getWidth() {
        return width;
    }

    public int getNumSp() {
        return numSp;
    }

    public int getNumSections() {
        return numSections;
    }

    public int getNumP1() {
        return numP1;
    }

    public int getNumP2() {
        return numP2;
    }

    public int getNumParts() {
        return numParts;
    }

    public int getColor() {
        return color;
    }

    public int getPart1() {
        return part1;
    }

    public int getPart2() {
        return part2;
    }

    public double getT1() {
        return t1;
    }

    public double getT2() {
        return t2;
    }

    public int getLayer() {
        return layer;
    }
}
