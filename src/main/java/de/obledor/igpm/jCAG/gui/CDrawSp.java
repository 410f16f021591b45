package de.obledor.igpm.jCAG.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Spline
 * <br>
 * DoDraw Spline
 */
public class CDrawSp extends HermSpline {

    final double apexLen = 0.5; // Standardwert fuer Faehnchenlaenge
    final double apexAngle = 12.5; // Standardwert fuer Faehnchenoeffnungswinkel

    /**
     * Segment list owned by this object; setParams with single values fills it with a fresh list.
     */
    List<HermSpline> sp; // Hermschespline Segmente
    protected int numSp; // aktuelles HermsplineSegment
    protected int numSections; // Anzahl der Segmente

    protected int numP1; // aktuelles HermSplineSegment fuer uebertragung
    protected int numP2;
    protected int numParts; // Anzahl der zu uebertragenden Teile

    protected int lineType; // Linientyp reserviert fuer weitere Anwendungen
    protected int color; // Farbe des Splines
    protected int part1; // Uebergebender Anfang Teilspline
    protected int part2; // Uebergebendes Ende Teilspline
    protected double t1; // Uebergebender Anfangsparameter
    protected double t2; // Uebergebender Endparameter
    protected int width; // Staerke
    protected int layer; // Ebene

    protected double len; // Vorgabeparameter (nicht unbedingte Laenge des Splines)
    protected Punkt x1 = new Punkt(); // Vorgabepunkt fuer den Beginn
    protected Punkt x2 = new Punkt(); // Vorgabepunkt fuer das Ende

    /**
     * Constructor
     */
    public CDrawSp() {
        this.lineType = 0;
    }

    /**
     * Constructor
     *
     * @param lineType Linientyp
     * @param numSp    HermSpline Segment
     * @param numP1    HermSpline Segment
     * @param numP2    HermSpline Segment
     * @param len      Laenge Spline oder Faehnchen
     * @param numParts Anzahl Teile
     * @param part1    Anfang Teilspline
     * @param part2    Ende Teilspline
     * @param t1       Startparameter
     * @param t2       Endparameter
     * @param color    Farbe
     * @param width    Strichstaerke
     * @param layer    Ebene
     * @param sp       HermSpline
     * @param x1       Anfang Spline
     * @param x2       Ende Spline
     */
    public CDrawSp(int lineType, int numSp, int numP1, int numP2, double len,
                   int numParts, int part1, int part2, double t1, double t2, int color, int width, int layer,
                   List<HermSpline> sp, Punkt x1, Punkt x2) {
        setParams(lineType, numSp, numP1, numP2, len, numParts, part1, part2, t1, t2,
                  color, width, layer, sp, x1, x2);
    }

    /**
     * Accessor
     *
     * @return Farbe
     */
    public int getColor() {
        return color;
    }

    /**
     * Accessor
     *
     * @return Strichstaerke
     */
    public int getWidth() {
        return width;
    }

    /**
     * Setzt die Parameter
     *
     * @param lineType Linientyp
     * @param numSp    HermSpline Segment
     * @param numP1    HermSpline Segment
     * @param numP2    HermSpline Segment
     * @param len      Laenge
     * @param numParts Anzahl Teile
     * @param part1    Anfang Teilspline
     * @param part2    Ende Teilspline
     * @param t1       Startparameter
     * @param t2       Endparameter
     * @param color    Farbe
     * @param width    Strichstaerke
     * @param layer    Ebene
     * @param sp       HermSpline
     * @param x1       Anfang Spline
     * @param x2       Ende Spline
     */
    public void setParams(int lineType, int numSp, int numP1, int numP2, double len,
                          int numParts, int part1, int part2, double t1, double t2, int color, int width, int layer,
                          List<HermSpline> sp, Punkt x1, Punkt x2) {
        this.lineType = lineType;
        this.numSp = numSp;
        this.numP1 = numP1;
        this.numP2 = numP2;
        this.len = len;
        this.numParts = numParts;
        this.part1 = part1;
        this.part2 = part2;
        this.t1 = t1;
        this.t2 = t2;
        this.color = color;
        this.width = width;
        this.layer = layer;

        // The list is copied so later changes to the caller's list do not reach this one; the
        // segments themselves are shared.
        this.sp = new ArrayList<HermSpline>();
        for (int i = 0; i < sp.size(); i++) {
            this.sp.add(sp.get(i));
        }

        // Values are copied into the existing x1 and x2 objects, so the Punkt arguments stay
        // independent of this object.
        this.x1.setValues(x1);
        this.x2.setValues(x2);
        numSections = sp.size();
    } // setParams

    /**
     * Setzt die Parameter
     *
     * @param drawSp CDrawSp
     */
    public void setParams(CDrawSp drawSp) {
        this.lineType = drawSp.lineType;
        this.numSp = drawSp.numSp;
        this.numP1 = drawSp.numP1;
        this.numP2 = drawSp.numP2;
        this.part1 = drawSp.part1;
        this.part2 = drawSp.part2;
        this.t1 = drawSp.t1;
        this.t2 = drawSp.t2;
        this.len = drawSp.len;
        this.numParts = drawSp.numParts;
        this.color = drawSp.color;
        this.width = drawSp.width;
        this.layer = drawSp.layer;
        // Unlike the other overload, the segment list is shared with drawSp rather than copied.
        this.sp = drawSp.sp;

        this.x1.setValues(drawSp.x1);
        this.x2.setValues(drawSp.x2);
        numSections = sp.size();

    }// setParams

    /**
     * plotPolysPart
     *
     * @param ctrlP Pfadliste
     * @param part1 erstes Teilelement
     * @param part2 zweites Teilelement
     * @param t1    Anfangsparameter
     * @param t2    Endparameter
     */
    public void plotPolysPart(List<Path> ctrlP, int part1, int part2, double t1,
                              double t2) {
        // Builds one path: a move to parameter t1 on segment part1, curve triples up to t2 on
        // segment part2, then a draw command. t1 and t2 are absolute within their segment and are
        // divided by getT() for splitting. For example, T = 2 and t1 = 0.5 give getUpper(0.25).
        HermSpline up, lo, mid;
        up = sp.get(part1).getUpper(t1 / sp.get(part1).getT());

        ctrlP.add(PathUtils.createMoveTo(up.getP0()));

        if (part2 > part1) {// 2 oder mehr Teil splines

            ctrlP.add(PathUtils.createCurveTo(up.getP1()));
            ctrlP.add(PathUtils.createCurveTo(up.getP2()));
            ctrlP.add(PathUtils.createCurveTo(up.getP3()));

            // Whole segments in between add only P1 to P3, since the path already stands at the
            // previous end point.
            for (int i = part1 + 1; i < part2; i++) {
                ctrlP.add(PathUtils.createCurveTo(sp.get(i).getP1()));
                ctrlP.add(PathUtils.createCurveTo(sp.get(i).getP2()));
                ctrlP.add(PathUtils.createCurveTo(sp.get(i).getP3()));
            }

            // Clamping keeps the split parameter at most 1.
            if (t2 > sp.get(part2).getT())
                t2 = sp.get(part2).getT();
            lo = sp.get(part2).getLower(t2 / sp.get(part2).getT());
            ctrlP.add(PathUtils.createCurveTo(lo.getP1()));
            ctrlP.add(PathUtils.createCurveTo(lo.getP2()));
            ctrlP.add(PathUtils.createCurveTo(lo.getP3()));
        } else {
            // Start and end lie in one segment. Because up already begins at t1, t2 is remapped
            // into up's range. For example, T = 2, t1 = 0.5 and t2 = 1.25 give 0.75 / 1.5 = 0.5.
            // t1 must be below T, or the divisor is zero.
            mid = up.getLower((t2 - t1) / (sp.get(part2).getT() - t1));
            ctrlP.add(PathUtils.createCurveTo(mid.getP1()));
            ctrlP.add(PathUtils.createCurveTo(mid.getP2()));
            ctrlP.add(PathUtils.createCurveTo(mid.getP3()));
        }
        ctrlP.add(PathUtils.createDraw());
    } // plotPolysPart

    /**
     * plotPolysPart
     *
     * @param sParam SplineParam
     * @param ctrlP  Pfadliste
     */
    public void plotPolysPart(List<Path> ctrlP, SplineParam sParam) {
        plotPolysPart(ctrlP, sParam.getPart(), sParam.getPart2(), sParam.getT(),
                      sParam.getT2());
    } // plotPolysPart

    /**
     * Berechnet fuer einen Punkt auf dem Spline<br>
     * das relativ schlanke <sup>Auf</sup>/<sub>Ab</sub> beim DrawElement-Befehl.
     *
     * @param phi   Startpunkt
     * @param len   Laenge
     * @param angle Faehnchenwinkel
     * @param ctrlP Pfadliste
     * @param part  Teil
     */
    public void covApex(int part, double phi, double len, double angle,
                        List<Path> ctrlP) {
        // Builds a filled flag at parameter phi on segment part. It uses two stations along the
        // curve, with a half-width that grows linearly from the tip p0.
        Punkt p0 = new Punkt();
        Punkt ph = new Punkt();
        Punkt th = new Punkt();
        p0 = sp.get(part).curveValue(phi, th);

        // Parameter step for arc length len, from the tangent length. len is still signed here, so
        // a negative len places the flag before phi.
        double dphi = len / th.norm();
        th = sp.get(part).derivValue(phi + dphi);
        // Averages the step estimates at both ends and halves the result, so two steps of dphi
        // cover about len. For example, 0.4 and 0.6 give dphi = 0.25, two steps = 0.5.
        dphi = (0.25 * (dphi + len / th.norm())); // Schnellnaeherung mit konstanten
        // Diffparametern
        len = Math.abs(len);
        double h = 0.5 * Math.tan(Utils.bogenmass(angle)) * len;

        phi += dphi;
        ph = sp.get(part).curveValue(phi, th);
        Punkt nh = PunktUtils.doNorm(PunktUtils.ortho(th));

        Punkt p1_1 = PunktUtils.add(h, ph, nh);
        Punkt p1_2 = PunktUtils.add(-h, ph, nh);

        phi += dphi;
        // The second station lies twice as far from the tip, so its half-width doubles too.
        h += h;

        ph = sp.get(part).curveValue(phi, th);

        nh = PunktUtils.doNorm(PunktUtils.ortho(th));

        Punkt p2_1 = PunktUtils.add(h, ph, nh);
        Punkt p2_2 = PunktUtils.add(-h, ph, nh);

        // p1_1 auf die Endpunkte des Faehnchens
        // projizieren
        p1_1 = PunktUtils.add(2.0, -0.5, p1_1, PunktUtils.add(p0, p2_1));
        p1_2 = PunktUtils.add(2.0, -0.5, p1_2, PunktUtils.add(p0, p2_2));

        // Outline order is one side from outside to tip, then the other side back out; close and
        // fill then complete the shape.
        ctrlP.add(PathUtils.createMoveTo(p2_2));
        ctrlP.add(PathUtils.createQuadTo(p1_2));
        ctrlP.add(PathUtils.createQuadTo(p0));
        ctrlP.add(PathUtils.createQuadTo(p1_1));
        ctrlP.add(PathUtils.createQuadTo(p2_1));

        ctrlP.add(PathUtils.createClose());
        ctrlP.add(PathUtils.createFill());

    } // covApex

}
