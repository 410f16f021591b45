package de.obledor.igpm.jCAG.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Hilfsmethoden für Geraden.
 */

public class GeradeUtils {

	private static final double EPSLOC = 1e-10;

	/**
	 * Erzeugt eine Gerade, die durch die 2 Punkte p1 und p2 geht
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return Neu Erzeugte Gerade, die durch die zwei Punkte geht.
	 * @throws Exception
	 */
	public static Gerade makeGd1(double x1, double y1, double x2, double y2) throws Exception{
		// The normal (a, b) is perpendicular to p2 - p1. It is divided by Utils.norm unless that
		// is below 1e-12, in which case a, b and c stay unscaled.
		double epsLoc = 1e-12;
		double a,b,c,h;
		a = y2 - y1;
		b = x1 - x2;
		c = -a * x1 - b * y1;
		h = Utils.norm(a,b);
		if (!(h < epsLoc)){
			a /= h;
			b /= h;
			c /= h;
		}
		Gerade g = new Gerade();
		g.setA(a);
		g.setB(b);
		g.setC(c);
		return g;
	}

	/**
	 * Erzeugt eine Gerade mit 2 übergebenen Punkten.
	 * Die Parameter a,b,c werden mittels Punkt1 und Punkt2 bestimmt
	 * p1,p2 sind Exakt die übergebenen Parameter, also nicht gleich a,b,c.
	 *
	 * @param p1
	 * @param p2
	 * @return
	 * @throws Exception
	 **/
	public static Gerade makeGd1P(Punkt p1, Punkt p2) throws Exception{
		Gerade g = makeGd1(p1.getX(), p1.getY(), p2.getX(), p2.getY());
		// These are copies, unlike in checkPoiOnLin, so later changes to the passed points do not
		// move the segment.
		g.setP1(p1.clone());
		g.setP2(p2.clone());
		g.setKenn(0);
		g.setClip(2);
		return g;
	}

	/**
	 * Berechnet den Geradenschnittpunkt.
	 * Berechnet den Schnittpunkt zweier Geraden, die nicht parallel sind.
	 * a,b,c sind die Parameter der Geraden.
	 * @param g1 Geradenparamter
	 * @param g2 Geradenparamter
	 * @return Geradenschnittpunkt.
	 */
	public static Punkt sGerGer(Gerade g1, Gerade g2){
		double epsLoc = 1e-6;
		// Cramer's rule. Returns null when |det| < 1e-6, i.e. the lines are parallel or nearly so.
		// Example: x=1 (1,0,-1) and y=2 (0,1,-2) give det 1 and the point (1,2).
		double det = g1.getA() * g2.getB() - g1.getB() * g2.getA();
		if (Math.abs(det) < epsLoc){
			return null;
		}
		double x = (g1.getB() * g2.getC() - g1.getC() * g2.getB()) / det;
		double y = (g1.getC() * g2.getA() - g1.getA() * g2.getC()) / det;
		return new Punkt(x, y);
	}


	/**
	 * Überprüft den Punkt auf der Geraden 
	 * @param p Punkt
	 * @param g Gerade
	 */
	public static void checkPoiOnLin(Punkt p, Gerade g){
		double h, h1, h2;

		// The segment only grows. The first two points become p1 and p2. After that a point
		// replaces an end only if it lies outside the current segment, so the two points farthest
		// apart are kept. p is stored as is, not copied.
		switch(g.getClip()){
		case 0:
			g.setClip(1);
			g.setP1(p);
			break;
		case 1:
			g.setClip(2);
			g.setP2(p);
			break;
		case 2:
			h = PunktUtils.distanceP(g.getP1(), g.getP2());
			h1= PunktUtils.distanceP(p, g.getP1());
			h2 = PunktUtils.distanceP(p, g.getP2());
			// p is farther from p1 than p2 is, so it replaces the end nearer to it.
			if (h1 > h){
				if (h1 > h2)
					g.setP2(p);
				else g.setP1(p);
			}else if (h2 > h){
				// p is farther from p2 than p1 is, so it becomes the new p1.
				g.setP1(p);
			}
			break;
		default:break;

		}
	}
	/**
	 * Erzeugt Gerade, die zu einer gegebenen, durch den Punkt p geht und deren Richtung
	 * sich aus der Richtung der gegebenen durch Drehung um r Grad ergibt.
	 * @param g OriginalGerade
	 * @param r in Grad
	 * @param p Drehpunkt
	 * @return Neue Gerade
	 */
	public static Gerade computeLiA(Gerade g, double r, Punkt p){
		double a,b,c;   //von der neuen Geraden

		// Converts degrees to radians. Rotating the normal (a, b) by phi keeps its length, and c
		// makes the line pass through p.
		double phi = r * 2 * Math.PI / 360;
		double sa = Math.sin(phi);
		double ca = Math.cos(phi);

		a = ca *g.getA() - sa * g.getB();
		b = sa * g.getA() + ca * g.getB();
		c = -(a * p.getX() + b * p.getY());

		Gerade result = new Gerade();
		result.setA(a);
		result.setB(b);
		result.setC(c);
		result.setP1(p.clone());
		result.setClip(1);
		result.setKenn(0);

		return result;
	}

	/**
	 * Geradenparameter
	 * @param g 
	 * @param x
	 * @return Teil der Geradenbestimmung
	 */
	private static double compPartGdY(Gerade g,double x){
		// Solves the line equation for y at the given x, dividing by b.
		return -(g.getC() + g.getA() * x) / g.getB();
	}

	/**
	 * Geradenparameter
	 * @param g 
	 * @param y
	 * @return Teil der Geradenbestimmung
	 */
	private static double compPartGdX(Gerade g,double y){
		return -(g.getC() + g.getB() * y) / g.getA();
	}

	/**
	 * Bestimme Koordinaten der Endpunkte einer Geraden mit variablem Gradienten für ein Rechteck.
	 * @param g Die Geraden
	 (xmin,ymax)          p2                    (xmax,ymax)
	 *
	 * p1                                               p3
	 * du.xmin, du.xmax,    (xmin,ymin)          p4
	 * du.ymin, du.ymax     (xmax,ymin)
	 *
	 * @return double array
	 */
	public static double[] compPartGd(Gerade g, double xmin, double xmax, double ymin,double ymax){
		// Returns {x1, y1, x2, y2}. With a unit normal, |a| < 0.7 means |b| > 0.71, so y is solved
		// at xmin and xmax; otherwise x is solved at ymin and ymax. This avoids dividing by a
		// small coefficient. The points need not lie inside the rectangle.
		double[] result = new double[4];
		/* Finde ersten Punkt */
		if (Math.abs(g.getA()) < 0.7){
			/* bestimme X=0 */
			result[0] = xmin; //linke kante
			result[1] = compPartGdY(g, result[0]); // oben
			result[2] = xmax; //rechte kante
			result[3] = compPartGdY(g, result[2]); // unten
		}else{
			/* g.a != 0, bestimme Y == 0 */
			result[1] = ymin; //untere kante
			result[0] = compPartGdX(g, result[1]); //links
			result[3] = ymax; //obere Kante
			result[2] = compPartGdX(g, result[3]); //rechts
		}
		return result;
	}

	/**
	 * wrapper für compPartGd. Liefert die zwei bestimmten Punkte für eine Gerade mit variablem Gradienten zurück.
	 * @param g
	 * @param xmin
	 * @param xmax
	 * @param ymin
	 * @param ymax
	 * @return Array mit 2 Punkten
	 */
	public static Punkt[] compPartGdP(Gerade g,double xmin, double xmax, double ymin,double ymax){
		Punkt[] result = new Punkt[2];
		double[] values = compPartGd(g,xmin, xmax, ymin, ymax);
		result[0] = new Punkt(values[0], values[1]);
		result[1] = new Punkt(values[2], values[3]);
		return result;
	}

	/**
	 * Sucht 2 Punkte auf einer Geraden
	 * @return 2 Punkt auf Gerade
	 */
	public static Punkt[] twoPointsOnLine(Gerade g){
		Punkt p1,p2;
		double x1,y1,x2,y2;
		// Assumes a unit normal. Then (-c*a, -c*b) is the foot of the perpendicular from the
		// origin, and the second point is one unit along (b, -a). Example: y=2 (0,1,-2) gives
		// (0,2) and (1,2).
		x1 = -g.getC() * g.getA();
		y1 = -g.getC() * g.getB();
		p1 = new Punkt(x1, y1);
		x2 = x1 + g.getB();
		y2 = y1 - g.getA();
		p2 = new Punkt(x2, y2);
		Punkt[] result = {p1,p2};
		return result;
	}

	/**
	 * Schnitt der Geraden durch zwei Punkte mit einem Kreis.
	 * Liefert keinen oder zwei Schnittpunkte.
	 * @param x1 Startpunkt x
	 * @param y1 Startpunkt y
	 * @param x2 Endpunkt x
	 * @param y2 Endpunkt y
	 * @param xm kreismittelpunkt x
	 * @param ym kreismittelpunkt y
	 * @param r Kreisradius
	 * @return Schnittpunkte
	 */

	public static List<Punkt> sGerKrH(double x1, double y1, double x2, double y2, double xm, double ym, double r) {
		double epsLoc = EPSLOC;
		List<Punkt> schnittpunkte = new ArrayList<Punkt>();
		double a,b,c,d,e,f,xs1,xs2,ys1,ys2;
		a = x1 - xm;
		b = x2 - x1;
		c = y1 - ym;
		d = y2 - y1;
		e = Utils.sqr(b) + Utils.sqr(d);
		if (e < epsLoc){
			// beide Punkte sind identisch
			return schnittpunkte;
		}
		// f is the t of the point on P1 + t*(P2 - P1) nearest the centre, and it must use c before
		// c is reused. c then holds (|P1 - M|^2 - r^2) / e, and e the discriminant.
		f = -(a*b+c*d) / e;
		c = (Utils.sqr(a) + (c-r)*(c+r)) / e;
		e = Utils.sqr(f) - c;
		// A near-tangent line yields two equal points, so the list always has 0 or 2 entries.
		if (Math.abs(e) < epsLoc)
			e = 0;
		if (e < 0.0){
			return schnittpunkte;
		}

		e = Math.sqrt(e);

		a = f + e;
		c = f - e;

		// Example: P1=(-2,0), P2=(2,0), centre (0,0), r=1 give t = 0.75 and 0.25, i.e. (1,0) and
		// (-1,0).
		xs1 = x1 + a *b;
		ys1 = y1 + a * d;
		schnittpunkte.add(new Punkt(xs1, ys1));

		xs2 = x1 + c * b;
		ys2 = y1 + c * d;
		schnittpunkte.add(new Punkt(xs2, ys2));

		return schnittpunkte;
	}

	/**
	 * Überladener Wrapper für sGerKrH
	 * @param gP1
	 * @param gP2
	 * @param center
	 * @param radius
	 * @return
	 */
	public static List<Punkt> sGerKrP(Punkt gP1, Punkt gP2, Punkt center, double radius) {
		return sGerKrH(gP1.getX(), gP1.getY(), gP2.getX(), gP2.getY(), center.getX(), center.getY(), radius);
	}


	/**
	 * Schnitt von Gerade mit variablem Gradienten und einem Kreis.
	 * Liefert keinen oder zwei Schnittpunkte.
	 *
	 * @param g Gerade
	 * @param k Kreis
	 */
	public static List<Punkt> sGerKr(Gerade g,Kreis k,double xmin, double xmax, double ymin, double ymax){
		Punkt[] punkte;
		double epsLoc = EPSLOC;
		punkte = compPartGdP(g,xmin, xmax, ymin, ymax);
		// Coinciding ends give sGerKrH no direction, so other points on the line are used instead.
		if (PunktUtils.distanceP(punkte[0], punkte[1]) < epsLoc){
			punkte = twoPointsOnLine(g);
		}
		return sGerKrP(punkte[0], punkte[1], k.getCentre(), k.getRadius());
	}

	/**
	 * Lotgerade auf eine gegebene Gerade
	 * @param p Ausgangspunkt
	 * @param g Zielgerade
	 * @return Lotgerade
	 */
	public static Gerade lot(Punkt p, Gerade g){

		double a,b,c,h;
		// The normal (-b, a) makes the new line perpendicular to g, through p. After scaling, c is
		// never negative. The foot p1 is null if sGerGer finds the lines parallel.
		a = -g.getB();
		b = g.getA();
		c = -(a * p.getX() + b * p.getY());
		h = Utils.norm(a, b);
		if (c < 0.0)
			h = -h;
		a /= h;
		b /= h;
		c /= h;
		Gerade g1 = new Gerade();
		g1.setA(a);
		g1.setB(b);
		g1.setC(c);
		Punkt p1 = sGerGer(g, g1);
		g1.setKenn(0);
		g1.setClip(2);
		g1.setP1(p.clone());
		g1.setP2(p1);
		return g1;
	}

	private static double[] trigoQuad(double a, double b, double c){
		double epsLoc = EPSLOC;
		// Solves a*cos t + b*sin t + c = 0 and returns {cos1, sin1, cos2, sin2}. It returns null
		// when c^2 exceeds a^2 + b^2 beyond the tolerance. Near-tangent cases give two equal
		// solutions.
		double a2pb2 = a * a + b * b;
		double wurz = a2pb2 - c * c;
		if (Math.abs(wurz) < epsLoc){
			wurz = 0;
		}
		if (wurz < 0){
			return null;
		}
		wurz = Math.sqrt(wurz);
		double mac = -a * c;
		double mbc = -b * c;
		double bw = b * wurz;
		double aw = a * wurz;

		double cos1 = (mac + bw) / a2pb2;
		double sin1 = (mbc - aw) / a2pb2;
		double cos2 = (mac - bw) / a2pb2;
		double sin2 = (mbc + aw) / a2pb2;
		double[] result = new double[4];
		result[0] = cos1;
		result[1] = sin1;
		result[2] = cos2;
		result[3] = sin2;

		return result;
	}


	/**
	 * Berechnet den Schnitt von Gerade mit einer Ellipse.
	 * @param ag Geradenparameter
	 * @param bg Geradenparameter
	 * @param cg Geradenparameter
	 * @param xm x-Koordinate des Ellipsenmittelpunkts
	 * @param ym y-Koordinate des Ellipsenmittelpunkts
	 * @param a A-Radius
	 * @param b B-Radius
	 * @param psi Drehung der Ellipse gegen Uhrzeigersinn (in Bogenmass)
	 * @return
	 */
	public static List<Punkt> sGerElH(double ag,double bg,double cg,double xm,double ym, double a,double b,double psi){
		List<Punkt> result = new ArrayList<Punkt>();
		double si = Math.sin(psi);
		double co = Math.cos(psi);
		double alpha,beta,gamma;
		// For ellipse points M + R(psi)*(a*cos t, b*sin t), the line equation becomes alpha*cos t
		// + beta*sin t + gamma = 0. Gives no points or two, which are equal when tangent.
		alpha = (co * ag + si * bg) * a;
		beta = (co * bg - si * ag) * b;
		gamma = ag * xm +bg * ym + cg;
		double[] trigoQuad = trigoQuad(alpha, beta, gamma);
		if (trigoQuad == null)
			return result;
		double cos1 = trigoQuad[0];
		double sin1 = trigoQuad[1];
		double cos2 = trigoQuad[2];
		double sin2 = trigoQuad[3];
		cos1 = a * cos1;
		sin1 = b * sin1;
		double x1 = xm + co * cos1 - si * sin1;
		double y1 = ym + si * cos1 + co * sin1;
		Punkt p1 = new Punkt(x1, y1);
		result.add(p1);
		cos2 = a * cos2;
		sin2 = b * sin2;
		double x2 = xm + co * cos2 - si * sin2;
		double y2 = ym + si * cos2 + co * sin2;
		Punkt p2 = new Punkt(x2, y2);
		result.add(p2);
		return result;
	}

	/**
	 * Berechnet den Schnitt von Gerade mit einer Ellipse
	 * @param g Geradenparameter
	 * @param e Ellipse
	 */
	public static List<Punkt> sGerEl(Gerade g, Elipse e){
		return sGerElH(g.getA(), g.getB(), g.getC(), e.getCentre().getX(), e.getCentre().getY(), e.getA(), e.getB(), e.getDreh());
	}


	/**
	 * Liefer Vorzeichen des werten der eingesetzten Geradengleichung.
	 * @param g Gerade
	 * @param p Wert der eingesetzt wird
	 * @return Vorzeichen
	 */
	public static double getSign(Gerade g, Punkt p){
		// Signed value that is 0 on the line; with a unit normal it is the signed distance.
		return g.getA() * p.getX() + g.getB() * p.getY() + g.getC();
	}

	/**
	 * Erzeugt eine gedrehte Gerade.
	 * Es ergibt sich eine Gerade, die durch p verläuft, deren Richtung sich
	 * aus der Richtung der gegebenen mittels der gegebenen Drehung ergibt.
	 * Die Werte si und co sind Drehsinus und Cosinus.
	 * @param si
	 * @param co
	 * @param p Drehpunkt
	 * @param g Gradgerade
	 * @return gedrehte Gerade
	 */
	public static Gerade rotGd(double si, double co, Punkt p, Gerade g){
		// lot supplies the foot ph of p on g, which is rotated about p to derive the new c. clip,
		// p1 and p2 stay as lot set them and are not rotated.
		Gerade result = GeradeUtils.lot(p, g);
		Punkt ph = GeradeUtils.sGerGer(g, result);

		result.setA(co * g.getA() - si * g.getB());
		result.setB(si * g.getA() + co * g.getB());
		ph = PunktUtils.rotPKt(si, co, p , ph);
		result.setC(-(result.getA() * ph.getX() + result.getB() * ph.getY()));
		return result;
	}
}
