/*
 * Parameter-space helpers on a list of HermSpline pieces, where each piece runs from t = 0 to its
 * own getT() and a position is a part index plus t. spDistSimp moves the first slot of a
 * SplineParam to the spline point nearest its stored point. add and shiftAdd step a position
 * forward by a parameter length, crossing into later pieces, and spPartLength measures the
 * parameter length between two positions.
 */
package de.obledor.igpm.jCAG.gui;

import java.util.List;

/*
 * Services fuer Splines
 */
public class SplineService {

    /**
     * This is a Newton projection: each pass moves t against the residual's share along the
     * tangent, so the stored point p must be set. It returns true on convergence or when the
     * search clamps at an outer spline end twice in a row, and false after more than count passes.
     * In every case the reached part, t and curve point are written into the first slot.
     */
    public static boolean spDistSimp(SplineParam sParam, List<HermSpline> spline,
            int count, double eps) {
        Punkt p, x0, dx;
        double t, dt;
        int part, locCount;
        int nxy1;
        boolean didLeave;
        boolean stepOut;

        nxy1 = spline.size();
        p = sParam.getP();  // Startpunkt
        part = sParam.getPart();
        t = sParam.getT();  // Startwerte;

        // Init
        dt = 1.0e20;
        didLeave = false;
        stepOut = false;
        locCount = 0;
        while (Math.abs(dt) > eps) {
            // Norm-minimierend entlang Geraden-Lot
            x0 = spline.get(part).curveValue(t);
            dx = spline.get(part).derivValue(t);
            x0.sub(p);  // Residuum
            // Example: a residual of (1, 0) and a tangent of (2, 0) give dt = 2 / 4 = 0.5, so t
            // drops by 0.5.
            dt = x0.scalProd(dx) / dx.normSquare();
            t -= dt;
            // Leaving a piece on either side continues at the matching end of the neighbour piece.
            // Only at the first or last piece is t clamped; didLeave records that clamp so that a
            // second consecutive clamp ends the search.
            if (t < 0.0) { // aus dem linken Rand
                if (part > 0) {
                    part--;
                    t = spline.get(part).getT();
                    didLeave = false;
                } else {
                    if (didLeave) {
                        stepOut = true;
                    }
                    didLeave = true;
                    t = 0.0;
                }// end if
            } else if (t > spline.get(part).getT()) { // u > u_max
                if (part < nxy1 - 1) {
                    part++;
                    t = 0.0;
                    didLeave = false;
                } else {
                    if (didLeave) {
                        stepOut = true;
                    }
                    didLeave = true;
                    t = spline.get(part).getT();
                } // end if
            } else {
                didLeave = false;
            } // end if
            if (stepOut) {
                p = spline.get(part).curveValue(t); // optimaler Punkt
                sParam.setValues(part, t, p);
                return true; // erfolgreich beendet
            } // end if
            locCount++;	// Zaehler
            if (locCount > count) {
                p = spline.get(part).curveValue(t);
                sParam.setValues(part, t, p);
                return false;
            } // end if
        } // end while

        p = spline.get(part).curveValue(t);
        sParam.setValues(part, t, p);
        return true;
    } // end spDistSimp()
//------------------------------------------------------------

    public static void add(List<HermSpline> sp, SplineParam sParam, double len) {
        int part;
        double t;

        part = sParam.getPart();
        t = sParam.getT() + len;
        // Example with pieces of length 1.0: part 0, t 0.7 and len 0.5 give t 1.2, which wraps to
        // part 1 with t 0.2. Past the last piece t is clamped to its end, and only later pieces
        // are reached.
        while ((t > sp.get(part).getT()) && (part < sp.size() - 1)) {
            t -= sp.get(part).getT();
            part++;
        } // end while
        if (t > sp.get(part).getT()) {
            t = sp.get(part).getT(); // Randwert
        } // end if
        sParam.setSecondValues(part, t);
    } // end add()
//------------------------------------------------------------

    public static void shiftAdd(List<HermSpline> sp, SplineParam sParam, double len) {
        int part;
        double t;

        // This is the same walk as add but from the second slot into the first, so repeated calls
        // keep advancing from the last target.
        part = sParam.getPart2();
        t = sParam.getT2() + len;
        while ((t > sp.get(part).getT()) && (part < sp.size() - 1)) {
            t -= sp.get(part).getT();
            part++;
        } // end while
        if (t > sp.get(part).getT()) {
            t = sp.get(part).getT(); // Randwert
        } // end if
        sParam.setValues(part, t);
    } // end shiftAdd()
//------------------------------------------------------------

    public static double spPartLength(List<HermSpline> sp,
            int part1, double t1, int part2, double t2) {
        double len;

        // Example with pieces of length 1.0: from (0, 0.7) to (2, 0.3) gives 0.3 + 1.0 + 0.3 =
        // 1.6. When part2 is not after part1, only t2 - t1 is returned.
        if (part2 > part1) {
            len = sp.get(part1).getT() - t1;
            for (int i = part1 + 1; i < part2; i++) {
                len += sp.get(i).getT();
            }
            len += t2;
        } else // Teilstuecklaenge
        {
            len = t2 - t1;
        } // end if
        return (len);
    } // end spPartLength()
// end SplineService
}
