package de.obledor.igpm.jCAG.cfg;

/**
 * Die Klasse beinhalte die Attribute des CFG-File-Headers.
 * 
 */
public class CfgHead {

	/** Maintitle. */
	private String maintitle;

	/** Pfad, aus dem die CFG-Datei gelesen wurde. */
	private String path;

	/** Name der Init-File. */
	private String initfile;

	/** Version des Demos. */
	private String version;

	/** Anzahl der durchlaufenden Layer. */
	private String layer;

	/**
	 * @return den Wert des Attributes <code>maintitle</code>.
	 */
	public String getMaintitle() {
		return maintitle;
	}

	/**
	 * Setzt das Attribut <code>maintitle</code> auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param maintitle
	 *            Neuer Wert f&uuml;r {@link #maintitle}.
	 */
	public void setMaintitle(String maintitle) {
		this.maintitle = maintitle;
	}

	/**
	 * @return den Wert des Attributes <code>path</code>.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Setzt das Attribut <code>path</code> auf den im Parameter &uuml;bergebenen
	 * Wert.
	 * 
	 * @param path
	 *            Neuer Wert f&uuml;r {@link #path}.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return den Wert des Attributes <code>initfile</code>.
	 */
	public String getInitfile() {
		return initfile;
	}

	/**
	 * Setzt das Attribut <code>initfile</code> auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param initfile
	 *            Neuer Wert f&uuml;r {@link #initfile}.
	 */
	public void setInitfile(String initfile) {
		this.initfile = initfile;
	}

	/**
	 * @return den Wert des Attributes <code>version</code>.
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Setzt das Attribut <code>version</code> auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param version
	 *            Neuer Wert f&uuml;r {@link #version}.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return den Wert des Attributes <code>layer</code>.
	 */
	public int getLayer() {
		// Layer is optional in the header. When it is missing, one layer is assumed. Example:
		// version line "2.1" gives 1, and "2.1 3" gives 3.
		if (this.layer == null) {
			return 1;
		}
		// Non-integer text throws NumberFormatException. parseHead calls this while logging, so a
		// bad layer value stops header parsing.
		return Integer.parseInt(this.layer);
	}

	/**
	 * Setzt das Attribut <code>layer</code> auf den im Parameter &uuml;bergebenen
	 * Wert.
	 * 
	 * @param layer
	 *            Neuer Wert f&uuml;r {@link #layer}.
	 */
	public void setLayer(String layer) {
		this.layer = layer;
	}

	@Override
	public String toString() {
		// Used as the display text of the head; it is null until a title is set.
		return this.maintitle;
	}

}
