package de.obledor.igpm.jCAG.gui;

/**
 * Rechenoperationen auf {@link Vector}.
 */
public class VectorUtils {

	/**
	 * Kreuzprodukt a x b (rechtshaendig).
	 */
	public static Vector vecProd(Vector a, Vector b) {
		return new Vector(a.getY() * b.getZ() - a.getZ() * b.getY(), a.getZ() * b.getX() - a.getX() * b.getZ(),
				a.getX() * b.getY() - a.getY() * b.getX());
	}

	/**
	 * Skalarprodukt a * b.
	 */
	public static double scalProd(Vector a, Vector b) {
		return a.getX() * b.getX() + a.getY() * b.getY() + a.getZ() * b.getZ();
	}

	/**
	 * Neuer Vektor s1 * a + s2 * b.
	 */
	public static Vector vecAdd2s(double s1, double s2, Vector a, Vector b) {
		return new Vector(s1 * a.getX() + s2 * b.getX(), s1 * a.getY() + s2 * b.getY(), s1 * a.getZ() + s2 * b.getZ());
	}
}
