package de.obledor.igpm.jCAG.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits one cubic segment from y0 to y1 with end tangents along yt0 and yt1. The lengths u and v
 * along them come from a 2x2 least-squares system whose diagonal is 0.375 squared.
 */
public class BezApproxService {

    public static List<Path> bezApproxSimp(Punkt y0, Punkt yh, Punkt y1, Punkt yt0, Punkt yt1) {

        List<Path> ctrlP = new ArrayList<Path>();
        // Normalizing is required because a11 and a22 are fixed constants. With unit tangents, a12
        // holds the cosine of their angle.
        yt0 = PunktUtils.doNorm(yt0);
        yt1 = PunktUtils.doNorm(yt1);
        // einfachste Moeglichkeit:
        // versuche einen Spline durch die Punkte y0, (dh=0.5*y0+0.5*y1+yh), y1
        // aufzustellen, bei dem die Tangentenvektoren in diesen Punkten
        // yt0 und yt1 sind
        Punkt bh = PunktUtils.add(y0, y1);
        bh = PunktUtils.add(-0.5, yh, bh);
        double a11 = 0.140625;
        double a12 = 0.140625 * PunktUtils.scalProd(yt0, yt1);
        double a22 = 0.140625;
        double b1 = 0.375 * PunktUtils.scalProd(yt0, bh);
        double b2 = 0.375 * PunktUtils.scalProd(yt1, bh);
        // Elimination on the symmetric system. With parallel tangents a22 becomes zero; then the
        // midpoint condition only fixes u + v*cos, and the shortest solution u = v*cos is taken.
        double l21 = a12 / a11;
        a22 = a22 - l21 * a12;
        b2 = b2 - l21 * b1;
        double v = (a22 > 1e-12) ? b2 / a22 : 0.5 * b1 / a12;
        double u = (b1 - a12 * v) / a11;
        // Only the two inner control points and y1 are emitted; the start point must already be in
        // the path.
        ctrlP.add(PathUtils.createCurveTo(PunktUtils.add(u, y0, yt0)));
        ctrlP.add(PathUtils.createCurveTo(PunktUtils.add(v, y1, yt1)));
        ctrlP.add(PathUtils.createCurveTo(new Punkt(y1)));
        return ctrlP;
    }
}
