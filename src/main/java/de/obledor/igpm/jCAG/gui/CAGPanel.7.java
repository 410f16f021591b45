package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cag.commands.CommandIIIIIB;
import de.obledor.igpm.jCAG.cag.commands.CommandIRR;
import de.obledor.igpm.jCAG.cag.commands.DefEl5;
import de.obledor.igpm.jCAG.cag.commands.DefElQ;
import de.obledor.igpm.jCAG.cag.commands.DrawH0;
import de.obledor.igpm.jCAG.cag.commands.DrawHo;
import de.obledor.igpm.jCAG.cag.commands.Rotate;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class CAGPanel extends JPanel {
	/** are there some smart constructions? */
    private boolean smartMode = false;
    /** minimal value for x */
    private double                                        minX                             = 0.0;
    /** minimal value for y */
    private double                                        minY                             = 0.0;
    /** maximal value for x */
    private double                                        maxX                             = 0.0;
    /** maximal value for y */
    private double                                        maxY                             = 0.0;
    
    /** current number of points */
    private int                                           anzPunkte;
    
	private void isGKE3(int mode, CommandIIIIIB com) {
		// Schnittpunkt zweier Objekte; gibt es keinen, wird ersatzweise
		// mit dem Objekt com.getI3() (Typ com.getI4()) geschnitten.
		List<Punkt> punkte1 = new ArrayList<Punkt>();
		Punkt p1 = null;
		Punkt p2 = null;
		Gerade g, g1, g2;
		Kreis k, k1, k2, k3;
		Elipse e;
		Punkt p;
		switch (mode) {
			case 1:
				g = getGerade(com.getI1());
				k = getKreis(com.getI2());
				punkte1 = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
			break;
			case 2:
				k1 = getKreis(com.getI1());
				k2 = getKreis(com.getI2());
				punkte1 = KreisUtils.sKrKr(k1, k2);
			break;
			case 3:
				g = getGerade(com.getI1());
				e = getElipse(com.getI2());
				punkte1 = GeradeUtils.sGerEl(g, e);
			break;
			default:
		}
		List<Punkt> punkte2 = new ArrayList<Punkt>();
		// No intersection: fall back to object I3 of type I4; if that also yields nothing no point
		// is added.
		if (punkte1.isEmpty()) {
			switch (mode) {
				case 1:
					switch (com.getI4()) {
						case 2:
							g1 = getGerade(com.getI1());
							g2 = getGerade(com.getI3());
							p = GeradeUtils.sGerGer(g1, g2);
							punkte2.add(p);
						break;
						case 3:
							g = getGerade(com.getI1());
							k = getKreis(com.getI3());
							punkte2 = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
						break;
						case 4:
							g = getGerade(com.getI1());
							e = getElipse(com.getI3());
							punkte2 = GeradeUtils.sGerEl(g, e);
						break;
						default:
					}
				break;
				case 2:
					switch (com.getI4()) {
						case 2:
							g1 = getGerade(com.getI3());
							k3 = getKreis(com.getI1());
							punkte2 = GeradeUtils.sGerKr(g1, k3, minX, maxX, minY, maxY);
						break;
						case 3:
							k1 = getKreis(com.getI1());
							k2 = getKreis(com.getI3());
							punkte2 = KreisUtils.sKrKr(k1, k2);
						break;
						default:
					}
				break;
				case 3:
					switch (com.getI4()) {
						case 2:
							g1 = getGerade(com.getI1());
							g2 = getGerade(com.getI3());
							p = GeradeUtils.sGerGer(g1, g2);
							punkte2.add(p);
						break;
						case 3:
							g = getGerade(com.getI1());
							k = getKreis(com.getI3());
							punkte2 = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
						break;
						case 4:
							g = getGerade(com.getI1());
							e = getElipse(com.getI3());
							punkte2 = GeradeUtils.sGerEl(g, e);
						break;
						default:
					}
				break;
				default:
			}
			if (punkte2.isEmpty()) {
				return;
			}
			p1 = punkte2.get(0);
			if (punkte2.size() > 1) {
				p2 = punkte2.get(1);
			}
		} else {
			p1 = punkte1.get(0);
			if (punkte1.size() > 1) {
				p2 = punkte1.get(1);
			}
		}
		// Skipped only when the fallback was a line-line intersection, which yields a single
		// point.
		if (!punkte1.isEmpty() || (mode != 1 && mode != 3) || com.getI4() != 2) {
			// With no reference point (I5 == 0) B1 alone requests swapPoi; in smart mode a swap
			// that leaves p1 farther from the point at anzPunkte+1 is undone and B1 is flipped so
			// the command records the choice.
			if (com.getI5() == 0) {
				if (com.isB1()) {
					p2 = p1.swapPoi(p2);
					if (smartMode && smartCheck(p1, p2)) {
						p2 = p1.swapPoi(p2);
						com.setB1(!com.isB1());
					}
				}
			} else {
				// With a reference point, B1 true asks for swapPoi when p1 is the nearer point, B1
				// false when p1 is the farther.
				if (PunktUtils.distanceP(p1, getPunkt(com.getI5())) < PunktUtils.distanceP(p2, getPunkt(com.getI5()))) {
					if (com.isB1()) {
						p2 = p1.swapPoi(p2);
					}
				} else {
					if (!com.isB1()) {
						p2 = p1.swapPoi(p2);
					}
				}
			}
		}
		addPunkt(p1);
	}
	private void defPo1(CommandIRR com) {
		//definiere Punkt hinreichend genau, liegt auf Geraden
		Punkt p = new Punkt(com.getR1(), com.getR2());
		if (com.getI1() != 0) {
			Gerade g = getGerade(com.getI1());
			Gerade lot = GeradeUtils.lot(p, g);
			p = GeradeUtils.sGerGer(g, lot);
			GeradeUtils.checkPoiOnLin(p, g);
			// The projected coordinates are written back so the command stores the point exactly
			// on the line.
			com.setR1(p.getX());
			com.setR2(p.getY());
		}
		addPunkt(p);
	}
	
	public static boolean makeElliSpec( Punkt p1, Punkt p2, Punkt p3, Punkt p4,
            boolean quadrangle, Elipse e ) throws Exception
{
Punkt    ph1, ph2, ps1 = new Punkt(), ps2, ps3 = new Punkt();
Gerade   g3, gh1, gh2, g1, g2;

// P1---P2-ps1-------   Skizze (bei quadrangle=false)
//  |  /   -ps2  g3
//  | /   -      |
//  |/   -   E   g1
// ps3-P3      -  |
//  /   gh1   -   |
// /           -  |
//P4----------ph2-g2

    /* Entscheide, ob sich p1 und p2 gegenueberliegen:
       Dann muessen sich gh1 und gh2 zwischen P1 und P2 schneiden. */

gh1 = GeradeUtils.makeGd1P(p1, p3);
gh2 = GeradeUtils.makeGd1P(p2, p4);
if (GeradeUtils.getSign(gh1, p2) * GeradeUtils.getSign(gh1, p4) >= 0)
{
    return false;
}
new GeradeUtils();
ph1 = GeradeUtils.sGerGer(gh1, gh2);
if (ph1 == null)
{
    return false;
}

//----------------------------------------------------------------------
// Berechne Konstruktionszeug, beginnend mit ph2 = g1 /\ g2:
//----------------------------------------------------------------------
g1  = GeradeUtils.makeGd1P(p1, p2);
g2  = GeradeUtils.makeGd1P(p3, p4);
g3  = GeradeUtils.makeGd1P(p2, p3);
new GeradeUtils();
ph2 = GeradeUtils.sGerGer(g1, g2);
// When g1 and g2 are parallel, gh1 becomes the line with g1's normal (A,B) through ph1; C = -(A*x
// + B*y) makes ph1 satisfy it.
if (ph2 == null)
{
    gh1.setParams(g1.getA(), g1.getB(), 
                  -(g1.getA()*ph1.getX() + g1.getB()*ph1.getY()));
}
else
{
    gh1 = GeradeUtils.makeGd1P(ph1, ph2);
}

// Berechne ps2 = g3 /\ gh1.
// Hiermit koennen sich noch Probleme ergeben.
ps2 = GeradeUtils.sGerGer(g3, gh1);

if (quadrangle)
{
    // Berechne ps1 = gh1 /\ g1, ps3 = gh1 /\ g2:
    gh2 = GeradeUtils.makeGd1P(p1, p4);
    ph2 = GeradeUtils.sGerGer(g3, gh2);
    if (ph2 == null)
    {
        gh1.setParams(g3.getA(), g3.getB(),
                      -(g3.getA()*ph1.getX() + g3.getB()*ph1.getY()));
    }
    else
    {
        gh1 = GeradeUtils.makeGd1P(ph1, ph2);
    }
    ps1 = GeradeUtils.sGerGer(g1, gh1);
    ps3 = GeradeUtils.sGerGer(g2, gh1);
}
else
{
    // Without the quadrangle construction the conic passes through p1 and p4 themselves.
    ps1 = p1.clone();
    ps3 = p4.clone();
}

//----------------------------------------------------------------------
// Zeit fuer die finale Elipsenkonstruktion anhand der berechneten Werte.
//----------------------------------------------------------------------
double  mat[][] = new double[5][6];
// Row 0 holds ps1; rows 1-2 hold ps2 and its tangent along g3, rows 3-4 hold ps3 and its tangent
// along g2, together the five equations.
setzeMatE(mat,false,ps1.getX(),ps1.getY(),0, 0,0);
setzeMatE(mat,true, ps2.getX(),ps2.getY(),g3.getB(),-g3.getA(),1);
setzeMatE(mat,true, ps3.getX(),ps3.getY(),g2.getB(),-g2.getA(),3);
double  x[]     = new double[6];
if (!homLGS(4, 5, mat, x))
{
    return false;
}
if (haTran(x, e) == 1)
{
    return true;
}
return false;
} // end makeElliSpec()

/**
 * Sucht eine nichttriviale Loesung des homogenen LGS a[0..n][0..m]
 * per Gauss-Elimination mit Zeilenpivotisierung (hoechstens eine Schlupfspalte).
 * @return true, falls eine Loesung in x[0..m] abgelegt wurde
 */
public static boolean homLGS( int n, int m, double a[][], double x[] )
{
double   aMax, l;
double   epsLoc = 1.e-12;    // numerische Genauigkeit!
int      i = 0,               /* Zaehlt die bereits bearbeiteten
                                  Gleichungen (Zeilen bzw. rows) */
         j = 0,               /* Dient als Spaltenzeiger (column)   */
         jSchlupf = -1,                  /* -1, falls es keinen Schlupf gibt */
                                        /* == Spaltennr. bei Schlupf */
         ii, jj, iSPiv, ih,              /* spiv als Nr. der pivot-row */
         iPiv[] = { 0, 1,2,3,4 };        /* speichert Reihenfolge der row-swaps
                                        (werden nicht aktiv vertauscht). */

do
{
    aMax = Math.abs(a[iPiv[j]][j]);
    iSPiv = i;                          /* Merke: Pivotzeile index */

    // Finde maximales Pivottierungselement, merke Zeilennummer iSPiv.
        for (ii = i + 1; ii <= n; ii++)
        {
            if (aMax < Math.abs(a[iPiv[ii]][j]))
            {
                aMax = Math.abs(a[iPiv[ii]][j]);
                iSPiv = ii;
            }
        }
    // A pivot below epsLoc marks its column as the single free unknown; a second one means the
    // null space is not one-dimensional, so the solve gives up.
    if ( aMax < epsLoc )   // falls Pivotelement ungewoehnlich klein:
    {
                            /*  Es gibt nur  e i n e n  solchen Freiheitsgrad.
                            */

        if ( jSchlupf >= 0 )
        {
            // Zweites solcher Art!? Wir geben auf:
            return false;
        }
        jSchlupf = j;
        j++;                            /* Diese Schlupfspalte wird fuer den */
    }                                   /* folgenden Pivot-Vorgang ignoriert. */
    else
    {

                            /*  Pivotzeile vertauschen (nicht physikalisch,
                                sondern nur als Referenz in iPiv).
                                              */

        if (iSPiv != i)     // Nichts zu tun, wenn iSPiv == i !
        {
            // Rows are never moved; iPiv maps elimination order to physical rows, so every access
            // must go through iPiv.
            ih = iPiv[i];
            iPiv[i] = iPiv[iSPiv];
            iPiv[iSPiv] = ih;
        }

    // Gauss-Elimination: aMax aktueller Pivot, i == aktuelle row, j == Spalte
        aMax = a[iPiv[i]][j];
        for (ii = j + 1; ii <= n; ii++)  /* reduziere aMax -Zeile von der ii-ten Zeile */
        {
            l = a[iPiv[ii]][j] / aMax;            /* lambda-Wert */
            for (jj = j; jj <= m; jj++)
            {
                a[iPiv[ii]][jj] -= l * a[iPiv[i]][jj];
            }
        }
        i++;
        j++;
    } // end if (aMax < eps) .. else ..
} // end DO == WHILE
while ( i < n && j < m );  /* Solange noch Zeilen ii und Spalten jj */
                            /* sind, mache weiter.                 */

if (i < n)                  // == i'er Schritt fehlgeschlagen:
{
    return false;
}

// With no small pivot met, the last row decides: a zero entry at column j makes j the slack,
// otherwise the last column m is.
if (jSchlupf < 0)             /* Suche Schlupfspalte, falls noch nicht gefunden worden: */
{
    if (Math.abs(a[iPiv[i]][j]) < epsLoc)
        jSchlupf = j;
    else
        jSchlupf = m;
}
else        // es gibt schon eine "Schlupfspalte".
{
    if (Math.abs(a[iPiv[i]][j]) < epsLoc)    // Dann jedoch unzulaessig:
        return false;
}
         /* Schlupfvariable auf 1 setzen und rueckwaerts aufloesen.
         */
x[jSchlupf] = 1.;
// With the slack unknown fixed at 1 and every unknown to its right at 0, back substitution over
// the columns left of it gives one non-trivial null vector, unique up to scale.
for (ii = jSchlupf + 1; ii <= m; ii++)  /* Schlupfspalte -> rechts stehendes =0 */
    x[ii] = 0.;
for (ii = jSchlupf - 1; ii >= 0; ii--)
{
    // Row iPiv[ii] pivots at column ii here, so this solves a[..][ii]*x[ii] = -(slack coefficient
    // + sum of the already known x[jj]).
    x[ii] = -a[iPiv[ii]][jSchlupf];
    for (jj = ii + 1; jj < jSchlupf; jj++)
        x[ii] -= a[iPiv[ii]][jj] * x[jj];
    x[ii] /= a[iPiv[ii]][ii];
}

return true;
} // end homLGS()

/**
 * a holds C1..C6 of setzeMatE; the quadratic part is the symmetric matrix [[a0,a1],[a1,a2]].
 * Returns 0 for a degenerate result, 1 when both semi-axis signs agree, 2 when they differ.
 * Example: x^2+y^2-1 gives a=[1,0,1,0,0,-1], eigenvalues 1 and 1, centre (0,0), h=1, axes 1 and 1.
 */
public static int haTran(double a[] , Elipse e)
{
double eps = 1.e-8; // numerische Genauigkeit!

// HyperbelTransformation. a stammt aus dem Homogenen Gleichungssystem
double B, q, l1, l2, a2, b2, alpha, xm, ym, h;
Punkt ev1,ev2;

/* Berechne aus den Koeffzienten a die Eigenwerte und Eigenvektoren */
B  = -( a[0] + a[2] );
q  = a[0] * a[2] - Utils.sqr ( a[1] );
double pq[] = new double[2];
pq = Utils.quadGl ( 1.,B,q );
if (pq == null) return 0;
l1 = pq[0]; l2 = pq[1];

/* wenn ein Eigenwert 0 ist, hat man keine Elipse */
if (l1*l2 == 0) return 0;
/* berechne (mindestens) einen Eigenvektor */
ev1 = new Punkt ( a[1],l1-a[0] );
if ( PunktUtils.normSqr( ev1 ) < Utils.sqr(eps) ) {
    ev1.setX (l1-a[2]);
    ev1.setY (a[1]); 
    if ( PunktUtils.normSqr( ev1 ) < Utils.sqr(eps) ) {
        ev1 = new Punkt (1.,0.);
    }
}
ev2 = PunktUtils.ortho ( ev1 );
ev1 = PunktUtils.doNorm (ev1);
ev2 = PunktUtils.doNorm (ev2);

/* berechne den Transformationsvektor, also den eigentlichen
   Elipsenmittelpunkt (xm;ym)
*/
h  = a[2] * a[3] - a[1] * a[4];
// Cramer's rule for A*(xm,ym) = -(a3,a4).
xm = - (h/q);
h  = a[0] * a[4] - a[1] * a[3];
ym = - (h/q);

/* Konstante nach der Verschiebung in den Mittelpunkt */
h  =  xm*a[3]+ym*a[4];
h  = -(h+a[5]);

if ( Math.abs ( h ) < eps) {
	return 0;
}

l1 = h / l1;
l2 = h / l2;

// A negative square means an imaginary axis; its sign is kept so the axis can be recognised below.
if (l1 < 0) a2 = - Math.sqrt(-l1); else a2 = Math.sqrt( l1);
if (l2 < 0) b2 = - Math.sqrt(-l2); else b2 = Math.sqrt( l2);

alpha = Utils.drehWinkel(ev1);
// The real axis is moved into A, turning the orientation by 90 degrees to match.
if (a2 < 0) {
    h = a2; a2= b2; b2=h; alpha += (Math.PI/2.);
}

e.setCentre(new Punkt (xm,ym));
e.setA(a2);
e.setB(b2);
e.setDreh(alpha);

if (l1*l2 < 0)
    return 2;
else
    return 1;
} 

/**
 * The tangent condition is the conic's gradient dotted with the direction (beta1, beta2), halved,
 * and it is written to row dim+1, so callers must leave that row free.
 */
public static void setzeMatE(double mat[][], boolean typ, double px, double py,
                double beta1,
                double beta2, int dim)
// typ:=true, falls Tangentensteigung, also zweite Bed., gesetzt werden soll.
// setzt die aktuellen Gleichungen in die Matrix ein.
{
// matrix  wird wie folgt gefuellt :

// ( a) C1 * X^2  + C2 * 2*X*Y + C3 * Y^2 + C4 * 2*X + C5 * 2*Y + C6 = 0
// ( t) C1 * X*Xs + C2 * (X*Ys + Y*Xs) + C3 * Y*Ys + C4 * Xs + C5 * Ys = 0

	mat[dim][0] = px * px;
	mat[dim][1] = 2. * px * py;
	mat[dim][2] = py * py;
	mat[dim][3] = px + px;
	mat[dim][4] = py + py;
	mat[dim][5] = 1.;

// Tangentenbedingung in der naechsten Zeile setzen:
	if (typ) {
		dim++;

		mat[dim][0] = px*beta1;
		mat[dim][1] = px*beta2 + py*beta1;
		mat[dim][2] = py*beta2;
		mat[dim][3] = beta1;
		mat[dim][4] = beta2;
		mat[dim][5] = 0;
	}
}

/** makes an ellipse/ hyperbola out of a simple quadrangle.
 *   @return an ellipse object or null, if an error occured
 */
public static Elipse makeElliSpec( Punkt p1, Punkt p2, Punkt p3, Punkt p4,
        boolean quadrangle)
{
Punkt ph1, ph2, ps1 = new Punkt(), ps2, ps3 = new Punkt();
Gerade gh1 = null, gh2 = null, g1 = null, g2 = null, g3 = null;

//	 P1---P2-ps1-------   Skizze (bei quadrangle=false)
//	  |  /   -ps2  g3
//	  | /   -      |
//	  |/   -   E   g1
//	 ps3-P3      -  |
//	  /   gh1   -   |
//	 /           -  |
//	P4----------ph2-g2

// Entscheide, ob sich p1 und p2 gegenueberliegen:
// Dann muessen sich gh1 und gh2 zwischen p1 und p2 schneiden.
try { gh1 = GeradeUtils.makeGd1P(p1,p3); } catch ( Exception ex ) { return null; }
try { gh2 = GeradeUtils.makeGd1P(p2,p4); } catch ( Exception ex ) { return null; }
// Any failed line construction or missing intersection returns null; a hyperbola (haTran 2) also
// returns null.
if (gh1.getSign(p2)*gh1.getSign(p4) >= 0) return null;
ph1 = GeradeUtils.sGerGer(gh1, gh2);
if (ph1 == null) return null;

// Berechne Konstruktionszeug, beginnend mit ph2 = g1 /\ g2:
try { g1 = GeradeUtils.makeGd1P(p1, p2); } catch ( Exception ex ) { return null; }
try { g2 = GeradeUtils.makeGd1P(p3, p4); } catch ( Exception ex ) { return null; }
try { g3 = GeradeUtils.makeGd1P(p2, p3); }  catch ( Exception ex ) { return null; }
ph2 = GeradeUtils.sGerGer(g1, g2);
if (ph2 == null)
    gh1.setParams(g1.getA(),g1.getB(),-(g1.getA()*ph1.getX() + g1.getB()*ph1.getY()));
else
    try { gh1 = GeradeUtils.makeGd1P(ph1, ph2); } catch ( Exception ex ) { return null; }

// Berechne ps2 = g3 /\ gh1.
ps2 = GeradeUtils.sGerGer(g3, gh1);
if (ps2 == null) return null;

// Berechne ps1 = gh1 /\ g1, ps3 = gh1 /\ g2:
if ( quadrangle ) {
    try { gh2 = GeradeUtils.makeGd1P(p1, p4); } catch ( Exception ex ) { return null; }
    ph2 = GeradeUtils.sGerGer(g3, gh2);
    if (ph2 == null)
        gh1.setParams(g3.getA(),g3.getB(),-(g3.getA()*ph1.getX() + g3.getB()*ph1.getY()));
    else
        try { gh1 = GeradeUtils.makeGd1P(ph1, ph2); } catch ( Exception ex ) { return null; }
    ps1 = GeradeUtils.sGerGer(g1, gh1);
    if (ps1 == null) return null;
    ps3 = GeradeUtils.sGerGer(g2, gh1);
    if (ps3 == null) return null;
} else {
	ps1.setValues(p1);
	ps3.setValues(p4);
}

// Zeit fuer finale Elipsenkonstruktion anhand der berechneten Werte.
double mat[][] = new double[5][6];
setzeMatE(mat, false, ps1.getX(), ps1.getY(), 0, 0, 0);
setzeMatE(mat, true, ps2.getX(), ps2.getY(), g3.getB(), -g3.getA(), 1);
setzeMatE(mat, true, ps3.getX(), ps3.getY(), g2.getB(), -g2.getA(), 3);

double x[] = new double[6];
if (!homLGS(4, 5, mat, x)) return null;
Elipse e = new Elipse(new Punkt(0,0),0,0,0);
if (haTran(x, e) == 1) return e;
return null;
} // end makeElliSpec()
/** 
 * constructs an ellipse or hyperbola with 5 given points.
 * @return an object of type ellipse
 */
public static Elipse makeElli5P(Punkt p1, Punkt p2, Punkt p3, Punkt p4, Punkt p5) {
	// Elipsentransformation. x stammt aus dem Lin.Gls.
	double mat[][] = new double[5][6];

	// Five point rows with no tangent row; null if the system is degenerate or the conic is not of
	// type 1.
	setzeMatE(mat, false, p1.getX(), p1.getY(), 0, 0, 0);
	setzeMatE(mat, false, p2.getX(), p2.getY(), 0, 0, 1);
	setzeMatE(mat, false, p3.getX(), p3.getY(), 0, 0, 2);
	setzeMatE(mat, false, p4.getX(), p4.getY(), 0, 0, 3);
	setzeMatE(mat, false, p5.getX(), p5.getY(), 0, 0, 4);
	double x[] = new double[6];
	if ( ! homLGS(4, 5, mat, x)) {
		return null;
	}
	Elipse e = new Elipse(new Punkt(0,0),0,0,0);

	if (haTran(x, e) == 1) {
		return e;
	} else {
		return null;
	}
}

private void defEl5(DefEl5 com) {
	Elipse e = makeElli5P(getPunkt(com.getI1()), getPunkt(com.getI2()), getPunkt(com.getI3()), getPunkt(com.getI4()),
			getPunkt(com.getI5()));
	addElipse(e);
}
private void defElQ(DefElQ com) {
	Elipse e = makeElliSpec(getPunkt(com.getI1()), getPunkt(com.getI2()), getPunkt(com.getI3()), getPunkt(com.getI4()),
			com.isB1());
	addElipse(e);
}
private void rotate(Rotate com) {
	Punkt p = getPunkt(com.getI1()).clone();
	double si,co, angle;
	int[] tmp;
	for (int anzCop = 1; anzCop <= com.getI3(); anzCop++) {
		//Drehwinkel berechnen
		angle = (anzCop * com.getR1() * 2 * Math.PI / 360.);
		si = Math.sin(angle);
		co = Math.cos(angle);
		for (int nrObj = 0; nrObj < com.getI2(); nrObj++) {
			// Each entry is {type, index}: 1 point, 2 line, 3 circle, 4 ellipse; other types are
			// ignored.
			tmp = (int[]) com.getA2i1().get(nrObj);
			switch (tmp[0]) {
				case 1:
					Punkt p2 = getPunkt(tmp[1]);
					addPunkt(PunktUtils.rotPKt(si,co,p,p2));
					break;
				case 2:
					Gerade g = getGerade(tmp[1]);
					addGerade(GeradeUtils.rotGd(si,co,p,g));
					break;
				case 3:
					Kreis k = getKreis(tmp[1]);
					addKreis(KreisUtils.rotKr(si,co,p,k));
					break;
				case 4:
					Elipse e = getElipse(tmp[1]);
					addElipse(ElipseUtils.rotEl(angle,si,co,p,e));
					break;
				default:
					break;
			}
		}
	}
}
private boolean smartCheck(Punkt p1, Punkt p2) {
	Punkt pt = getPunkt(anzPunkte+1);
	return PunktUtils.distanceP(p1, pt) > PunktUtils.distanceP(p2, pt);
}

private void drawH0(Graphics2D g2, DrawH0 el) {
	int mode = 1;							//Methodenkenner von drawHo fuellen
	int i1 = el.getI1();
	int i2 = el.getI2();
	int fixPoi = 2;
	int fpExist = 1;
	int firstPolPoi = 2;
	// Integer and fractional parts of R1: 3.25 gives anz 3 and ddt 0.25.
	int anz = (int) el.getR1();
	double ddt = el.getR1() - anz;
	
//tmp[0] erhaelt die Anzahl der gueltigen Eintraege, tmp[1..6] die Indizes
	int[] tmp = new int[7];
	tmp[0] = 0;
	tmp[1] = el.getI3();
	tmp[2] = el.getI4();
	tmp[3] = el.getI5();
	tmp[4] = el.getI6();
	tmp[5] = el.getI7();
	tmp[6] = el.getI8();
	// The count stops at the first zero or at the first return to tmp[1]; 5,7,9,5,0,0 gives 3, and
	// no such stop gives 6.
	for (int i=2; i<tmp.length; i++) {
		if (tmp[i] == 0) {tmp[0] = i-1; break;}
		else if (tmp[i]==tmp[1]) {tmp[0] = i-1; break;}
	}
	if (tmp[0]==0) tmp[0] = 6;
	
	DrawHo h = new DrawHo(mode, i1, i2, fixPoi, fpExist, firstPolPoi, anz, ddt, tmp);
	drawHo(g2, h);
}
}
