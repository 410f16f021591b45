/*
 * Intersects two segments of the form start + t * direction, with t in [0, 1], by solving the 2x2
 * system with Cramer's rule.
 */
package de.obledor.igpm.jCAG.gui;

/*
 * Services fuer Strecken
 */
public class StreckeUtils {

public static InterSecResult interSec(Strecke st1, Strecke st2) {
    double xh, yh, det, t, epsLoc = 1.0e-12;

    det = st2.getDx().getX() * st1.getDx().getY() - st2.getDx().getY() * st1.getDx().getX();
    if (Math.abs(det) < epsLoc) {
        return new InterSecResult(false, 0.0);
    }
    xh = st2.getxSt().getX() - st1.getxSt().getX();
    yh = st2.getxSt().getY() - st1.getxSt().getY();
    // This t is the parameter on st2; after snapping near 0 or 1 it must lie in (0, 1]. The true
    // result then carries st1's parameter, which is not range-checked.
    t = (st1.getDx().getX() * yh - xh * st1.getDx().getY()) / det;
    if (Math.abs(t) < epsLoc) {
        t = 0.0;	// Erleichterung der Randbehandlung
    } else {
        if (Math.abs(t - 1.0) < epsLoc) {
            t = 1.0;
        }
    } // end if
    if ((t < epsLoc) || (t > 1.0)) {
        return new InterSecResult(false, t);
    }

    t = (yh * st2.getDx().getX() - xh * st2.getDx().getY()) / det;

    return new InterSecResult(true, t);
} // end interSec()

}
