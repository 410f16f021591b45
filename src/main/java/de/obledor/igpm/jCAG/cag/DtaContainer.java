/*
 * Holds the Punkt, Gerade, Kreis and Elipse lists that DtaParserService.readDtaFile fills in that
 * order, one setter call per list.
 */
package de.obledor.igpm.jCAG.cag;

import de.obledor.igpm.jCAG.gui.Elipse;
import de.obledor.igpm.jCAG.gui.Gerade;
import de.obledor.igpm.jCAG.gui.Kreis;
import de.obledor.igpm.jCAG.gui.Punkt;

import java.util.List;

public class DtaContainer {
	/**
	 * Each list stays null until its setter runs, so a read that fails partway leaves the later
	 * lists null.
	 */
	List<Punkt> punkte;
	List<Gerade> geraden;
	List<Kreis> kreise;
	List<Elipse> ellipsen;

	
	
	public List<Punkt> getPunkte() {
		return punkte;
	}
	public List<Gerade> getGeraden() {
		return geraden;
	}
	public List<Kreis> getKreise() {
		return kreise;
	}
	public List<Elipse> getEllipsen() {
		return ellipsen;
	}
	public void setPunkte(List<Punkt> punkte) {
		this.punkte = punkte;
	}
	public void setGeraden(List<Gerade> geraden) {
		this.geraden = geraden;
	}
	public void setKreise(List<Kreis> kreise) {
		this.kreise = kreise;
	}
	public void setEllipsen(List<Elipse> ellipsen) {
		this.ellipsen = ellipsen;
	}
	
	
	
}
