/*
 * Represents a circle as a centre point and a radius, with copying and a tolerance-based equality
 * check.
 */
package de.obledor.igpm.jCAG.gui;

public class Kreis extends GeometricObject {

	/**
	 * Tolerance for compare: radii 1.0 and 1.000000005 count as equal, 1.0 and 1.00000002 do not.
	 */
	private static double ERLAUBTE_ABWEICHUNG = 0.00000001;
	private Punkt centre;
	private double radius;
	private int kenn;

	public Kreis(Punkt center, double radius) {
		this.centre = center;
		this.radius = radius;
	}

	/**
	 * Stores a clone of the centre instead of the same Punkt reference.
	 */
	Kreis(Kreis k) {
		this.centre = k.getCentre().clone();
		this.radius = k.getRadius();
	}

	@Override
	protected Kreis clone() {
		return new Kreis(this.centre.clone(), this.radius);
	}

	public void setValues(Kreis k) {
		this.centre = k.getCentre().clone();
		this.radius = k.getRadius();
	}

	public Punkt getCentre() {
		return centre;
	}

	public double getRadius() {
		return radius;
	}

	public int getKenn() {
		return kenn;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("center: ");
		sb.append(centre);
		sb.append(", radius: ");
		sb.append(radius);
		return sb.toString();
	}

	/**
	 * Circles match only if Punkt.compare accepts the centres and the radii differ by at most
	 * ERLAUBTE_ABWEICHUNG.
	 */
	public boolean compare(Kreis k) {
		if ( !this.centre.compare(k.centre) )
			return false;
		if ( Math.abs(this.radius - k.radius) > ERLAUBTE_ABWEICHUNG )
			return false;
		return true;
	}
}
