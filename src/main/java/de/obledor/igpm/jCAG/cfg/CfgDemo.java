package de.obledor.igpm.jCAG.cfg;

/**
 * Diese Klasse repraesentiert ein Demo, welches in der cfg-Datei deklariert
 * wird.
 * 
 */
public class CfgDemo {

	/** Dateiname des Demos. */
	private String filename;

	/** Untertitel. */
	private String subtitle;

	/** Informationen zu {@link DisplayInfo}. */
	private String displayInfo;

	/** Objekt-Nummer/Layer. */
	private String objNumLayer;

	/** Art der Modifikation. */
	private int modKind;

	/**
	 * Wert eines Hauptmen&uuml;punktes f&uuml;r einen Untermen&uuml;punkt.
	 */
	private String mainSub;

	/** Wert des ersten Koeffizientens A. */
	private double modA1;

	/** Wert des zweiten Koeffizientens A. */
	private double modA2;

	/** Wert des dritten Koeffizientens A. */
	private double modA3;

	/** Wert des ersten Koeffizientens B. */
	private double modB1;

	/** Wert des zweiten Koeffizientens B. */
	private double modB2;

	/** Wert des dritten Koeffizientens B. */
	private double modB3;

	/**
	 * @return den Wert von {@link #filename}.
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * Setzt das Attribut {@link #filename} auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param filename
	 *            Neuer Wert f&uuml;r {@link #filename}.
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * @return den Wert von {@link #subtitle}.
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Setzt das Attribut {@link #subtitle} auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param subtitle
	 *            Neuer Wert f&uuml;r {@link #subtitle}.
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @return den Wert von {@link #displayInfo}.
	 */
	public String getDisplayInfo() {
		return displayInfo;
	}

	/**
	 * Setzt das Attribut {@link #displayInfo} auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param displayInfo
	 *            Neuer Wert f&uuml;r {@link #displayInfo}.
	 */
	public void setDisplayInfo(String displayInfo) {
		this.displayInfo = displayInfo;
	}

	/**
	 * @return den Wert von {@link #objNumLayer}.
	 */
	public int getObjNumLayer() {
		// The value is kept as text and parsed on every call, so a non-integer or null value
		// throws NumberFormatException here. The parser calls this while logging, so a bad value
		// already fails parsing.
		return Integer.parseInt(objNumLayer);
	}

	/**
	 * Setzt das Attribut {@link #objNumLayer} auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param objNumLayer
	 *            Neuer Wert f&uuml;r {@link #objNumLayer}.
	 */
	public void setObjNumLayer(String objNumLayer) {
		this.objNumLayer = objNumLayer;
	}

	/**
	 * @return den Wert von {@link #modKind}.
	 */
	public int getModKind() {
		return modKind;
	}

	/**
	 * Setzt das Attribut {@link #modKind} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param modKind
	 *            Neuer Wert f&uuml;r {@link #modKind}.
	 */
	public void setModKind(int modKind) {
		this.modKind = modKind;
	}

	/**
	 * @return den Wert von {@link #mainSub}.
	 */
	public String getMainSub() {
		// "0" marks this demo as a sub entry for CfgData.getDemo(main, sub). The parser stores "0"
		// when the fourth demo line has no third token.
		return mainSub;
	}

	/**
	 * Setzt das Attribut {@link #mainSub} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param mainSub
	 *            Neuer Wert f&uuml;r {@link #mainSub}.
	 */
	public void setMainSub(String mainSub) {
		this.mainSub = mainSub;
	}

	/**
	 * @return den Wert von {@link #modA1}.
	 */
	public double getModA1() {
		return modA1;
	}

	/**
	 * Setzt das Attribut {@link #modA1} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param modA1
	 *            Neuer Wert f&uuml;r {@link #modA1}.
	 */
	public void setModA1(double modA1) {
		this.modA1 = modA1;
	}

	/**
	 * @return den Wert von {@link #modA2}.
	 */
	public double getModA2() {
		return modA2;
	}

	/**
	 * Setzt das Attribut {@link #modA2} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param modA2
	 *            Neuer Wert f&uuml;r {@link #modA2}.
	 */
	public void setModA2(double modA2) {
		this.modA2 = modA2;
	}

	/**
	 * @return den Wert von {@link #modA3}.
	 */
	public double getModA3() {
		return modA3;
	}

	/**
	 * Setzt das Attribut {@link #modA3} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param modA3
	 *            Neuer Wert f&uuml;r {@link #modA3}.
	 */
	public void setModA3(double modA3) {
		this.modA3 = modA3;
	}

	/**
	 * @return den Wert von {@link #modB1}.
	 */
	public double getModB1() {
		return modB1;
	}

	/**
	 * Setzt das Attribut {@link #modB1} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param modB1
	 *            Neuer Wert f&uuml;r {@link #modB1}.
	 */
	public void setModB1(double modB1) {
		this.modB1 = modB1;
	}

	/**
	 * @return den Wert von {@link #modB2}.
	 */
	public double getModB2() {
		return modB2;
	}

	/**
	 * Setzt das Attribut {@link #modB2} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param modB2
	 *            Neuer Wert f&uuml;r {@link #modB2}.
	 */
	public void setModB2(double modB2) {
		this.modB2 = modB2;
	}

	/**
	 * @return den Wert von {@link #modB3}.
	 */
	public double getModB3() {
		return modB3;
	}

	/**
	 * Setzt das Attribut {@link #modB3} auf den im Parameter &uuml;bergebenen Wert.
	 * 
	 * @param modB3
	 *            Neuer Wert f&uuml;r {@link #modB3}.
	 */
	public void setModB3(double modB3) {
		this.modB3 = modB3;
	}

	@Override
	public String toString() {
		// Used in log output when demos are added; it is null until setFilename is called.
		return this.filename;
	}

}
