package de.obledor.igpm.jCAG.gui;

/**
 * Container <br>
 * AlgoA vs AlgoB.
 */
public class CombAbContainer {

	/**
	 * Holds five vectors as passed in. There are no setters, but the getters return the stored
	 * references, not copies.
	 */
	private Vector sehstrahl;
	private Vector normEv;
	private Vector mult1;
	private Vector mult2;
	private Vector augPunkt;

	/**
	 * Konstruktor.
	 * 
	 * @param sehstrahl Vector
	 * @param normEv    Vector
	 * @param mult1     Vector
	 * @param mult2     Vector
	 * @param augPunkt  Vector
	 */
	CombAbContainer(Vector sehstrahl, Vector normEv, Vector mult1, Vector mult2, Vector augPunkt) {
		this.sehstrahl = sehstrahl;
		this.normEv = normEv;
		this.mult1 = mult1;
		this.mult2 = mult2;
		this.augPunkt = augPunkt;
	}

	public Vector getSehstrahl() {
		return this.sehstrahl;
	}

	public Vector getNormEv() {
		return this.normEv;
	}

	public Vector getMult1() {
		return this.mult1;
	}

	public Vector getMult2() {
		return this.mult2;
	}

	public Vector getAugPunkt() {
		return this.augPunkt;
	}

}
