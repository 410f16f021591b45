/*
 * A mutable 2D point or vector. The instance methods change this object in place, while the static
 * methods and clone return new objects.
 */
package de.obledor.igpm.jCAG.gui;

public class Punkt extends GeometricObject implements Cloneable {

  /**
   * Tolerance for compare, applied to each coordinate separately.
   */
  private static double ERLAUBTE_ABWEICHUNG = 0.00000001;

  protected double x;
  protected double y;

  public Punkt(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public Punkt(Punkt p) {
    this(p.getX(), p.getY());
  }

  public Punkt() {
    this(0, 0);
  }

  @Override
  protected Punkt clone() {
    return new Punkt(x, y);
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public void add(Punkt p) {
    x += p.getX();
    y += p.getY();
  }

  public void sub(Punkt p) {
    x -= p.getX();
    y -= p.getY();
  }

  /**
   * Adds a scaled vector: this += u·y, e.g. (1,1) + 2·(3,0) = (7,1).
   */
  public void add(double u, Punkt y) {
    x += u * y.getX();
    this.y += u * y.getY();
  }

  public double norm() {
    return Math.sqrt(x * x + y * y);
  }

  public double normSquare() {
    return x * x + y * y;
  }

  /**
   * Normalizes a copy, so the argument keeps its length.
   */
  public static Punkt doNormS(Punkt x) {
    Punkt h = new Punkt(x);

    h.doNorm();
    return h;
  }

  public double scalProd(Punkt v) {
    return x * v.getX() + y * v.getY();
  }

  /**
   * 2D cross product this × v, e.g. (1,0) × (0,1) = 1; it is positive when v lies
   * counter-clockwise of this.
   */
  public double scalProdOrtho(Punkt v) {
    return -y * v.getX() + x * v.getY();
  }

  /**
   * Rotates clockwise by 90°, e.g. (1,0) becomes (0,-1).
   */
  public static Punkt orthoS(Punkt v) {
    return new Punkt(v.getY(), -v.getX());
  }

  /**
   * Overwrites this with et·this + t·y; with et = 1 − t this is linear interpolation toward y.
   */
  public void CastStep(double et, double t, Punkt y) {
    x = et * x + t * y.getX();
    this.y = et * this.y + t * y.getY();
  }

  @Override
  public String toString() {
    return "x=" + x + ", y=" + y;
  }

  /**
   * Takes p2's coordinates and returns the old ones as a new point; p2 itself is not changed.
   */
  public Punkt swapPoi(Punkt p2) {
    double x1 = x;
    double y1 = y;
    x = p2.getX();
    y = p2.getY();
    return new Punkt(x1, y1);
  }

  public void setValues(Punkt p) {
    setValues(p.x, p.y);
  }

  public void setValues(double x, double y) {
    this.x = x;
    this.y = y;
  }
  
  public void doNorm() {

    double h = Math.sqrt(x * x + y * y);
    // Vectors with length at most 1e-12 are left as they are, which avoids dividing by zero.
    if (h > 1e-12) {
      x /= h;
      y /= h;
    }
  }

  public void mul(double h) {
    x *= h;
    y *= h;
  }

  public void add(double _x, double _y) {
    x += _x;
    y += _y;
  }

  /**
   * Points match when both coordinates differ by at most ERLAUBTE_ABWEICHUNG; the result is not
   * transitive across chains of points.
   */
  public boolean compare(Punkt p) {
    if (Math.abs(this.x - p.x) > ERLAUBTE_ABWEICHUNG || Math.abs(this.y - p.y) > ERLAUBTE_ABWEICHUNG) {
      return false;
    } else {
      return true;
    }
  }
}
