package de.obledor.igpm.jCAG.cfg;

/**
 * Diese Klasse repraesentiert ein Element der Ablaufsteuerung in der cfg-Datei:
 * die Main- und die Sub-Nummer des zu zeigenden Demos.
 * 
 */
public class CfgAblaufElement {

	/** Main-Nummer des Demos. */
	private int main;

	/** Sub-Nummer des Demos. */
	private int sub;

	public CfgAblaufElement(int main, int sub) {
		this.main = main;
		this.sub = sub;
	}

	/**
	 * @return den Wert von {@link #main}.
	 */
	public int getMain() {
		return main;
	}

	/**
	 * @return den Wert von {@link #sub}.
	 */
	public int getSub() {
		return sub;
	}

	@Override
	public String toString() {
		return main + " " + sub;
	}
}
