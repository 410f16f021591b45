/*
 * Builds lists of Path drawing steps that render circles and circular arcs in several line styles.
 * doDrawCi is the entry point. It works out the arc's angle range from its data object and may add
 * filled apex symbols through covApex. It then lays out dashes with upBezier, which draws each
 * dash with bezArc as a chain of Bezier pieces produced by BezApproxService. doCircle emits a
 * small full circle, which one style uses as dot markers, and no method keeps state between calls.
 */
package de.obledor.igpm.jCAG.gui;

import java.util.ArrayList;
import java.util.List;

public class KreisDrawService {

    /**
     * Widest angle step one Bezier piece may span; bezArc splits longer arcs into equal pieces no
     * wider than this.
     */
    static final double maxStepBez = 0.7853980633974483;
    /**
     * Default covApex length and angle, used wherever doDrawCi does not derive them from a
     * negative length and the count.
     */
    static final double apexLen = 0.5;
    static final double apexAngle = 12.5;

    /**
     * Returns the circle point centre + r(cos t, sin t) and writes the derivative (-r sin t, r cos
     * t) into p, which then serves as the tangent for the Bezier approximation.
     */
    private static Punkt curveValue(Kreis k, double t, Punkt p) {
        double c = Math.cos(t);
        double s = Math.sin(t);
        p.setX(-k.getRadius() * s);
        p.setY(k.getRadius() * c);
        Punkt xh = new Punkt(k.getRadius() * c, k.getRadius() * s);
        xh.add(k.getCentre());
        return xh;
    }

    /**
     * Same point without the tangent; used for piece midpoints and dot centres.
     */
    private static Punkt curveValue(Kreis k, double t) {
        Punkt xh = new Punkt(k.getRadius() * Math.cos(t), k.getRadius() * Math.sin(t));
        xh.add(k.getCentre());
        return xh;
    }

    /**
     * Splits t0..t1 into n equal pieces; e.g. t1-t0 = 2.0 gives n = ceil(2.0/0.785...) = 3 pieces
     * of about 0.667. The output starts with one moveTo and then adds what bezApproxSimp returns
     * for each piece. If t1 <= t0, one piece of width t1-t0 is used.
     */
    public static List<Path> bezArc(Kreis k, double t0, double t1) {
        List<Path> ctrlP = new ArrayList<Path>();
        double dt = t1 - t0;
        int n;
        if (dt > maxStepBez) {
            n = (int) Math.ceil(dt / maxStepBez);
            dt /= n;
        } else {
            n = 1;
        }

        Punkt yt0 = new Punkt(0, 0);
        Punkt y0 = curveValue(k, t0, yt0);
        ctrlP.add(PathUtils.createMoveTo(y0));

        for (int i = 0; i < n; i++) {
            t1 = t0 + dt;

            Punkt yt1 = new Punkt(0, 0);
            Punkt y1 = curveValue(k, t1, yt1);
            // Punkt in der Mitte des Teilbogens
            Punkt yh = curveValue(k, t0+0.5*dt);
            ctrlP.addAll(BezApproxService.bezApproxSimp(y0, yh, y1, yt0, yt1));
            // Each piece's end point and tangent become the next piece's start, so consecutive
            // pieces share their joint.
            t0 = t1;
            y0 = y1;
            yt0 = yt1;
        }

        return ctrlP;
    }

    /**
     * Draws numParts dashes of width dphi from phi1, each followed by an equal gap (hence the step
     * of 2*dphi), then one draw command; every dash starts with its own moveTo from bezArc.
     */
    private static List<Path> upBezier(Kreis k, double phi1, double dphi, int numParts) {
        List<Path> ctrlP = new ArrayList<Path>();

        double zwei_dphi = dphi + dphi;

        for (int i = 1; i <= numParts; i++) {
            ctrlP.addAll(bezArc(k, phi1, phi1 + dphi));
            phi1 += zwei_dphi;
        }

        ctrlP.add(PathUtils.createDraw());
        return ctrlP;
    }

    /**
     * @param len length of the apex symbol; the sign gives the direction along the circle
     */
    private static List<Path> covApex(Kreis k, double phi, double len, double angle) {
        // Builds a filled triangle with its tip on the circle at phi and its base two dphi steps
        // further along, on the side given by the sign of len.
        List<Path> ctrlP = new ArrayList<Path>();

        Punkt th = new Punkt();
        Punkt start = curveValue(k, phi, th);

        // das Dreieck soll auf der Sehne stehen,
        // dazu den Winkel so anpassen dass der Abstand stimmt
        double dphi = len / PunktUtils.norm(th);
        th = KreisUtils.tangentValue(k, phi + dphi);
        // Averages the step estimated from the tangent length at phi and at phi+dphi; the factor
        // 0.25 halves that average so that two dphi steps together cover about len.
        dphi = 0.25 * (dphi + len / PunktUtils.norm(th));

        // The sign of len has already set the direction of dphi; h uses the magnitude so that the
        // A points lie on the +normal side and the B points on the -normal side.
        len = Math.abs(len);
        double h = 0.5 * Math.tan(Utils.bogenmass(angle)) * len;

        // Middle station: offsetting the arc point by ±h along the unit normal gives one point on
        // each side of the triangle.
        phi = phi + dphi;
        Punkt ph = curveValue(k, phi, th);
        Punkt nh = PunktUtils.doNorm(PunktUtils.ortho(th));
        Punkt ctrlA = PunktUtils.add(h, ph, nh);
        Punkt ctrlB = PunktUtils.add(-h, ph, nh);

        phi = phi + dphi;
        // The end station has twice the width at twice the distance, so the base corners line up
        // with the tip and the middle points.
        h = h + h;
        ph = curveValue(k, phi, th);
        nh = PunktUtils.doNorm(PunktUtils.ortho(th));
        Punkt endA = PunktUtils.add(h, ph, nh);
        Punkt endB = PunktUtils.add(-h, ph, nh);

        // jetzt muss ich noch kontroll Punkte errechnen
        ctrlA = PunktUtils.add(2.0, -0.5, ctrlA, PunktUtils.add(start, endA));
        ctrlB = PunktUtils.add(2.0, -0.5, ctrlB, PunktUtils.add(start, endB));

        // The outline runs from corner B along one side to the tip, back along the other side to
        // corner A, then closes across the base and is filled.
        ctrlP.add(PathUtils.createMoveTo(endB));
        ctrlP.add(PathUtils.createQuadTo(ctrlB));
        ctrlP.add(PathUtils.createQuadTo(start));
        ctrlP.add(PathUtils.createQuadTo(ctrlA));
        ctrlP.add(PathUtils.createQuadTo(endA));
        ctrlP.add(PathUtils.createClose());
        ctrlP.add(PathUtils.createFill());

        return ctrlP;
    }

    /**
     * Accepts line types 1 to 12 and returns an empty list for any other type or for a radius
     * below 1e-3.
     */
    public static List<Path> doDrawCi(DoDrawCiData doDrawCiData) {
        List<Path> ctrlP = new ArrayList<Path>();
        int lineType = doDrawCiData.getLineType();
        double epsLoc = 1E-3;
        double epsClose = 1E-5;
        double radius = doDrawCiData.getKreis().getRadius();

        if ((lineType < 1) || (lineType > 12) || (radius < epsLoc)) {
            return ctrlP;
        }

        // lege die Zahl der Unterteilungen fest der Arcs einteilen
        boolean numParts_gt_0 = (doDrawCiData.getAnz() > 0);

        // lege die L&auml;nge von finiten Linien fest;
        double length = doDrawCiData.getLen();
        // A near-zero length falls back to 0.2, so the later divisions by length stay finite.
        if (Math.abs(length) < epsLoc) {
            length = 0.2;
        }

        // berechne die Winkel der Punkte
        double phi1, phi2;
        // Without a first point the whole circle from 0 to 2π is used; otherwise the angles of
        // both points are taken around the centre.
        if (doDrawCiData.getPunkt1() == null) {
            phi1 = 0;
            phi2 = 2 * Math.PI;
        } else {
            phi1 = Utils.drehWinkel(doDrawCiData.getKreis().getCentre(), doDrawCiData.getPunkt1());
            phi2 = Utils.drehWinkel(doDrawCiData.getKreis().getCentre(), doDrawCiData.getPunkt2());
        }
        double dphi = phi2 - phi1;
        if (Math.abs(dphi) < epsClose) {
            dphi = 0.0;	// this circle draw the circle
        }

        // Makes phi2 exceed phi1. Coinciding angles count as a full circle for types 1-4, and for
        // types 8 and 9 when the length is positive; other types keep a zero-width arc.
        if ((phi1 > phi2) || ((dphi == 0.0) && ((lineType < 5) ||
                ((length > 0.0) && ((lineType == 8) || (lineType == 9)))))) {
            phi2 += 2 * Math.PI;
        }

        // Type 12 puts an apex at both ends and then continues as solid type 1. With a negative
        // length, each symbol uses half of |length| and a tenth of |anz| as its angle.
        if (lineType == 12) {
            // modify the phi1 and phi2 with respect to length
            // apex symbols
            if (length < 0.0) {
                ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi1, -0.5 * length, 0.1 * Math.abs(doDrawCiData.getAnz())));
                ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi2, 0.5 * length, 0.1 * Math.abs(doDrawCiData.getAnz())));
            } else {
                ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi1, apexLen, apexAngle));
                ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi2, -apexLen, apexAngle));
            }
            lineType = 1;
        }
        // dotted and dashed
        if ((lineType > 4) && (lineType < 8)) {
            if (doDrawCiData.getAnz() < 0) {
                if ((length < 0.0) && (lineType < 7)) {
                    ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi1, -0.5 * length, 0.1 * Math.abs(doDrawCiData.getAnz())));
                } else {
                    ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi1, apexLen, apexAngle));
                }
            } else {
                if ((lineType < 7) && (length < 0.0)) {
                    ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi2, 0.5 * length, 0.1 * Math.abs(doDrawCiData.getAnz())));
                } else {
                    ctrlP.addAll(covApex(doDrawCiData.getKreis(), phi2, -apexLen, apexAngle));
                }
            }
            lineType -= 4;
            length = Math.abs(length);
        }

        // solid and dotted
        if ((lineType > 7) && (lineType < 12)) {
            dphi = length / radius;
            if ((lineType == 9) || (lineType == 11)) {
                if (doDrawCiData.getAnz() > 0) {
                    phi1 += dphi;
                    if (phi1 > phi2) {
                        phi1 = phi2;
                    }
                }
                else {
                    phi2 -= dphi;
                    if (phi1 > phi2) {
                        phi2 = phi1;
                    }
                }
            }
            else {
                phi1 += dphi;
                phi2 -= dphi;
                if (phi1 > phi2) {
                    phi1 = 0.5 * (phi1 + phi2);
                    phi2 = phi1;
                }
            }
            if (lineType >= 10) {
                lineType = 2;
            } else {
                lineType = 1;
            }
        }

        double glen = radius * (phi2 - phi1);
        length = Math.abs(length);

        int anz = Math.abs(doDrawCiData.getAnz());
        switch(lineType) {
            case 1: anz = 1;
                    break;
            // Lowers anz until two groups of anz dashes fit in glen. For example, glen 3 with
            // length 0.5 needs 5.5 for anz 3, 3.5 for anz 2 and 1.5 for anz 1, so anz becomes 1;
            // if nothing fits, the style falls back to solid.
            case 3: while((4 * anz - 1) * length > glen) {
                        anz--;
                    }
                    if (anz == 0) {
                        anz = 1;
                        lineType = 1;
                    }
                    break;
            case 2:
            // Ignores the given count and picks anz dashes with anz-1 equal gaps that fill glen
            // exactly: glen 3 and length 0.5 give anz 3 and length 0.6.
            case 4: anz = (int) Math.ceil(glen / (2 * length));
                    length = glen / (2 * anz - 1);
                    break;
        }

        if (lineType == 1) {
            length = glen;
        }

        dphi = length / radius;
        // phi3 keeps the original start, because type 3 moves phi1 below.
        double phi3 = phi1;	//first point of circle for zeichenbare symbole

        // Type 3 draws one group from phi1 and a second group placed to end exactly at phi2,
        // leaving the middle empty.
        if (lineType == 3) {
            ctrlP.addAll(upBezier(doDrawCiData.getKreis(), phi1, dphi, anz));
            phi1 = phi2 - (2 * anz - 1) * dphi;
        }

        // Type 4 draws its dashes only when the original count was positive; its dots are drawn
        // either way.
        if (lineType != 4 || numParts_gt_0) {
            ctrlP.addAll(upBezier(doDrawCiData.getKreis(), phi1, dphi, anz));
        }

        //kreise für *
        if (lineType == 4) {
            // With the halved step, phi3 + (4i-1)*dphi/2 lies 1.5, 3.5, ... dash widths past the
            // start, which is the centre of each of the anz-1 gaps.
            dphi = 0.5 * dphi;
            for (int i = 1; i < anz; i++) {
                ctrlP.addAll(doCircle(curveValue(doDrawCiData.getKreis(), phi3 + (4 * i - 1) * dphi), 0.3 * doDrawCiData.getWidth()));
            }
        }

        return ctrlP;
    }

    /**
     * draw a circle with centre p an radius r
     * @param p circle centre
     * @param r radius
     */
    public static List<Path> doCircle(Punkt p, double r) {
        List<Path> ctrlP = new ArrayList<Path>();
        ctrlP.add(PathUtils.createCircle1(p));
        ctrlP.add(PathUtils.createCircle2(r));
        return ctrlP;
    }


}
