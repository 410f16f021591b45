package de.obledor.igpm.jCAG.gui;

/**
 * Erzeugt eine Instanz einer Gerade.
 */  

public class Gerade extends GeometricObject implements Cloneable{

	/**
	 * Line a*x + b*y + c = 0, optionally limited to the points counted by clip. In compare, values
	 * within this tolerance count as equal.
	 */
	private static double ERLAUBTE_ABWEICHUNG = 1e-8;

	private double a,b,c;
	private int clip; /* Wenn clip = 1 -> p1, clip = 2 -> p1 und p2 */
	private Punkt p1,p2;
	private int kenn;
	@Override 
	protected Gerade clone(){
		// The copy shares the same p1 and p2 objects, so changing a point through one line changes
		// it for both.
		Gerade g = new Gerade();
		g.a = a;
		g.b = b;
		g.c = c;
		g.clip = clip;
		g.p1 = p1;
		g.p2 = p2;
		g.kenn = kenn;
		return g;
	}
	
	
	/**
	 * Setzt die Variable A
	 * @param a
	 */
	public void setA(double a){
		this.a = a;
	}
	/**
	 * Setzt die Variable B
	 * @param b
	 */
	public void setB(double b){
		this.b = b;
	}
	/**
	 * Setzt die Variable C
	 * @param c
	 */
	public void setC(double c){
		this.c = c;
	}
	/**
	 * Setzt die clip variabele
	 * @param clip
	 */
	public void setClip(int clip){
		this.clip = clip;
	}
	/**
	 * Setzt Punkt 1
	 * @param p1
	 */
	public void setP1(Punkt p1){
		this.p1 = p1;
	}
	/**
	 * Setzt Punkt 2
	 * @param p2
	 */
	public void setP2(Punkt p2){
		this.p2 = p2;
	}
	/**
	 * Ohne Wirkung, kenn bleibt unverändert.
	 * @param kenn
	 */
	public void setKenn(int kenn){

	}

	//Getter
	/**
	 * @return Liefert Variable A
	 */
	public double getA(){
		return this.a;
	}
	/**
	 * @return Liefert Variable B
	 */
	public double getB(){
		return this.b;
	}
	/**
	 * @return Liefer Variable C
	 */
	public double getC(){
		return this.c;
	}
	/**
	 * Liefert clip
	 */
	public int getClip(){
		return this.clip;
	}
	/**
	 * Liefert Punkt1
	 * @return
	 */
	public Punkt getP1(){
		return this.p1;
	}
	/**
	 * liefert Punkt 2
	 * @return
	 */
	public Punkt getP2(){
		return this.p2;
	}
	/**
	 *
	 * @return liefer kenn zurück
	 */
	public int getKenn(){
		return this.kenn;
	}

	/**
	 * Setzt die Variabele c so, dass die Gerade den Punkt p enthält.
	 * @param p
	 */
	public void setC(Punkt p){
		// Needs a and b set first. Example: a=0, b=1 and p=(5,2) give c=-2, the line y=2.
		this.c = -(this.a * p.getX() + this.b * p.getY());
	}

	/**
	 * Setzt die Parameter a, b, c und setzt clip = 0 das bedeutet Punkte sind ungültig
	 * @param a
	 * @param b
	 * @param c
	 */
	public void setParams(double a, double b, double c){
		this.a = a;
		this.b = b;
		this.c = c;
		// p1 and p2 are kept but no longer count until clip is raised again, e.g. by
		// checkPoiOnLin.
		this.clip = 0;
	}

	/**
	 * Liefer das Vorzeichen des Wertes zurück wenn der Punkt in die Gleichung einsetzt wird.
	 * @param p Punkt
	 * @return Vorzeichen
	 */
	public double getSign(Punkt p){
		// Returns the signed value, not just its sign; it is 0 on the line.
		return this.a * p.getX() + this.b * p.getY() + this.c;
	}

	@Override
        public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("a: ");
		sb.append(this.a);
		sb.append(", b: ");
		sb.append(this.b);
		sb.append(", c: ");
		sb.append(this.c);
		sb.append(", clip: ");
		sb.append(this.clip);
		sb.append(", p1: ");
		sb.append(this.p1);
		sb.append(", p2: ");
		sb.append(this.p2);
		return sb.toString();
	}
	
	public boolean compare(Gerade g){
		// Only a, b and c are compared; clip, points and kenn are ignored. The same line with all
		// coefficients negated counts as different.
		if (Math.abs(this.a - g.a) > ERLAUBTE_ABWEICHUNG || Math.abs(this.b - g.b) > ERLAUBTE_ABWEICHUNG ||
				Math.abs(this.c - g.c) > ERLAUBTE_ABWEICHUNG){
			return false;
		}
		return true;
	}
}
