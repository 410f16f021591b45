/*
 * Holds a point plus a drawing instruction, so a drawing is a list of such steps. The instruction
 * tells how the point is used.
 */
package de.obledor.igpm.jCAG.gui;

/*----------------------------------------------------------------*
 | class Path
 *----------------------------------------------------------------*/
public class Path extends Punkt {
  /**
   * Set only by the constructors; there is no setter.
   */
  protected DrawType dt;

  /**
   * A bare coordinate pair defaults to MOVETO, i.e. it starts a new subpath.
   */
  public Path(double x, double y) {
    super(x, y);
    dt = DrawType.MOVETO;
  }

  public Path(DrawType dt, Punkt p) {
    super(p.getX(), p.getY());
    this.dt = dt;
  }

  public DrawType getDrawType() {
    return dt;
  }
}
