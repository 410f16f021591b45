package de.obledor.igpm.jCAG.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds Path lists for ellipse arcs, dotted, dashed and middled line styles, and arrow heads.
 */
public class ElipseDrawService {

	final static double maxStepBez = 0.7853980633974483;
	final static double apexLen = 0.5;
	final static double apexAngle = 12.5;

	/**
	 * Rotate a vector according to the specified angle.
	 * 
	 * Caution: the method performs a rotation with respect to root coordinate
	 * system, otherwise use {@link Transformation}. 
	 * 
	 * @param p the vector to transform
	 * @param dreh the angle to rotate the vector
	 * @return the obtained vector
	 */
	public static Punkt rotate(Punkt p, double dreh) {
		// Since cos(-d)=cos d and sin(-d)=-sin d, this gives (x cos d - y sin d, x sin d + y cos
		// d), a counterclockwise turn by dreh. Example: dreh=π/2 maps (1,0) to (0,1).
		double cosPsi = Math.cos(-dreh);
		double sinPsi = Math.sin(-dreh);
		Punkt rotP = new Punkt(cosPsi * p.getX() + sinPsi * p.getY(), -sinPsi
				* p.getX() + cosPsi * p.getY());
		return rotP;
	}

	/**
	 * Returns the tangent vector of the ellipse at the specified angle.
	 * @param e the ellipse
	 * @param t the angle
	 * @return the tangent vector
	 */
	public static Punkt tangentValue(Elipse e, double t) {
		// Derivative of (a cos t, b sin t), rotated by dreh. It is not normalised; its length
		// varies with t.
		return rotate(new Punkt(-e.getA() * Math.sin(t), e.getB()
				* Math.cos(t)), e.getDreh());
	}

	/**
	 * Returns the point of the ellipse at the specified angle.
	 * 
	 * @param e the ellipse
	 * @param t the angle
	 * @return the point on the ellipse
	 */
	public static Punkt curveValue(Elipse e, double t) {
		double c = Math.cos(t);
		double s = Math.sin(t);
		Punkt p = rotate(new Punkt(e.getA() * c, e.getB() * s), e.getDreh());
		return PunktUtils.add(p, e.getCentre());
	}

	/**
	 * Returns the point of the ellipse at the specified angle and 
	 * stores first partial derivative in <code>v</code>.
	 * 
	 * @param e the ellipse
	 * @param t the angle
	 * @param v the first partial derivative of ellipse with respect to the angle
	 * @return the point of the ellipse
	 */
	public static Punkt curveValue(Elipse e, double t, Punkt v) {
		double c = Math.cos(t);
		double s = Math.sin(t);
		// v is overwritten in place, so the caller must pass an existing Punkt.
		v.setValues ( rotate(new Punkt(-e.getA() * s,  e.getB() * c), e.getDreh()) );
		Punkt p = rotate(new Punkt(e.getA() * c, e.getB() * s), e.getDreh()) ;
		return PunktUtils.add(p, e.getCentre());
	}

	/**
	 * 
	 * Draw an apex at the point specified by an angle. 
	 * Used only internally.
	 * 
	 * @param e the ellipse
	 * @param phi the angle
	 * @param len length of the apex
	 * @param angle angle of the apex
	 * @return a list of points representing the apex
	 */
	public static List<Path> covApex(Elipse e, double phi, double len,
			double angle) {	
		// Arrow head at parameter phi. The sign of len sets which way along the ellipse it points.
		List<Path> ctrlP = new ArrayList<Path>();
		Punkt p0 = curveValue(e, phi);
		Punkt th = tangentValue(e, phi);
		// len/|tangent| is the parameter step covering arc length len. The two estimates are
		// averaged and halved, so two steps of dphi span about len.
		double dphi = len / PunktUtils.norm(th);
		th = tangentValue(e, phi+dphi);
		dphi = 0.25*(dphi+len/PunktUtils.norm(th));
		// len becomes positive only after its sign has set the direction, so the half-width h is
		// positive.
		len = Math.abs(len);
		// Half-width at the first section; it is doubled at the second, so the arrow edges widen
		// linearly from the tip p0.
		double h = 0.5*Math.tan(Utils.bogenmass(angle))*len;
		phi += dphi;
		Punkt ph = curveValue(e, phi);
		th = tangentValue(e,phi);
		Punkt nh = PunktUtils.doNorm(PunktUtils.ortho(th));
		Punkt p1_1 = PunktUtils.add(h,ph,nh);
		Punkt p1_2 = PunktUtils.add(-h,ph,nh);
		phi += dphi;
		h += h;
		ph = curveValue(e,phi);
		th = tangentValue(e, phi);
		nh = PunktUtils.doNorm (PunktUtils.ortho(th));
		Punkt p2_1 = PunktUtils.add(h, ph, nh);
		Punkt p2_2 = PunktUtils.add(-h, ph, nh);
		// Given the quadratic midpoint B(0.5)=0.25·p0+0.5·c+0.25·p2, the control point
		// c=2·p1-0.5·(p0+p2) makes each side curve pass through p1.
		p1_1 = PunktUtils.add(2, -0.5, p1_1, PunktUtils.add(p0, p2_1));
		p1_2 = PunktUtils.add(2, -0.5, p1_2, PunktUtils.add(p0, p2_2));
		ctrlP.add(PathUtils.createMoveTo(p2_2));
		ctrlP.add(PathUtils.createQuadTo(p1_2));
		ctrlP.add(PathUtils.createQuadTo(p0));
		ctrlP.add(PathUtils.createQuadTo(p1_1));
		ctrlP.add(PathUtils.createQuadTo(p2_1));
		ctrlP.add(PathUtils.createClose());
		ctrlP.add(PathUtils.createFill());
		return ctrlP;
	}

	/**
	 * Draw an ellipse-segment.
	 * 
	 * @param data the input data
	 * @return a list of Points from which a path can be generated
	 */
	public static List<Path> doDrawEl(DoDrawElData data) {
		List<Path> pathList = new ArrayList<Path>();
		double epsLoc = 0.001;
		double epsClose = 0.00001;
		Elipse elipse = data.getElipse();
		// Geometric mean of the semi-axes, used to turn lengths into parameter steps. Example:
		// a=4, b=1 gives radius 2, so length 1 means dphi 0.5.
		double radius = Math.sqrt(elipse.getA() * elipse.getB());
		int lineType = data.getLineType();

		// invalid line type or degenerate ellipse: nothing to draw
		if (lineType >= 1 && lineType <= 12) {
			if (radius < epsLoc)
				return pathList;
		} else
			return pathList; // Error

		int anz = data.getAnz();
		double length = data.getLen();
		boolean numParts_gt_0 = (anz > 0);

		// A length near zero falls back to 0.2.
		if (Math.abs(length) < epsLoc)
			length = 0.2;
		double phi1, phi2;
		// Without P1 the whole ellipse is drawn.
		if (data.getP1() == null) {
			phi1 = 0;
			phi2 = 2 * Math.PI;
		} else {
			//P1, P2 may be out of ellipse!
			//Calculate start and endangle
			phi1 = ElipseUtils.drehWEllP(data.getElipse(), data.getP1());
			phi2 = ElipseUtils.drehWEllP(data.getElipse(), data.getP2());
		}
		double dphi = phi2 - phi1;
		if (Math.abs(dphi) < epsClose)
			dphi = 0;
		// Keeps phi2 above phi1. Equal angles mean a full turn for types below 5, and for 8 and 9
		// when length is positive.
		if (phi1 > phi2 || (dphi == 0 && (lineType < 5 || (length > 0 && (lineType == 8 || lineType == 9)))))
			phi2 += 2 * Math.PI;
		// Type 12: arrows at both ends, sized from a negative length and anz, then the arc is
		// drawn solid.
		if (lineType == 12) {
			if (length < 0) {
				pathList.addAll(covApex(elipse, phi1, -0.5 * length, 0.1
						* Math.abs(anz)));
				pathList.addAll(covApex(elipse, phi2, 0.5 * length, 0.1
						* Math.abs(anz)));
			} else {
				pathList.addAll(covApex(elipse, phi1, apexLen, apexAngle));
				pathList.addAll(covApex(elipse, phi2, -apexLen, apexAngle));
			}
			lineType = 1;
		}
		// Types 5 to 7: one arrow; the sign of anz picks the end. The types then map to 1 to 3.
		if (lineType > 4 && lineType < 8) {
			if (anz < 0) {
				if (length < 0 && lineType < 7)
					pathList.addAll(covApex(elipse, phi1, -0.5 * length, 0.1
							* Math.abs(anz)));
				else
					pathList.addAll(covApex(elipse, phi1, apexLen, apexAngle));
			} else {
				if (lineType < 7 && length < 0)
					pathList.addAll(covApex(elipse, phi2, 0.5 * length, 0.1
							* Math.abs(anz)));
				else
					pathList.addAll(covApex(elipse, phi2, -apexLen, apexAngle));
			}
			lineType -= 4;
			length = Math.abs(length);
		}
		// Types 8 to 11 shorten the arc by length/radius in parameter. Types 8 and 9 are then
		// drawn solid, 10 and 11 dotted.
		if (lineType > 7 && lineType < 12) {
			dphi = length / radius;
			if (lineType == 9 || lineType == 11) {
				if (anz > 0) { // clipping at start
					phi1 += dphi;
					if (phi1 > phi2)
						phi1 = phi2;
				} else {
					phi2 -= dphi;
					if (phi1 > phi2)
						phi2 = phi1;
				};
			} else {
				// clipping at both sides
				phi1 += dphi;
				phi2 -= dphi;
				if (phi1 > phi2)
					phi1 = phi2 = 0.5 * (phi1 + phi2);
			};

			if (lineType >= 10) {
				lineType = 2;
			} else {
				lineType = 1;
			}
		}
		double glen = radius * (phi2 - phi1);
		length = Math.abs(length);
		anz = Math.abs(anz);

		// lineType: 1=sketch 2=dotted 3=dashed 4=middled
		// anz : max. number of half sketch lines
		// length: if lineType>=2 : total draw length for dotted/dashed lines
		// if < 0 : length = arrow
		// if = 0 : length = 0.2 * start mm

		switch (lineType) {
		case 1:
			anz = 1; // ein Teillinienzug
			// zeichnen
			break;
		case 2:
		case 4:
			// Pieces and gaps of equal length exactly fill glen. Example: glen=10, length=1 gives
			// anz=5 and length 10/9, so 5 pieces and 4 gaps.
			anz = (int) Math.ceil(glen / (2 * length));
			length = glen / (2 * anz - 1);
			break;
		case 3:
			// Reduce anz until both groups, (4·anz-1)·length, fit; if none fits, draw solid.
			while ((4 * anz - 1) * length > glen)
				anz--;
			if (anz == 0)
				lineType = anz = 1;
			break;
		}

		// Zeichnen
		if (lineType == 1)
			length = glen; // 1 Linienzug zeichnen
		dphi = length / radius;
		double phi3 = phi1;

		if (lineType == 3) { // dashed: erste Teillinie
			// First group of anz pieces starts at phi1. The second group is shifted so that its
			// last piece ends exactly at phi2.
			pathList.addAll(upBezier(elipse, phi1, dphi, anz));
			phi1 = phi2 - (2 * anz - 1) * dphi; // restliche Teillinien
			// zeichnen
		};

		// Middled with anz not positive draws only the circles.
		if (lineType != 4 || numParts_gt_0)
			pathList.addAll(upBezier(elipse, phi1, dphi, anz));
		if (lineType == 4) {
			dphi = 0.5 * dphi;
			// With the half step, phi3+(4i-1)·dphi is the middle of the i-th gap between pieces.
			for (int i = 1; i < anz; i++) // middled: die mittleren Kreise
				pathList.addAll(KreisDrawService.doCircle( curveValue(elipse, phi3 + (4 * i - 1) * dphi), 0.015 * data.getWidth()));

		}

		return pathList;
	}

	/**
	 * Creates a Bezier-approximation of the Ellipse.
	 * 
	 * @param e the ellipse
	 * @param t0 lower parameter
	 * @param t1 upper parameter
	 * @return a list of points containing start- and end point and bezier controlpoints
	 */
	public static List<Path> bezArc(Elipse e, double t0, double t1) {
		List<Path> ctrlP = new ArrayList<Path>();
		double dt = t1 - t0;
		int n;
		// Long arcs are split into equal pieces no longer than maxStepBez. Example: dt=2 gives n=3
		// and dt≈0.667.
		if (dt > maxStepBez) {
			n = (int) Math.ceil(dt / maxStepBez);
			dt = dt / n;
		} else
			n = 1;
		
		Punkt yt0 = new Punkt();
		// yt0 receives the derivative at t0 for the first piece.
		Punkt y0 = curveValue(e, t0, yt0);
		
		ctrlP.add(PathUtils.createMoveTo(y0));
		for (int i = 0; i < n; i++) {
			t1 = t0 + dt;
			Punkt y1 = curveValue(e, t1);
			Punkt yt1 = tangentValue(e, t1);
			// After one MOVETO, each piece adds its Bezier entries, built from its end points, its
			// midpoint and its end derivatives.
			Punkt yh = curveValue(e, t0 + 0.5 * dt);
			ctrlP.addAll(BezApproxService.bezApproxSimp(y0, yh, y1, yt0, yt1));
			t0 = t1;
			y0 = y1;
			yt0 = yt1;
		}
		return ctrlP;
	}

	/** 
	 * Draws a dotted/dashed/middled ellipse
	 * 
	 * @param e the ellipse
	 * @param phi1 lower limit of angle
	 * @param dphi length of segments 
	 * @param numParts number of segments
	 * @return a list of points containing start- and end point and bezier controlpoints
	 */
	public static List<Path> upBezier(Elipse e, double phi1, double dphi,
			int numParts) {
		// numParts pieces of parameter length dphi, each followed by a gap of dphi, closed by a
		// single DRAW.
		List<Path> ctrlP = new ArrayList<Path>();
		double zwei_dphi = dphi + dphi;
		int i;
		for (i = 1; i <= numParts; i++) {
			ctrlP.addAll(bezArc(e, phi1, phi1 + dphi));
			phi1 += zwei_dphi;
		}
		ctrlP.add(PathUtils.createDraw());
		return ctrlP;
	}

}
