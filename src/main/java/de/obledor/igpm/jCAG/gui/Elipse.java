package de.obledor.igpm.jCAG.gui;

/**
 * stores the data for an ellipse
 *
 * a, b are the semi-axes, dreh the rotation angle
 */
public class Elipse extends GeometricObject {

	/**
	 * Tolerance used by compare: semi-axes and rotation angle count as equal when they differ by
	 * at most this absolute amount. The centre is checked with Punkt's own compare.
	 */
	private static double ERLAUBTE_ABWEICHUNG = 1e-8;

	private Punkt centre;
	private double a;
	private double b;
	private double dreh;

	private int kenn;

	/**
	 * Constructor
	 * 
	 * @param center point for the center
	 * @param a width of the ellipsis
	 * @param b width of the ellipsis
	 * @param dreh angle of the x-axis.
	 */
	public Elipse(Punkt center, double a, double b, double dreh) {
		// The centre is cloned, so later changes to the caller's point do not move this ellipse.
		centre = center.clone();
		this.a = a;
		this.b = b;
		this.dreh = dreh;
	}

	Elipse(Elipse e) { // kopiere Inhalt
		centre = e.getCentre().clone();
		a = e.getA();
		b = e.getB();
		dreh = e.getDreh();
	}

	@Override
	protected Elipse clone() {
		return new Elipse(centre.clone(), a, b, dreh);
	}

	public void setValues(Elipse e) {
		centre = e.getCentre().clone();
		a = e.getA();
		b = e.getB();
		dreh = e.getDreh();
	}

	/**
	 * Field-wise equality within ERLAUBTE_ABWEICHUNG. Rotation angles that differ by a full turn
	 * compare as unequal.
	 */
	public boolean compare(Elipse e) {
		if (!centre.compare(e.centre)) {
			return false;
		}
		if (Math.abs(a - e.a) > ERLAUBTE_ABWEICHUNG)
			return false;
		if (Math.abs(b - e.b) > ERLAUBTE_ABWEICHUNG)
			return false;
		if (Math.abs(dreh - e.dreh) > ERLAUBTE_ABWEICHUNG)
			return false;
		return true;
	}

	/**
	 * Returns the stored centre itself, so changes to the result move the ellipse.
	 */
	public Punkt getCentre() {
		return centre;
	}

	public double getA() {
		return a;
	}

	public double getB() {
		return b;
	}

	public double getDreh() {
		return dreh;
	}

	public int getKenn() {
		return kenn;
	}

	/**
	 * Stores the given point without cloning it.
	 */
	public void setCentre(Punkt centre) {
		this.centre = centre;
	}

	public void setA(double a) {
		this.a = a;
	}

	public void setB(double b) {
		this.b = b;
	}

	public void setDreh(double dreh) {
		this.dreh = dreh;
	};

	public void setKenn(int kenn) {
		this.kenn = kenn;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("center: ");
		sb.append(centre);
		sb.append(", a: ");
		sb.append(a);
		sb.append(", b: ");
		sb.append(b);
		sb.append(", dreh: ");
		sb.append(dreh);
		return sb.toString();
	}

}
