package de.obledor.igpm.jCAG.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Geometric helpers for ellipses: parameter angles, intersections and tangents.
 */
public class ElipseUtils {

	/**
	 * Result is (x cos psi + y sin psi, -x sin psi + y cos psi), a clockwise turn by psi, undoing
	 * a rotation by dreh. Example: psi=π/2 maps (0,1) to (1,0).
	 */
	private static Punkt rotateMinus(Punkt p, double psi) {
		double cosPsi = Math.cos(-psi);
		double sinPsi = Math.sin(-psi);
		Punkt rotP = new Punkt(cosPsi * p.getX() - sinPsi * p.getY(), sinPsi * p.getX() + cosPsi * p.getY());
		return rotP;
	}

	/**
	 * Return the parameter angle of the point p with respect to the ellipse.
	 * 
	 * @return the parameter angle
	 */
	public static double drehWEllP(Elipse e, Punkt p) {
		// Moves p into the ellipse frame and scales by the semi-axes onto the unit circle, where
		// the angle is the parameter t. a and b must be non-zero.
		Punkt x = rotateMinus(PunktUtils.sub(p, e.getCentre()), e.getDreh());
		return Utils.drehWinkel(0, 0, x.getX() / e.getA(), x.getY() /e.getB());
	}

	/** 
	 * Measure distance from point p to ellipse e along the line through
	 * p and the centre of the ellipse.
	 *
	 * @param e Elipse
	 * @param p Point
	 * @return distance from point p to ellipse e
	 */
	public static double distPkt(Elipse e, Punkt p) {

		double epsLoc = 1e-6;

		// At the centre the line direction is undefined, so b is returned.
		if (PunktUtils.distanceP(e.getCentre(), p) < epsLoc)
			return e.getB();

		Gerade g;
		try {
			// new line through point and ellipse center 
			g = GeradeUtils.makeGd1P(p, e.getCentre());
		} catch (Exception exc) {
			return e.getB();
		}

		// calculate points at which new line intersect with ellipse4
		List<Punkt> is = sGerEl(g, e); 

		// distance to the first intersection point
		double h1 = PunktUtils.distanceP(p, is.get(0)); 

		// distance to the second intersection point
		double h2 = PunktUtils.distanceP(p, is.get(1));

		if (h1 < h2)
			return h1;
		return h2;
	}


	/**
	 * Projects p onto the axis through centre at angle psi and scales its offset from that axis by
	 * h. p is changed in place and returned. Example: centre (0,0), psi=0, h=0.5, p=(3,4) gives
	 * (3,2).
	 */
	public static Punkt compS(Punkt centre, double psi, double h, Punkt p) {
		double cosPsi = Math.cos(psi);
		double sinPsi = Math.sin(psi);
		double t = sinPsi * (p.getY() - centre.getY()) + cosPsi * (p.getX() - centre.getX());
		double x1 = centre.getX() + t * cosPsi;
		double y1 = centre.getY() + t * sinPsi;
		p.setValues(x1 + h * (p.getX() - x1), y1 + h * (p.getY() - y1));
		return p;
	}


	/**
	 * Return and return all points (1,2,...) for tangent to an elipsoid through 
	 * a given point s. Point s must not be contained inside the ellipse C 
	 * (can be point of ellipse).
	 *
	 * @param p point
	 * @param e ellipse
	 * @return points for tangent to elipsoid 
	 */
	public static List<Punkt> poiTan(Punkt p, Elipse e) {

		// TODO: create 1D check
		
		double epsLoc = 1e-10;
		
		// p lies on the ellipse: its one tangent is returned as p moved one unit along the tangent
		// direction. The same object is stored twice.
		if (distPkt(e, p) < epsLoc) {
			Punkt p1 = p.clone();
			double hh = drehWEllP(e, p);
			double sip = -e.getA() * Math.sin(hh);
			double cop = e.getB() * Math.cos(hh);
			hh = Math.sqrt(Utils.sqr(sip) + Utils.sqr(cop));
			sip /= hh;
			cop /= hh;
			double si = Math.sin(e.getDreh());
			double co = Math.cos(e.getDreh());
			p1.add(co * sip - si * cop, si * sip + co * cop);
			List<Punkt> punkte = new ArrayList<Punkt>();
			punkte.add(p1);
			punkte.add(p1);
			return punkte;
		};

		double a = e.getA();
		double b = e.getB();
		Punkt pH = p.clone();
		// Stretching by a/b turns the ellipse into a circle of radius a. The midpoint of p and the
		// centre is the centre of a circle whose intersections with that circle are the contact
		// points, which are then compressed back by b/a.
		compS(e.getCentre(), e.getDreh(), a / b, pH);
		pH.add(e.getCentre());
		pH.mul(0.5);

		Kreis k1 = new Kreis(pH, PunktUtils.distanceP(e.getCentre(), pH));
		Kreis k2 = new Kreis(e.getCentre(), a);
		List<Punkt> punkte = KreisUtils.sKrKr(k1, k2);
		if (punkte != null) {
			Punkt p1 = compS(e.getCentre(), e.getDreh(), b / a, punkte.get(0));
			Punkt p2 = compS(e.getCentre(), e.getDreh(), b / a, punkte.get(1));
			// Coincident contact points yield null.
			if (PunktUtils.distanceP(p1, p2) < epsLoc)
				return null;
			punkte.set(0, p1);
			punkte.set(0, p1);
			return punkte;
		}

		// The circles do not meet, as when p lies inside.
		return null;
	}


	/**
	 * Return the calculated points for tangent to an elipsoid parallel to
	 * the line g.
	 *
	 * @param g line giving the direction of the tangents
	 * @param e ellipsoid
	 * @param xmin min x value
	 * @param xmax max x value
	 * @param ymin min y value
	 * @param ymax max y value
	 * @return the points of contact
	 */
	public static  List<Punkt> linTan(Gerade g, Elipse e, double xmin, double xmax,
			double ymin, double ymax) {

		double x = e.getCentre().getX();
		double y = e.getCentre().getY();
		double a = e.getA();
		double b = e.getB();
		double psi = e.getDreh();
		double cosPsi = Math.cos(psi);
		double sinPsi = Math.sin(psi);
		Gerade g1 = g.clone();
		// Line parallel to g through the end of the minor semi-axis, (x - b sinPsi, y + b cosPsi).
		g1.setC(-(g1.getA() * (x - b * sinPsi) + g1.getB() * (y + b * cosPsi)));
		Gerade g2;
		try {
			// Line along the major axis.
			g2 = GeradeUtils.makeGd1(x, y, x + cosPsi, y + sinPsi);
		} catch (Exception exc) {
			return null;
		}
		Punkt p2 = new Punkt();
		Punkt p1 = GeradeUtils.sGerGer(g1, g2);
		if (p1 != null) {
			p2.setValues(x - a * sinPsi, y + a * cosPsi);
			try {
				g1 = GeradeUtils.makeGd1P(p1, p2);
			} catch (Exception exc) {
				return null;
			}
			p1.setValues(x, y);
			g2 = GeradeUtils.lot(p1, g1);
			p2 = g2.getP2();
			Kreis k = new Kreis(e.getCentre(), a);
			List<Punkt> punkte = GeradeUtils.sGerKr(g2, k, xmin, xmax, ymin,ymax);
			p1 = compS(e.getCentre(), psi, b / a, punkte.get(0));
			p2 = compS(e.getCentre(), psi, b / a, punkte.get(1));
			return punkte;
		} else {
			// g1 has no intersection with the major axis, so the contacts lie at the ends of the
			// minor axis.
			List<Punkt> punkte = new ArrayList<Punkt>();
			punkte.add(new Punkt (x - b * sinPsi, y + b * cosPsi));
			punkte.add(new Punkt( x + b * sinPsi, y - b * cosPsi));
			return punkte;
		}
	}


	private static  List<Punkt> sGerElH(double ag, double bg, double cg, double xm, double ym,
			double a, double b, double psi) {
		// see sGerEl
		List<Punkt> result= new ArrayList<Punkt>();
		
		double si = Math.sin(psi);
		double co = Math.cos(psi);
		// Putting the rotated point (a cos t, b sin t) into the line equation gives alpha·cos t +
		// beta·sin t + gamma = 0. A null solution means no intersection and an empty list.
		double alpha = (co * ag + si * bg) * a;
		double beta = (co * bg - si * ag) * b;
		double gamma = ag * xm + bg * ym + cg;
		Map<String, Double> trigoQuad = Utils.trigoQuad(alpha, beta, gamma);
		if(trigoQuad == null) return result;
		
		double cos1 = a * trigoQuad.get("cos1"); 
		double sin1 = b * trigoQuad.get("sin1");
		double x1 = xm + co * cos1 - si * sin1;
		double y1 = ym + si * cos1 + co * sin1;
		
		result.add(new Punkt(x1, y1));
		
		double cos2 = a * trigoQuad.get("cos2"); 
		double sin2 = b * trigoQuad.get("sin2");
		
		double x2 = xm + co * cos2 - si * sin2;
		double y2 = ym + si * cos2 + co * sin2;
		result.add(new Punkt(x2,y2));
		
		return result;
	}

	
	/**
	 * Returns the points where an ellipse intersects with a straight line.
	 * 
	 * @param g the line
	 * @param e the ellipse
	 * @return the points of intersection
	 */
	public static  List<Punkt> sGerEl(Gerade g, Elipse e) {
		return sGerElH(g.getA(), g.getB(), g.getC(), e.getCentre().getX(), e
				.getCentre().getY(), e.getA(), e.getB(), e.getDreh());
	}

	/**
	 * Return a point of a ellipsoid.
	 * 
	 * @param phi
	 *            , angle (radian)
	 * @param e
	 *            , ellipsoid
	 * 
	 * @return the calculated point.
	 */
	public static Punkt pointFromE(double phi, Elipse e) {
		double c = e.getA() * Math.cos(phi);
		double s = e.getB() * Math.sin(phi);
		double si = Math.sin(e.getDreh());
		double co = Math.cos(e.getDreh());
		double x = e.getCentre().getX() + co * c - si * s;
		double y = e.getCentre().getY() + si * c + co * s;
		return new Punkt(x, y);
	}
	

	public static Punkt rotate(Elipse e, Punkt v) {
		// TODO: include into {@link Transformation}
		double cosPsi = Math.cos(-e.getDreh());
		double sinPsi = Math.sin(-e.getDreh());
		Punkt rotP = new Punkt(cosPsi * v.getX() + sinPsi * v.getY(), -sinPsi * v.getX() + cosPsi * v.getY());
		return rotP;
	}

	/**
	 * Return a point of a ellipsoid.
	 * 
	 * @param t
	 *            , the angle (radian), for which the coordinates of the curve
	 *            points are intended.
	 * @param e
	 *            , ellipsoid
	 * @return the calculated point on the curve
	 */
	// TODO: Kann eliminiert werden und durch ElipseDrawService.curveValue
	// ersetzt werden
	public static Punkt curveValue(Elipse e, double t) {
		Punkt xh = rotate(e,new Punkt(e.getA() * Math.cos(t), e.getB() * Math.sin(t)));
		xh = PunktUtils.add(xh, e.getCentre());
		return xh;
	}

	/**
	 * Return a point of a ellipsoid.
	 * 
	 * @param t
	 *            , the angle (radian), Return the coordinates of the curve
	 *            points according to the specified parameter.
	 * @param e
	 *            , ellipsoid
	 * @param tv
	 *            , the tangent vector
	 * @param ta
	 *            , the second derivative with respect to the angle
	 * @return the calculated point on the curve
	 */
	// TODO: Kann eliminiert werden und durch ElipseDrawService.curveValue
	// ersetzt werden
	public static Punkt curveValue(Elipse e, double t, Punkt tv, Punkt ta) {

		double c = Math.cos(t);
		double s = Math.sin(t);
		tv.setValues(rotate(e,new Punkt(-e.getA() * s, e.getB() * c)));
		// The second derivative equals minus the offset of the point from the centre.
		ta.setValues(rotate(e,new Punkt(- e.getA() * c, - e.getB() * s)));
		Punkt xh = rotate(e,new Punkt(e.getA() * c, e.getB() * s));
		xh.add(e.getCentre());
		return xh;
	}

	/**
	 * Return a point of a ellipsoid.
	 * 
	 * @param t
	 *            , the angle (radian), Return the coordinates of the curve
	 *            points according to the specified parameter.
	 * @param e
	 *            , ellipsoid
	 * @param tv
	 *            , the tangent vector
	 * @return the calculated point on the curve
	 */
	// TODO: Kann eliminiert werden und durch ElipseDrawService.curveValue
	// ersetzt werden
	public static Punkt curveValue(Elipse e, double t, Punkt tv) {
		
		double c = Math.cos(t);
		double s = Math.sin(t);
		tv.setValues(rotate(e,new Punkt(-e.getA() * s, e.getB() * c)));
		Punkt xh = rotate(e,new Punkt(e.getA() * c, e.getB() * s));
		xh.add(e.getCentre());
		return xh;
	}

	/**
	 * Return both points of contact for the tangents to an elipsoid
	 * parallel to the line g.
	 * 
	 * @param e
	 *            , ellipsoid
	 * @param g
	 *            , line giving the direction of the tangents
	 * @param plxmin
	 *            , min value of x
	 * @param plxmax
	 *            , max value of x
	 * @param plymin
	 *            , min value of y
	 * @param plymax
	 *            , max value of y
	 * @return the calculated points.
	 * @throws Exception
	 */
	public Punkt[] linTan(Elipse e, Gerade g, double plxmin, double plxmax,
			double plymin, double plymax) throws Exception {

		// Compression factor from the circle of radius a back to the ellipse; a must be non-zero.
		double h = e.getB() / e.getA();
		double cosPsi = Math.cos(e.getDreh());
		double sinPsi = Math.sin(e.getDreh());
		Gerade g1 = g.clone();
		g1.setC(-(g1.getA() * (e.getCentre().getX() - e.getB() * sinPsi) + g1
				.getB() * (e.getCentre().getY() + e.getB() * cosPsi)));

		Gerade g2 = GeradeUtils.makeGd1(e.getCentre().getX(), e.getCentre().getY(), e
				.getCentre().getX()
				+ cosPsi, e.getCentre().getY() + sinPsi);

		Punkt p1 = GeradeUtils.sGerGer(g1, g2);
		Punkt p2;
		if (p1 != null) {
			p2 = new Punkt(e.getCentre().getX() - e.getA() * sinPsi, e.getCentre().getY() + e.getA()	* cosPsi);

			g1 = GeradeUtils.makeGd1P(p1, p2);
			p1 = e.getCentre().clone();

			g2 = GeradeUtils.lot(p1, g1);

			// hk=a; erstellen eines Kreises
			Kreis k = new Kreis(e.getCentre().clone(), e.getA());

			Punkt[] sPunkte = KreisUtils.sGerKr(g2, k, plxmin, plxmax, plymin,plymax);
			// Unlike the static compS, this returns a new point and leaves p unchanged.
			p1 = compS(h, e, sPunkte[0], sinPsi, cosPsi); 
			p2 = compS(h, e, sPunkte[1], sinPsi, cosPsi);

		}// ENDE if(p1!=NULL)
		else {
			p1 = new Punkt(e.getCentre().getX() - e.getB() * sinPsi, e.getCentre().getY() + e.getB() * cosPsi);
			p2 = new Punkt(e.getCentre().getX() + e.getB() * sinPsi, e.getCentre().getY() - e.getB() * cosPsi);
		}
		Punkt[] punkte = new Punkt[2];
		punkte[0] = p1;
		punkte[1] = p2;
		return punkte;
	}

	/**
	 * Project the point p onto the axis of the ellipse and scale its distance
	 * to that axis by h (the same method as compS).
	 * 
	 * @param h
	 *            , scaling factor
	 * @param e
	 *            , ellipse
	 * @param p
	 *            , point
	 * @param sinPsi
	 *            , sine of the axis angle
	 * @param cosPsi
	 *            , cosine of the axis angle
	 * @return the calculated point.
	 */
	public Punkt compS(double h, Elipse e, Punkt p, double sinPsi, double cosPsi) {
		double t = -(sinPsi * (e.getCentre().getY() - p.getY()) + cosPsi
				* (e.getCentre().getX() - p.getX()));
		double x1 = e.getCentre().getX() + t * cosPsi;
		double y1 = e.getCentre().getY() + t * sinPsi;
		return new Punkt(x1 + h * (p.getX() - x1), y1 + h * (p.getY() - y1));
	}

	/**
	 * 
	 * @param angle
	 * @param si
	 * @param co
	 * @param p
	 * @param e
	 * @return a new ellipsoid which is rotated about the specified angle, and all the defined data 
	 */
	public static Elipse rotEl(double angle, double si, double co, Punkt p, Elipse e) {
		// The centre is moved with the given si, co and p, while angle is only added to dreh.
		// Callers must pass the sine and cosine of angle so that the centre and the axes turn
		// together.
		Punkt center = PunktUtils.rotPKt(si, co, p, e.getCentre());
		Elipse result = e.clone();
		result.setCentre(center);
		result.setDreh(result.getDreh()+angle);
		return result;
	}

}
