/*
 * Finds parameter pairs on two curves (circle-circle, ellipse-ellipse, circle-ellipse) for a
 * common tangent by Newton iteration from the start values t0 and t1. The three tangent methods
 * share one loop: evaluate both curves with their derivative slots, form the difference point, and
 * let tgtgStep solve a 2x2 system for the correction duv. The loop then caps the step's length and
 * subtracts it from (t0, t1). The result is the pair, or null when the step is still above 1.0e-7
 * after 30 passes.
 */
package de.obledor.igpm.jCAG.gui;

/*
 * Services fuer gemeinsame Tangenten
 */
public class TangentUtils {

    //----------------------------------------------------------------

    public static double[] tangentKrKr(Kreis kr0, Kreis kr1, double t0, double t1)
// Tangente zweier Kreise: Newton, Minimum-Suche der Kreis-Distanz
    {
        Punkt x0, dx, dxx, y0, dy, dyy, diff, duv;
        double norm_duv, epsLocStep = 1.0e-7, maxStep = 0.4;
        double[] t;
        int maxCount;

        // Init
        maxCount = 30;
        dx = new Punkt();
        dxx = new Punkt();
        dy = new Punkt();
        dyy = new Punkt();
        duv = new Punkt();
        norm_duv = 1.0;
        // norm_duv starts at 1.0 so the loop runs at least once.
        while ((maxCount > 0) && (norm_duv > epsLocStep)) {
            x0 = KreisUtils.curveValue(kr0, t0, dx, dxx);
            y0 = KreisUtils.curveValue(kr1, t1, dy, dyy);
            diff = PunktUtils.sub(x0, y0);
            // The boolean from tgtgStep is not read; when it reports a singular system, duv keeps
            // its earlier value.
            tgtgStep(diff, dx, dxx, dy, dyy, duv);
            norm_duv = PunktUtils.norm(duv);
            // A step longer than 0.4 is scaled to length 0.4; for example, duv = (0.6, 0.8) of
            // length 1.0 becomes (0.24, 0.32), which limits how far one pass moves.
            if (norm_duv > maxStep) {
                duv = PunktUtils.mul(duv, maxStep / norm_duv);
            }
            t0 -= duv.getX();
            t1 -= duv.getY();
            maxCount--;
        } // end while

        // Ausgabe
        if (norm_duv > epsLocStep) {
            return null;
        }
        t = new double[2];
        t[0] = t0;
        t[1] = t1;
        return (t);
    } // end tangentKrKr()
//------------------------------------------------------------

    public static double[] tangentEllEll(Elipse el0, Elipse el1, double t0, double t1)
// Tangente zweier Ellipsen: Newton, Minimum-Suche der Kreis-Distanz
    {
        Punkt x0, dx, dxx, y0, dy, dyy, diff, duv;
        double norm_duv, epsLocStep = 1.0e-7, maxStep = 0.4;
        double[] t;
        int maxCount;

        // Init
        maxCount = 30;
        dx = new Punkt();
        dxx = new Punkt();
        dy = new Punkt();
        dyy = new Punkt();
        duv = new Punkt();
        norm_duv = 1.0;
        while ((maxCount > 0) && (norm_duv > epsLocStep)) {
            x0 = ElipseUtils.curveValue(el0, t0, dx, dxx);
            y0 = ElipseUtils.curveValue(el1, t1, dy, dyy);
            diff = PunktUtils.sub(x0, y0);

            tgtgStep(diff, dx, dxx, dy, dyy, duv);
            norm_duv = PunktUtils.norm(duv);
            if (norm_duv > maxStep) {
                duv = PunktUtils.mul(duv, maxStep / norm_duv);
            }
            t0 -= duv.getX();
            t1 -= duv.getY();
            maxCount--;
        } // end while

        // Ausgabe
        if (norm_duv > epsLocStep) {
            return null;
        }
        t = new double[2];
        t[0] = t0;
        t[1] = t1;
        return (t);
    } // end tangentEllEll()
//------------------------------------------------------------

    public static double[] tangentKrEll(Kreis kr0, Elipse el1, double t0, double t1)
// Tangente eines Kreises mit einer Ellipse: Minimum-Suche mit der Kreis-Distanz
    {
        Punkt x0, dx, dxx, y0, dy, dyy, diff, duv;
        double norm_duv, epsLocStep = 1.0e-7, maxStep = 0.4;
        double[] t;
        int maxCount;

        // Init
        maxCount = 30;
        dx = new Punkt();
        dxx = new Punkt();
        dy = new Punkt();
        dyy = new Punkt();
        duv = new Punkt();
        norm_duv = 1.0;
        while ((maxCount > 0) && (norm_duv > epsLocStep)) {
            x0 = KreisUtils.curveValue(kr0, t0, dx, dxx);
            y0 = ElipseUtils.curveValue(el1, t1, dy, dyy);
            diff = PunktUtils.sub(x0, y0);

            tgtgStep(diff, dx, dxx, dy, dyy, duv);
            norm_duv = PunktUtils.norm(duv);
            if (norm_duv > maxStep) {
                duv = PunktUtils.mul(duv, maxStep / norm_duv);
            }
            t0 -= duv.getX();
            t1 -= duv.getY();
            maxCount--;
        } // end while

        // Ausgabe
        if (norm_duv > epsLocStep) {
            return null;
        }
        t = new double[2];
        t[0] = t0;
        t[1] = t1;
        return (t);
    } // end tangentKrEll()
//------------------------------------------------------------

// Parametrische Lotrechte auf 2 Raumkurven
    public static boolean tgtgStep(Punkt diff,
            Punkt dx, Punkt dxx, Punkt dy, Punkt dyy, Punkt duv) {
        double b1, b2, a11, a12, a22, s, c, r, h, epsLoc = 1.0e-12;

        b1 = PunktUtils.scalProdOrtho(diff, dx);
        b2 = PunktUtils.scalProdOrtho(diff, dy);
        a11 = PunktUtils.scalProdOrtho(diff, dxx);
        a12 = PunktUtils.scalProdOrtho(dx, dy);
        a22 = PunktUtils.scalProdOrtho(diff, dyy);

// Linear-transformation, Zeile 1&2
        r = Math.sqrt(Utils.sqr(a11) + Utils.sqr(a12));
        if (r < epsLoc) {
            return false;
        }
        c = a11 / r;
        s = a12 / r;
        a11 = r;
        h = c * a12 + s * a22;	// Zeile 1
        a22 = -s * a12 + c * a22;	// Zeile 2
        if (Math.abs(a22) < epsLoc) {
            return false;
        }
        a12 = h;
        h = c * b1 + s * b2;	// b1
        b2 = -s * b1 + c * b2;	// b2
        b1 = h;

// Scaling Zeile 2, Suche in Zeile 1
        b2 /= a22;
        b1 = (b1 - b2 * a12) / a11;

        duv.setValues(b1, b2);	// Dualer Normalenvektor
        return true;
    } // end tgtgStep()
// end TangentUtils
}
