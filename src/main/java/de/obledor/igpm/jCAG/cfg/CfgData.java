package de.obledor.igpm.jCAG.cfg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Diese Klasse beinhaltet die Datenstruktur f&uuml;r Informationen, die in der
 * cfg-Datei stehen.
 * 
 */
public class CfgData {

	/** cfg-File, aus dem die Informationen gelesen wurden. */
	private File cfgFile;

	/** Diese Instanz h&auml;lt alle Informationen des Headers des cfg-Files. */
	private CfgHead head;

	/** Liste aller Ablaufelemente, die in der cfg-Datei stehen. */
	private List<CfgAblaufElement> ablaufElemente;

	/** Liste aller Demos, die in der cfg-Datei stehen. */
	private List<CfgDemo> demos;

	/**
	 * Konstruktor. Es wird fuer Listen der m&ouml;glichen Elemente (
	 * {@link #ablaufElemente} und {@link #demos}) Speicher angelegt.
	 * 
	 */
	CfgData(File cfgFile) {
		super();
		// Both lists exist from construction, so the getters never return null and elements can be
		// added before the head is set; head stays null until setHead.
		this.ablaufElemente = new ArrayList<CfgAblaufElement>();
		this.demos = new ArrayList<CfgDemo>();
		this.cfgFile = cfgFile;
	}

	/**
	 * @return den Wert des Attributes <code>head</code>.
	 */
	public CfgHead getHead() {
		return head;
	}

	/**
	 * Setzt das Attribut <code>head</code> auf den im Parameter
	 * &uuml;bergebenen Wert.
	 * 
	 * @param head
	 *            Neuer Wert f&uuml;r {@link #head}.
	 */
	public void setHead(CfgHead head) {
		this.head = head;
	}

	/**
	 * @return den Wert des Attributes <code>ablaufElemente</code>.
	 */
	public List<CfgAblaufElement> getAblaufElemente() {
		// Returns the stored list itself, so callers that change it change this CfgData.
		return ablaufElemente;
	}

	/**
	 * F&uuml;gt das im Parameter &uuml;bergebene Element {@link #ablaufElemente}
	 * an.
	 * 
	 * @param ablaufElement
	 *            Neuer Wert f&uuml;r {@link #ablaufElemente}.
	 */
	public void addAblaufElement(CfgAblaufElement ablaufElement) {
		this.ablaufElemente.add(ablaufElement);
	}

	/**
	 * F&uuml;gt die im Parameter &uuml;bergebenen Elemente {@link #ablaufElemente}
	 * an.
	 * 
	 * @param ablaufElemente
	 *            Liste der neuen Werten in {@link #ablaufElemente}.
	 */
	public void addAblaufElement(List<CfgAblaufElement> ablaufElemente) {
		this.ablaufElemente.addAll(ablaufElemente);
	}

	/**
	 * @return den Wert des Attributes <code>demos</code>.
	 */
	public List<CfgDemo> getDemos() {
		return demos;
	}

	/**
	 * F&uuml;gt das im Parameter &uuml;bergebene Element {@link #demos} an.
	 * 
	 * @param demo
	 *            Neuer Wert f&uuml;r {@link #demos}.
	 */
	public void addDemo(CfgDemo demo) {
		this.demos.add(demo);
	}

	/**
	 * F&uuml;gt die im Parameter &uuml;bergebenen Elemente {@link #demos} an.
	 * 
	 * @param demos
	 *            Liste der neuen Werte in {@link #demos}.
	 */
	public void addDemos(List<CfgDemo> demos) {
		this.demos.addAll(demos);
	}

	/**
	 * Gibt das {@link CfgAblaufElement} mit dem &uuml;bergebenen Index zur&uuml;ck.
	 * 
	 * @param index
	 *            Index des Ablauf-Elements in {@link #ablaufElemente}.
	 * @return {@link CfgAblaufElement}
	 */
	public CfgAblaufElement getCfgAblaufElement(int index) {
		// Any index at or past the end throws, and so does every index on an empty list; a
		// negative index is moved to 0 and returns the first element.
		if (index >= ablaufElemente.size()) {
			throw new IndexOutOfBoundsException("Das Element gibt es nicht.");
		}
		if (index < 0) {
			index = 0;
		}
		return ablaufElemente.get(index);
	}

	/**
	 * Gibt das {@link CfgDemo} mit der &uuml;bergebenen Main- und Sub-Nummer
	 * zur&uuml;ck.
	 * 
	 * @param main
	 *            Main-Nummer des gesuchten Demos.
	 * @param sub
	 *            Sub-Nummer des gesuchten {@link CfgDemo}.
	 * @return {@link CfgDemo}.
	 */
	public CfgDemo getDemo(int main, int sub) {
		// Entries with mainSub "0" are subs of the most recent main entry, and any other value
		// starts a new main with sub 0. Example: mainSub "1","0","0","1" gives
		// (1,0),(1,1),(1,2),(2,0). Returns null when nothing matches.
		int mainCount = 0;
		int subCount = 0;
		for (CfgDemo demo : demos) {

			if (demo.getMainSub().compareToIgnoreCase("0") == 0) {
				subCount++;
			} else {
				mainCount++;
				subCount = 0;
			}

			if (main == mainCount && sub == subCount) {
				return demo;
			}

		}
		return null;
	}

	/**
	 * Gibt ganz einfach das {@link CfgDemo} mit dem &uuml;bergebenden Index zur
	 * &uuml;ck.
	 * 
	 * @param index
	 *            Index des gesuchten {@link CfgDemo}.
	 * @return {@link CfgDemo}.
	 */
	public CfgDemo getDemo(int index) {

		// Out-of-range indexes are clamped: past the end gives the last demo, negative gives the
		// first. On an empty list get(0) still throws.
		if (index >= demos.size()) {
			index = demos.size() - 1;
		}

		if (index < 0) {
			index = 0;
		}

		return demos.get(index);

	}

	/**
	 * Gibt die Anzahl alle {@link CfgAblaufElement}en zur&uuml;ck.
	 * 
	 * @return Anzahl alle {@link CfgAblaufElement}en
	 */
	public int getAnzahlAblaufelemente() {
		return ablaufElemente.size();
	}

	/**
	 * @return den Wert von {@link #cfgFile}.
	 */
	public File getCfgFile() {
		return cfgFile;
	}

}
