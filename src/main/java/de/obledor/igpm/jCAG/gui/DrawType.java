package de.obledor.igpm.jCAG.gui;

/*
 * Drawing operations used to build the paths of the plot.
 */
public enum DrawType {
	/** Move to point */
	MOVETO,
	/** Draw line to point */
	LINETO,
	/** Draw (cubic) Bezierr curve from current position to end point.
	 * The first two points of the parameter array are the control points, the
	 * end point is the third point of the parameter array. */
	CURVETO,
	/** Draw (quadratic) Bezierr curve from current position to end point.
	 * The first point of the parameter array is the control point, the
	 * end point is the second point of the parameter array. */
	QUADTO,
	/** Draw circle*/
	CIRCLE,
	/** Draw filled circle*/
	FCIRCLE,
	/** Close Path;  connect current point and first point */
	CLOSE,
	/** Draw path */
	DRAW,
	/** Fill path */
	FILL }
