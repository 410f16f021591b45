/*
 * Static vector arithmetic on Punkt. Every method returns a new Punkt or a number and never
 * changes its arguments, unlike the in-place methods on Punkt.
 */
package de.obledor.igpm.jCAG.gui;

public class PunktUtils {
  public static double distanceP(Punkt p1, Punkt p2) {
    return Utils.norm(p2.getX() - p1.getX(), p2.getY() - p1.getY());
  }

  /**
   * Lengths at most 1e-12 are returned unchanged, so a zero vector stays (0,0).
   */
  public static Punkt doNorm(Punkt p) {
    double x = p.getX();
    double y = p.getY();
    double h = Math.sqrt(x * x + y * y);
    if (h > 1e-12) {
      x /= h;
      y /= h;
    }
    return new Punkt(x, y);
  }

  public static double norm(Punkt p) {
    return Math.sqrt(normSqr(p));
  }

  public static double normSqr(Punkt p) {
    return p.getX() * p.getX() + p.getY() * p.getY();
  }

  public static Punkt add(Punkt p1, Punkt p2) {
    return new Punkt(p1.getX() + p2.getX(), p1.getY() + p2.getY());
  }

  /**
   * Returns p1 + u·p2, e.g. u = 2, p1 = (1,0), p2 = (0,1) gives (1,2).
   */
  public static Punkt add(double u, Punkt p1, Punkt p2) {
    return new Punkt(p1.getX() + u * p2.getX(), p1.getY() + u * p2.getY());
  }

  /**
   * Returns u·p1 + v·p2.
   */
  public static Punkt add(double u, double v, Punkt p1, Punkt p2) {
    return new Punkt(u * p1.getX() + v * p2.getX(), u * p1.getY() + v* p2.getY());
  }
  public static Punkt sub(Punkt p1, Punkt p2) {
    return new Punkt(p1.getX() - p2.getX(), p1.getY() - p2.getY());
  }

  /**
   * Cross product x × y; same value as x.scalProdOrtho(y).
   */
  public static double scalProdOrtho(Punkt x, Punkt y) {
    return x.getX() * y.getY() - x.getY() * y.getX();
  }

  public static double scalProd(Punkt p1, Punkt p2) {
    return p1.getX() * p2.getX() + p1.getY() * p2.getY();
  }

  /**
   * Clockwise quarter turn, same as Punkt.orthoS.
   */
  public static Punkt ortho(Punkt p) {
    return new Punkt(p.getY(), -p.getX());
  }

  public static Punkt mul(Punkt p, double t) {
    return new Punkt(p.getX() * t, p.getY() * t);
  }
  
  /**
   * Rotates pd about the centre pc by the angle whose sine is si and cosine is co. For example, si
   * = 1, co = 0, pc = (0,0) and pd = (1,0) give (0,1).
   */
  public static Punkt rotPKt(double si, double co, Punkt pc, Punkt pd){
    double xs = pd.getX()-pc.getX();
    double ys = pd.getY()-pc.getY();

    double x = pc.getX() + co * xs - si * ys;
    double y = pc.getY() + si * xs + co * ys;
    return new Punkt(x,y);
  }
}
