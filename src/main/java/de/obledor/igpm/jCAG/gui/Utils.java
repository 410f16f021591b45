package de.obledor.igpm.jCAG.gui;

import java.util.HashMap;
import java.util.Map;

/**
 * Services
 */
public class Utils {

    private static final double PI_D_180 = Math.PI/180.0;
    private static final double PI_HALBE = Math.PI/2.0;
    public static final double PI2 = 2.0*Math.PI;

    // Bogenmass
    public static double bogenmass(double x) {
        // Converts degrees to radians, so 180 becomes π.
        return (x * PI_D_180);
    } // end bogenmass()
//------------------------------------------------------------

    public static double sqr(double x) {
        return (x * x);
    } // end sqr()
//------------------------------------------------------------

    public static double arcos(double x) throws Exception {
        double h;
        // Throws a checked Exception for |x| > 1, which callers must handle.
        if (Math.abs(x) > 1.0) {
            throw new Exception("Error");
        }
        h = Math.sqrt(1.0 - sqr(x));
        if (Math.abs(h) < 1.0e-20) {
            return (x > 0.0) ? 0.0 : Math.PI;
        } else
        {
            // For x = 0.5: h ≈ 0.866, atan(0.577) = π/6, and the result is π/3.
            return (PI_HALBE - Math.atan(x / h));
        }
    } // end arcos()
//------------------------------------------------------------

    public static double norm(double x, double y) {
        return Math.sqrt(sqr(x) + sqr(y));
    } // end norm()
//------------------------------------------------------------

    public static double drehWinkel(double x1, double y1, double x2, double y2) {
        double xh, yh;
        // Angle of the vector from (x1, y1) to (x2, y2).
        xh = x2 - x1;
        yh = y2 - y1;
        return drehWinkel(xh, yh);
    } // end drehWinkel()
//------------------------------------------------------------

    public static double drehWinkel(double xh, double yh) {
        // The result lies in [0, 2π). A near-zero xh gives π/2 or 3π/2, and a zero vector gives
        // π/2. For (1, -1), atan gives -π/4, returned as 7π/4.
        double epsLoc = 1.0e-12;

        if (Math.abs(xh) < epsLoc) {
            double phi = PI_HALBE;
            if (yh < 0.0) {
                phi += Math.PI;
            }
            return phi;
        }

        double phi = Math.atan(yh / xh);
        if (xh < 0.0) {
            phi += Math.PI;
        }
        if (phi < 0.0) {
            return (phi + PI2);
        } else {
            return phi;
        }
    } // end drehWinkel()
//------------------------------------------------------------

    public static Gerade lot(Punkt p, Gerade g)
// Lotgerade von einem Punkt auf eine Gerade
// a*x + b*y + c = 0.0 fuer die Vorgabegeraden!
    {
        double a, b, c, h;
        Punkt p1;
        Gerade g1;
        // The normal (-B, A) is perpendicular to g's normal, and c puts p on the new line. A or B
        // must be non-zero, else h is 0.
        a = -g.getB();
        b = g.getA();
        c = -(a * p.getX() + b * p.getY());
        h = norm(a, b);
        // The sign of h leaves c non-negative and (a, b) a unit normal after scaling.
        if (c < 0.0) {
            h = -h;	// VZ bewahren
        }// end if
        a = a / h;
        b = b / h;
        c = c / h;	// auf Original-Laenge normieren
        g1 = new Gerade();
        g1.setA(a);
        g1.setB(b);
        g1.setC(c);
        p1 = GeradeUtils.sGerGer(g, g1); // Schnittpunkt

        // Ausgabe
        g1.setKenn(0); // als L-Geraden Kennzeichen
        g1.setClip(2);
        // The endpoints are p and the foot point on g.
        g1.setP1(p.clone());
        g1.setP2(p1.clone());

        return (g1);
    } // end lot()
//------------------------------------------------------------

    public static double drehWinkel(Punkt p1) {
        return drehWinkel(p1.getX(), p1.getY());
    } // end drehWinkel()
//----------------------------------------------------------

    public static double drehWinkel(Punkt p1, Punkt p2) {
        return drehWinkel(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    } // end drehWinkel()
//----------------------------------------------------------

    public static double[] quadGl(double a, double b, double c)
// Spezielle Loesungsaufbereitung!
// Berechnet die evtl. Realteile der 2 Nullstellen
// der Gleichung a*x^2 + b * x + c = 0 oder null
    {
        double x1, x2, det, epsLoc = 1.0e-10;
        det = sqr(b) - 4.0 * a * c;
        // A near-zero discriminant counts as a double root. The result is null for |a| < 1e-10 or
        // a negative discriminant.
        if (Math.abs(det) < epsLoc) {
            det = 0.0;
        }// end if
        if ((Math.abs(a) < epsLoc) || (det < 0.0)) {
            return null;
        }// Kein Reell
        det = Math.sqrt(det);

        // The larger-magnitude root comes from the formula and the other from x1*x2 = c/a,
        // avoiding cancellation. For a=1, b=-3, c=2: x1 = 2, x2 = 1.
        if (b < 0.0) {
            x1 = 0.5 * (det - b) / a;
            x2 = c / x1 / a;
        } else {
            x2 = -0.5 * (det + b) / a;
            x1 = (x2 == 0.0) ? x2 : c / x2 / a;
        } // end if
        double result[] = {x1, x2};
        return result;
    } // end quadGl()
//------------------------------------------------------------

    public static double kubWurz(double x)
// Kubikwurzel mit Vorzeichen
    {
        // Zero is handled separately because log(0) is -infinity. exp/log can miss the exact root
        // slightly, e.g. -8 gives about -2.
        if (x == 0.0) {
            return (0.0);
        }
        if (x < 0.0) {
            return (-Math.exp((1.0 / 3.0) * Math.log(-x)));
        } else {
            return (Math.exp((1.0 / 3.0) * Math.log(x)));
        }// end if
    } // end kubWurz
//------------------------------------------------------------

    public static double[] kubGl(double a3, double a2, double a1, double a0)
// Loest die Gleichung a3 * x^3 + a2 x^2 + a1 * x + a0 = 0
// oder null, dann nur die Realteile ("Spezielle Loesungsaufbereitung!")
    {
        double r, r2, s, t, d, p, q, epsLoc = 1.0e-12;
        // The result may be null or 2 values from quadGl; otherwise it holds 3 or 1 values.
        if (Math.abs(a3) < epsLoc) {
            return quadGl(a2, a1, a0);
        }

        // Normalizes and shifts by x = z - r with r = a2/(3*a3). p becomes (P/3)^3 and q becomes
        // Q/2 of z^3 + P*z + Q = 0, and d is the discriminant.
        r = a2 / a3;
        s = a1 / a3;
        t = a0 / a3;
        r = r / 3.0;
        r2 = sqr(r);

        p = s / 3.0 - r2; // transform. auf z^3+p*z+q=0
        p = p * sqr(p);
        q = r * (r2 - 0.5 * s) + 0.5 * t;
        d = p + sqr(q);

        if (Math.abs(d) < 1.0e-20) {
            d = 0.0;
        }// end if
        // For x^3 - 6x^2 + 11x - 6: r = -2, p = -1/27, q = 0, d = -1/27, and the result is {3, 1,
        // 2}.
        if (d < 0.0) // 3 Loesungen
        {
            p = Math.sqrt(-p);
            q = Math.acos(-q / p) / 3.0;

            p = Utils.kubWurz(p);
            p = p + p;

            double result[] = {p * Math.cos(q) - r, p * Math.cos(q + (2.0 / 3.0) * Math.PI) - r,
                p * Math.cos(q + (4.0 / 3.0) * Math.PI) - r};
            return (result);
        }

        // Repeated root: three values, the last two equal.
        if (d == 0.0) {
            q = Utils.kubWurz(-q);
            q = q + q;
            double result[] = {q - r, -0.5 * q - r, -0.5 * q - r};
            return (result);
        }
        d = Math.sqrt(d);
        double result[] = {Utils.kubWurz(-q + d) + Utils.kubWurz(-q - d) - r};
        return (result);
    } // end kubGl()
//------------------------------------------------------------

    public static Map<String,Double> trigoQuad(double a, double b, double c)
// loest a * cos + b * sin + c = 0
// liefert die 2 Loesungspaare (cos1 sin1), (cos2, sin2) in einer Map
// oder null
// Der Test auf entartete Gleichung muss anderweitig gepflegt sein!
    {
        double a2pb2, wurz, mac, mbc, aw, bw, cos1, sin1,
                cos2, sin2, epsLoc = 1.0e-10;
        Map<String,Double> result = new HashMap<String,Double>();

        // Uses cos² + sin² = 1, so a² + b² < c² has no real solution. For a = 1, b = 0, c = 0 the
        // pairs are (0, -1) and (0, 1).
        a2pb2 = sqr(a) + sqr(b);
        wurz = a2pb2 - sqr(c);
        // A near-zero value is snapped to 0, so both pairs coincide.
        if (Math.abs(wurz) < epsLoc) {
            wurz = 0.0;
        }
        if (wurz < 0.0) {
            return null;
        } // end if
        wurz = Math.sqrt(wurz);
        mac = -a * c;
        mbc = -b * c; // Zwischenwerte

        bw = b * wurz;
        aw = a * wurz;
        cos1 = (mac + bw) / a2pb2;
        sin1 = (mbc - aw) / a2pb2;
        cos2 = (mac - bw) / a2pb2;
        sin2 = (mbc + aw) / a2pb2; // Loesungen

        result.put("cos1",cos1);
        result.put("sin1",sin1);
        result.put("cos2",cos2);
        result.put("sin2",sin2);
        return (result);

    } // end trigoQuad()
// end Utils
}
