/*
 * Factory shortcuts that pair a draw type with a point. The types DRAW, CLOSE and FILL take the
 * origin as their point.
 */
package de.obledor.igpm.jCAG.gui;

public class PathUtils {

  public static Path createMoveTo(Punkt p) {
    return new Path(DrawType.MOVETO, p);
  }

  public static Path createCurveTo(Punkt p) {
    return new Path(DrawType.CURVETO, p);
  }

  public static Path createDraw() {
    return new Path(DrawType.DRAW, new Punkt());
  }

  public static Path createQuadTo(Punkt p) {
    return new Path(DrawType.QUADTO, p);
  }

  public static Path createClose() {
    return new Path(DrawType.CLOSE, new Punkt());
  }

  public static Path createFill() {
    return new Path(DrawType.FILL, new Punkt());
  }

  public static Path createCircle1(Punkt p) {
    return new Path(DrawType.CIRCLE, p);
  }

  /**
   * The radius travels in the x coordinate with y = 0, e.g. r = 2 gives the point (2, 0).
   */
  public static Path createCircle2(double r) {
    return new Path(DrawType.CIRCLE, new Punkt(r, 0));
  }
}
