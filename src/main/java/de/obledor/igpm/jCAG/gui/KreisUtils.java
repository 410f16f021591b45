package de.obledor.igpm.jCAG.gui;

import java.util.ArrayList;
import java.util.List;

public class KreisUtils {
	
	/** L&auml;nge des Kontrollpunkts f&uuml;r kubische Bezierdarstellung.
	*/
	public static final double	CMLEN2 = 0.075; 	
	
	/**
	 * x(phi) = cx + r*cos(phi)
	 * y(phi) = cy + r*sin(phi)
	 * 
	 * @param phi
	 * @param k (cx, cy, r)
	 * @return (x(phi), y(phi))
	 */
	public static Punkt pointFromK(double phi, Kreis k) {
		double x = k.getCentre().getX() + k.getRadius() * Math.cos(phi);
		double y = k.getCentre().getY() + k.getRadius() * Math.sin(phi);
		return new Punkt(x, y);
	}

    /**
     * Derivative of pointFromK with respect to phi; its length equals the radius.
     */
    public static Punkt tangentValue(Kreis k, double t) {
        return new Punkt(-k.getRadius() * Math.sin(t), k.getRadius() * Math.cos(t));
    }

    public static List<Punkt> poiTan(Punkt p, Kreis k) {
            // punkte der Tangenten berechnen, welche einen gemeinsamen Punkt p enthählt.
            // es gibt immer zwei Schnittpunkte ausser wenn der Punkt auf dem Kreis liegt,
            // dann ist da nur einen brauchbare Lösung.

        double epsLoc = 1E-10;

            // Pr&uuml;fe, ob p auf Kreis liegt

        if (Math.abs(PunktUtils.distanceP(k.getCentre(), p) - k.getRadius()) < epsLoc){
            // Here p lies on the circle within 1e-10. A point one unit from p along (sin h, -cos
            // h) is returned twice as the same object, so changing one entry changes the other.
            double h = Utils.drehWinkel(p, k.getCentre());
            Punkt p1 = p.clone();
            p1.add(Math.sin(h), - Math.cos(h));

            List<Punkt> punkte = new ArrayList();
            punkte.add(p1); // derselbe Punkt zweimal
            punkte.add(p1);
            return punkte;
        }

            // Hilfskreis um den Mittelpunkt zwischen Kreismittelpunkt und p
        Punkt ph = k.getCentre().clone();
        ph.add(p);
        ph.mul(0.5);
        Kreis kh = new Kreis(ph, PunktUtils.distanceP(k.getCentre(), ph) );
        return sKrKr(k, kh);
    }

    /**
     * Returns either no points or exactly two.
     */
    private static List<Punkt> sKrKrH
    		(double xm1, double ym1, double r1, 
             double xm2, double ym2, double r2) {

        double epsLoc = 1E-8;
        List<Punkt> schnittpunkte = new ArrayList();

        // Subtracting the two circle equations gives the line 2(xm1 - xm2)x + 2(ym1 - ym2)y = h,
        // which holds both intersection points.
        double h = (xm1 - xm2) * (xm1 + xm2) + (ym1 - ym2) * (ym1 + ym2) + (r2 - r1) * (r2 + r1);
        // If the centres are within 1e-8 in both coordinates, no points are returned. If the
        // centres lie one above the other, the line is horizontal, so y is fixed and x comes from
        // circle 1.
        if (Math.abs(xm2 - xm1) < epsLoc) {
            if (Math.abs(ym2 - ym1) < epsLoc) {
                return schnittpunkte;
            }
                // y muss konstant sein y = 0.5*h/(ym1-ym2), einsetzen in Kreisgleichung 1 und x errechnen
            double y1 = h * 0.5 / (ym1 - ym2);
            double y2 = y1;

            double[] quadGlX = Utils.quadGl(1.0, -2.0 * xm1, Utils.sqr(xm1) + y1 * (y1 - 2.0 * ym1) + (ym1 - r1) * (ym1 + r1));
            if (quadGlX == null){
                return schnittpunkte;
            }
            schnittpunkte.add(new Punkt(quadGlX[0], y1));
            schnittpunkte.add(new Punkt(quadGlX[1], y2));
        } else {
            //x = a*y + b in Formeln einsetzen:
            double a = (ym2 - ym1) / (xm1 - xm2);
            double b = h * 0.5 / (xm1 - xm2);
            //Quadratische Gleichung lösen:
            double[] quadGlY = Utils.quadGl(Utils.sqr(a) + 1.0, 2.0 * (a * (b - xm1) - ym1),
                    Utils.sqr(b - xm1) + (ym1 - r1) * (ym1 + r1));
            if (quadGlY == null) {
                return schnittpunkte;
            }
            double x1 = a * quadGlY[0] + b;
            double x2 = a * quadGlY[1] + b;
            schnittpunkte.add(new Punkt(x1, quadGlY[0]));
            schnittpunkte.add(new Punkt(x2, quadGlY[1]));
        }
        return schnittpunkte;
    }

   public static List<Punkt> sKrKr(Kreis k1, Kreis k2) {
       return sKrKrH(k1.getCentre().getX(),k1.getCentre().getY(),k1.getRadius(),k2.getCentre().getX(),
           k2.getCentre().getY(),k2.getRadius());
   }



    /*
    Schnitt einer Gereade durch die Punkte x1 und x2 mit dem Kreis, welcher Mittelpunkt (xm,ym) und Radius r hat
    */
    public static Punkt[] sGerKrH(double x1, double y1, double x2, double y2, double xm, double ym, double r) {

        double epsLoc = 1E-10;

        // The line is (x1, y1) + t*(b, d), where t = 0 and t = 1 give the input points.
        // Substituting into the circle and dividing by e = |(b, d)|^2 gives t^2 - 2f*t + c = 0.
        double a = x1 - xm;
        double b = x2 - x1;
        double c = y1 - ym;
        double d = y2 - y1;
        double e = Utils.sqr(b) + Utils.sqr(d);
        if (e < epsLoc) {
            return null;
        }
        double f = -(a * b + c * d) / e;
        c = (Utils.sqr(a) + (c - r) * (c + r)) / e;
        e = Utils.sqr(f) - c;
        // A discriminant within 1e-10 of zero counts as a tangent and gives two equal points. A
        // negative one gives null.
        if (Math.abs(e) < epsLoc) {
            e = 0.0;
        }
        if (e < 0.0) {
            return null;
        }
        e = Math.sqrt(e);
        a = f + e;
        c = f - e;
        double xs1 = x1 + a * b;
        double ys1 = y1 + a * d;
        double xs2 = x1 + c * b;
        double ys2 = y1 + c * d;

        Punkt[] schnittpunkte = new Punkt[2];
        schnittpunkte[0] = new Punkt(xs1, ys1);
        schnittpunkte[1] = new Punkt(xs2, ys2);

        return schnittpunkte;
    }

    public static Punkt[] sGerKrP(Punkt gP1, Punkt gP2, Punkt centre, double radius) {
        return sGerKrH(gP1.x, gP1.y, gP2.x, gP2.y, centre.x, centre.y, radius);
    }

    /*
    ermittelt zwei Punkte der Gerde
    */
    private static List<Punkt> twoPointsOnLine(Gerade g) {
    	// -C*a,-C*b liegt auf Gerade
    	// verschiebe in +-(-B,A) Richtung
    	
        List<Punkt> punkte = new ArrayList<Punkt>();
        // (B, -A) is perpendicular to (A, B), so the second point stays on the line.
        double x = -g.getC() * g.getA();
        double y = -g.getC() * g.getB();
        punkte.add(new Punkt(x, y));

        double x2 = x + g.getB();
        double y2 = y - g.getA();
        punkte.add(new Punkt(x2, y2));

        return punkte;
    }


  /* Schnitt einer Gereade mit dem Kreis k
     plz(min/max) sind die plots Grenzen
  */
    public static Punkt[] sGerKr(Gerade g, Kreis k, double plxmin, double plxmax, double plymin, double plymax) {

        double epsLoc = 1E-10;

        // Uses the points where the line meets the plot bounds. If they coincide, two points built
        // from the line coefficients are used instead.
        List<Punkt> punkte = compPartGdP(g, plxmin, plxmax, plymin, plymax);

        if (PunktUtils.distanceP(punkte.get(0), punkte.get(1)) < epsLoc) {
            punkte = twoPointsOnLine(g);
        }
        return sGerKrP(punkte.get(0), punkte.get(1), k.getCentre(), k.getRadius());
    }

    private static double compPartGdY(Gerade g, double x) {
        return -(g.getC() + g.getA() * x) / g.getB();
    }

    private static double compPartGdX(Gerade g, double y) {
        return -(g.getC() + g.getB() * y) / g.getA();
    }

    private static List<Punkt> compPartGdP(Gerade g, double plxmin, double plxmax, double plymin, double plymax) {
        List<Punkt> punkte = new ArrayList();
        double x1, y1, x2, y2;
        // Solves for y when the x coefficient is small and for x otherwise, which keeps the
        // divisor away from zero when (A, B) has unit length.
        if (Math.abs(g.getA()) < 0.7) {
            x1 = plxmin;
            y1 = compPartGdY(g, x1);
            x2 = plxmax;
            y2 = compPartGdY(g, x2);
        } else {
            y1 = plymin;
            x1 = compPartGdX(g, y1);
            y2 = plymax;
            x2 = compPartGdX(g, y2);
        }
        punkte.add(new Punkt(x1, y1));
        punkte.add(new Punkt(x2, y2));
        return punkte;
    }


    // brauche nur die Parameterwerte fuer die Positio des Schnittpunkts
    public static double[] intersecCirEll(Kreis ci0, Elipse el1, double t0, double t1){
     // Newton iteration on circle(t0) = ellipse(t1), starting from the given parameters. Each step
     // is capped at length 1 in parameter space, with at most 30 steps. Returns null on parallel
     // tangents or when the steps run out.
     double epsLoc = 1E-7;
     double maxStep = 1;
     int maxCount = 30;

    Punkt dx = new Punkt(); //tangente Ableitung auf dem Kreis
    Punkt dy = new Punkt(); // Ableitung auf der Ellipse
    Punkt duv = new Punkt(); // die Differenz der Parameter
    Punkt x0,y0;

    double norm_duv = 1.0;

    while ((maxCount > 0) && (norm_duv > epsLoc)) {
            --maxCount;

            //compute the Schnittpunkt
            x0 = curveValue(ci0, t0, dx);
            y0 = ElipseUtils.curveValue(el1, t1, dy);

            //this can be done with the normal equations
            duv = tangentIntersec(x0, dx, y0, dy);
            if (duv == null) {
                return null;
            }

            norm_duv = PunktUtils.norm(duv);
            if (norm_duv > maxStep) {
                duv.mul(maxStep/norm_duv);  //adjust length
            }
            t0 = t0 + duv.getX();
            t1 = t1 + duv.getY();
        }
        if (norm_duv > epsLoc) {
            return null;	// no convergence
        }

        double t[] = new double[2];
        t[0]=t0;
        t[1]=t1;

        return t;
    }

    



	/**
	 * 
	 * @param k (cx, cy, r)
	 * @param t phi
	 * @param v _out_ (-r*sin(phi), r*cos(phi))
	 * @return (r*cos(phi), r*sin(phi)) + (cx, cy)
	 */
	public static Punkt curveValue(Kreis k, double t, Punkt v) {
		double c = Math.cos(t);
		double s = Math.sin(t);
		v.setValues(-k.getRadius() * s, k.getRadius() * c);
		Punkt xh = new Punkt(k.getRadius() * c, k.getRadius() * s);
		xh.add(k.getCentre());
		return xh;
	}

  /**
   * tv receives the first derivative and ta the second. ta points from the curve point toward the
   * centre.
   */
  public static Punkt curveValue(Kreis k, double t, Punkt tv, Punkt ta) {
      double c = Math.cos(t);
      double s = Math.sin(t);
      //return v_out
      tv.setValues(-k.getRadius() * s, k.getRadius() * c); 
      //x
      Punkt xh = new Punkt(k.getRadius() * c, k.getRadius() * s);
      //return ta
      ta.setValues(-k.getRadius() * c, -k.getRadius() * s);       
      xh.add(k.getCentre());
      return xh;
  }   
   
  public static Punkt curveValue(Kreis k, double t) {
    Punkt xh = new Punkt(k.getRadius() * Math.cos(t), k.getRadius() * Math.sin(t));
    xh.add(k.getCentre());
    return xh;
  }


   /**
    * Solves x0 + u*dx = y0 + v*dy for (u, v) with a Givens rotation that zeroes a21, followed by
    * back substitution. Returns null when dx is nearly zero or the two tangents are nearly
    * parallel.
    */
   public static Punkt tangentIntersec(Punkt x0, Punkt dx, Punkt y0, Punkt dy){
       double epsLoc = 1E-14;

       // das lineare Gleichungssystem a*x=b mit der 2*2 Matrix a lösen

       Punkt bh  = PunktUtils.sub(y0,x0);
       double a11 = dx.getX();
       double a12 =- dy.getX();
       double b1  = bh.getX();
       double a21 = dx.getY();
       double a22 =-dy.getY();
       double b2  = bh.getY();
       double r = Math.sqrt(Utils.sqr(a11)+Utils.sqr(a21));
       
       if (r<epsLoc){
           return null;
       }
       
       double c = a11/r;
       double s = a21/r;
       a11 = r;
       double h = c*a12+s*a22;
       a22=-s*a12+c*a22;
       if (Math.abs(a22)<epsLoc){
           return null;
       }
       a12=h;
       h=c*b1+s*b2;
       b2=-s*b1+c*b2;
       b1=h;
       b2 = b2/a22;
       b1 = (b1-b2*a12)/a11;
       return new Punkt(b1, b2);
   }



   // rotiere einen Kreis um einen Punkt 
   public static Kreis rotKr(double si, double co, Punkt p, Kreis k){
       // Only the centre is rotated; the radius stays the same.
       Punkt center = PunktUtils.rotPKt(si, co, p, k.getCentre());
       return new Kreis(center, k.getRadius());
   }




}
