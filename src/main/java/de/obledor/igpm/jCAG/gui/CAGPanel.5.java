package de.obledor.igpm.jCAG.gui;
import de.obledor.igpm.jCAG.cag.commands.CommandIIBB;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIIB;
import de.obledor.igpm.jCAG.cag.commands.CommandIIR;
import de.obledor.igpm.jCAG.cag.commands.DefEll;
import de.obledor.igpm.jCAG.cag.commands.Devide;
import de.obledor.igpm.jCAG.cag.commands.DoDist;
import de.obledor.igpm.jCAG.cag.commands.DrawCi;
import de.obledor.igpm.jCAG.cag.commands.DrawEl;
import de.obledor.igpm.jCAG.cag.commands.ISCC_S;
import de.obledor.igpm.jCAG.cag.commands.ISCiCi;
import de.obledor.igpm.jCAG.cag.commands.ISLC_S;
import de.obledor.igpm.jCAG.cag.commands.ISLE_S;
import de.obledor.igpm.jCAG.cag.commands.ISLiCi;
import de.obledor.igpm.jCAG.cag.commands.MidPoi;
import de.obledor.igpm.jCAG.cag.commands.TransF;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;

public class CAGPanel extends JPanel {

	private List<Elipse> elipsen = new ArrayList<>();
	private int cmdNr = 0;
	private int anzPunkte;
	private int anzEllipsen;
	private boolean vorlageGlb = true;
	private boolean smartMode = false;
	private int layerGlb = 0;
	private double offsetX = 0.0;
	private double offsetY = 0.0;
	private double minX = 0.0;
	private double minY = 0.0;
	private double maxX = 0.0;
	private double maxY = 0.0;
	private double zoom = 1.00;

	private class PunktInt {
		PunktInt(int x, int y) {
			this.x = x;
			this.y = y;
		}

		int x;
		int y;
	}

	private void drawCi(Graphics2D g2, DrawCi drawCi) {

		int layer = drawCi.getI8();
		if (!checkLayer(layer)) {
			return;
		}

		line2Type(g2, drawCi.getI6(), drawCi.getI7());
		Kreis k = getKreis(drawCi.getI2());
		Punkt p1 = null;
		Punkt p2 = null;
		// I3 = 0 means the whole circle, starting and ending at its top point.
		if (drawCi.getI3() == 0) {
			p1 = k.getCentre().clone();
			p1.setY(p1.getY() + k.getRadius());
			p2 = p1;
		} else {
			p1 = getPunkt(drawCi.getI3());
			p2 = getPunkt(drawCi.getI4());
		}
		DoDrawCiData doDrawCiData = new DoDrawCiData(drawCi.getI1(), k, p1, p2, drawCi.getI5(), drawCi.getR1(), drawCi.getI7());
		List<Path> ctrlP = KreisDrawService.doDrawCi(doDrawCiData);
		drawGeneralPath(g2, ctrlP);
	}

	/**
	 * Draws anz arcs of dphi radians, each followed by a gap of dphi. Arc2D wants degrees, and
	 * screen y is flipped through getHeight().
	 */
	private void doDrawCiUp(Graphics2D g2, Kreis k, int anz, double dphi, double phi1) {

		double zwei_dphi = dphi + dphi;
		Punkt p = k.getCentre();
		double r = k.getRadius();
		for (int i = 0; i < anz; i++) {
			g2.draw(new Arc2D.Double((p.getX() + offsetX - r) * zoom, getHeight() - (offsetY + p.getY() + r) * zoom, r * 2 * zoom, r * 2 * zoom, 180 / Math.PI * phi1, 180 / Math.PI * dphi, 0));
			phi1 = phi1 + zwei_dphi;
		}
	}

	private void doDrawCi(Graphics2D g2, DoDrawCiData data) {

		double epsLoc = 0.001;

		double phi1;
		double phi2;
		double dphi;
		double phi3;
		double xs;
		double ys;
		double len;
		int anz;
		int liTyp;
		Punkt p1;
		Punkt p2;
		Punkt ph1;
		Kreis k;

		liTyp = data.getLineType();
		anz = data.getAnz();
		boolean anzGr0 = anz > 0;
		len = data.getLen();
		k = data.getKreis();
		if (liTyp < 1 || liTyp > 12 || k.getRadius() < epsLoc)
			return;

		// A zero dash length would give endless dashes, so a default length is used.
		if (Math.abs(len) < epsLoc) {
			len = 0.2;
		}

		p1 = data.getPunkt1();
		p2 = data.getPunkt2();
		phi1 = Utils.drehWinkel(k.getCentre(), p1);
		phi2 = Utils.drehWinkel(k.getCentre(), p2);

		dphi = phi2 - phi1;
		if (Math.abs(dphi) < 1E-5) {
			dphi = 0;
		}

		// Wrap phi2 past phi1 so the arc always runs counterclockwise from p1 to p2; equal angles
		// mean a full circle for types below 5 and for types 8 and 9 with positive len.
		if ((phi1 > phi2) || (dphi == 0 && ((liTyp < 5) || (len > 0 && (liTyp == 8 || liTyp == 9))))) {
			phi2 += 2 * Math.PI;
		}

		if (liTyp == 12) {
			liTyp = 1;
		}

		if (liTyp > 4 && liTyp < 8) {
			liTyp -= 4;
			len = Math.abs(len);
		}

		// Types 8 to 11 shorten the arc by len at both ends, or for 9 and 11 at one end only: the
		// start if anz > 0, otherwise the end. Afterwards 8 and 9 draw solid, 10 and 11 dashed.
		if (liTyp > 7 && liTyp < 12) {

			dphi = len / k.getRadius();

			if (liTyp == 9 || liTyp == 11) {
				if (anz > 0) {
					phi1 += dphi;
					if (phi1 > phi2) {
						phi1 = phi2;
					}
				} else {
					phi2 -= dphi;
					if (phi1 > phi2) {
						phi2 = phi1;
					}
				}

			} else {
				phi1 += dphi;
				phi2 -= dphi;
				if (phi1 > phi2) {
					phi1 = 0.5 * (phi1 + phi2);
					phi2 = phi1;
				}
			}
			if (liTyp >= 10) {
				liTyp = 2;
			} else {
				liTyp = 1;
			}
		}

		double glen = k.getRadius() * (phi2 - phi1);
		len = Math.abs(len);
		anz = Math.abs(anz);

		switch (liTyp) {
		case 1:
			anz = 1;
			break;
		case 2:
		case 4:
			// Fit a whole number of dashes with gaps of equal length into the arc, then stretch
			// len so they fill it exactly: glen 10, len 1 gives anz 6 and len 10/11.
			anz = (int) (glen / (len + len)) + 1;
			len = glen / (anz + anz - 1);
			break;
		case 3:
			// Drop dash pairs until 4*anz-1 segments of len fit; if none fit, draw the arc solid.
			while ((4 * anz - 1) * len > glen) {
				anz--;
			}
			if (anz == 0) {
				anz = 1;
				liTyp = 1;
			}
			break;
		default:
		}
		if (liTyp == 1) {
			len = glen;
		}

		dphi = len / k.getRadius();

		phi3 = phi1;
		// Type 3 draws anz dashes from the start, then moves phi1 so a second group of anz dashes
		// ends exactly at phi2.
		if (liTyp == 3) {
			doDrawCiUp(g2, k, anz, dphi, phi1);
			phi1 = phi2 - (anz + anz - 1) * dphi;
		}

		// anzGr0 is taken from the signed anz before abs, so type 4 with anz <= 0 draws only the
		// dots.
		if (liTyp != 4 || anzGr0) {
			doDrawCiUp(g2, k, anz, dphi, phi1);
		}

		// Type 4 puts a small circle in the middle of each of the anz-1 gaps: with half steps, gap
		// i is centred at (4i-1) half steps from the start.
		if (liTyp == 4) {
			dphi *= 0.5;
			ph1 = k.getCentre();
			for (int i = 1; i < anz; i++) {
				phi2 = (phi3 + (4 * i - 1) * dphi);
				xs = ph1.getX() + k.getRadius() * Math.cos(phi2);
				ys = ph1.getY() + k.getRadius() * Math.sin(phi2);
				locCircle(g2, xs, ys, 0.01, 0.0, 2.0 * Math.PI, 0.001);
			}
		}
		return;
	}

	public void drawGeneralPath(Graphics2D g2, List<Path> pathList) {

		GeneralPath cubBez = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 31);
		ListIterator<Path> itPL = pathList.listIterator();
		CAGPanel.PunktInt pi1;
		CAGPanel.PunktInt pi2;
		CAGPanel.PunktInt pi3;
		double rad;
		cubBez.reset();
		while (itPL.hasNext()) {
			Path cp = itPL.next();
			pi1 = origToScreen(cp.getX(), cp.getY());
			switch (cp.getDrawType()) {
			case MOVETO:
				cubBez.moveTo(pi1.x, pi1.y);
				break;
			case LINETO:
				cubBez.lineTo(pi1.x, pi1.y);
				break;
			// CURVETO takes the next two entries as control points and QUADTO takes one; the list
			// must hold them.
			case CURVETO:
				cp = itPL.next();
				pi2 = origToScreen(cp.x, cp.y);
				cp = itPL.next();
				pi3 = origToScreen(cp.x, cp.y);
				cubBez.curveTo(pi1.x, pi1.y, pi2.x, pi2.y, pi3.x, pi3.y);
				break;
			case QUADTO:
				cp = itPL.next();
				pi2 = origToScreen(cp.getX(), cp.getY());
				cubBez.quadTo(pi1.x, pi1.y, pi2.x, pi2.y);
				break;
			// For circles the next entry carries the radius in x. Any open path is dropped, not
			// drawn.
			case CIRCLE:
				cp = itPL.next();
				rad = cp.getX() * Math.sqrt(zoom) / 5.0;
				g2.draw(new Ellipse2D.Double(pi1.x - rad, pi1.y - rad, 2 * rad, 2 * rad));
				cubBez.reset();
				break;
			case FCIRCLE:
				cp = itPL.next();
				rad = cp.getX() * Math.sqrt(1 / zoom) / 5.0;
				g2.fill(new Ellipse2D.Double(pi1.x - rad, pi1.y - rad, 2 * rad, 2 * rad));
				// The outline is black, and the paint stays black afterwards.
				g2.setPaint(Color.black);
				g2.draw(new Ellipse2D.Double(pi1.x - rad, pi1.y - rad, 2 * rad, 2 * rad));
				cubBez.reset();
				break;
			case CLOSE:
				cubBez.closePath();
				break;

			case DRAW:
				g2.draw(cubBez);
				cubBez.reset();
				break;
			case FILL:
				g2.fill(cubBez);
				cubBez.reset();
				break;
			default:
				break;
			}
		}
		// Draw whatever path is left after the last DRAW or FILL.
		g2.draw(cubBez);
		cubBez.reset();
	}

	private void defEll(DefEll defEll) {
		double n2xh1;
		double n2xh2;
		double h1;
		double h2;
		double nen;
		double divi;
		double a;
		double b;
		double t;
		double h;
		double st;
		double ct;
		double psi;

		Punkt xm = getPunkt(defEll.getI1());
		Punkt x1 = getPunkt(defEll.getI2());
		Punkt x2 = getPunkt(defEll.getI3());

		double epsLoc = 1E-12;

		Punkt xh1 = PunktUtils.sub(x1, xm);
		n2xh1 = PunktUtils.normSqr(xh1);
		Punkt xh2 = PunktUtils.sub(x2, xm);
		n2xh2 = PunktUtils.normSqr(xh2);
		h1 = n2xh1 * n2xh2;
		if (h1 < epsLoc * epsLoc)
			return;
		nen = PunktUtils.scalProd(xh1, xh2);
		h2 = nen / Math.sqrt(h1);
		// Half-diameters that are almost parallel or antiparallel give no ellipse.
		if (h2 < -1.0 + epsLoc || h2 > 1.0 - epsLoc)
			return;
		divi = n2xh1 - n2xh2;
		if (Math.abs(divi) < epsLoc) {
			t = 0.25 * Math.PI;
		} else {
			// Turning the conjugate half-diameters xh1, xh2 by t makes xh3 and xh4 perpendicular,
			// because tan 2t = 2*xh1.xh2 / (|xh1|^2 - |xh2|^2). Equal lengths need 2t = pi/2.
			t = 0.5 * Math.atan(2.0 * nen / divi);
		}
		st = Math.sin(t);
		ct = Math.cos(t);
		Punkt xh3 = PunktUtils.add(ct, st, xh1, xh2);
		Punkt xh4 = PunktUtils.add(st, -ct, xh1, xh2);

		psi = Utils.drehWinkel(xh3) + Math.PI;

		a = PunktUtils.norm(xh3);
		b = PunktUtils.norm(xh4);
		// Keep a as the major semi-axis; swapping the axes turns the rotation by a quarter turn.
		if (a < b) {
			h = b;
			b = a;
			a = h;
			psi += 0.5 * Math.PI;
		}
		for (; psi >= Math.PI; psi -= Math.PI) {
		}

		Elipse eOld = getElipse(anzEllipsen + 1);

		// A rotation of about 0 or pi is ambiguous, so keep the rotation of the ellipse stored
		// under this number before, which stops it flipping on replay.
		if (Math.abs(psi) < epsLoc || Math.abs(psi - Math.PI) < epsLoc) {
			if (psi != eOld.getDreh()) {
				psi = eOld.getDreh();
			}
		}

		Elipse e = new Elipse(xm, a, b, psi);

		addElipse(e);

	}

	private void addElipse(Elipse elipse) {
		elipse.setCommand(cmdNr);
		// On replay the ellipse overwrites the one with the same number; outside smart mode any
		// deviation is printed with its 1-based number.
		if (anzEllipsen < elipsen.size()) {
			Elipse old = elipsen.get(anzEllipsen);
			if (!smartMode && !old.compare(elipse)) {
				System.out.println("Abweichung Ellipse " + (anzEllipsen + 1) + " :");
				System.out.println("Alt: " + old);
				System.out.println("Neu: " + elipse);
			}
			elipsen.set(anzEllipsen, elipse);
		} else {
			elipsen.add(elipse);
		}
		anzEllipsen++;
	}

	private void transF(TransF data) {
		int k;
		int h;
		double dx;
		double dy;
		double x;
		double y;
		double xo;
		double yo;
		Punkt p1;
		Punkt p2;
		Kreis kreis;
		Elipse elipse;
		Gerade gerade;
		Punkt punkt;
		Punkt center;

		p1 = getPunkt(data.getI1());
		p2 = getPunkt(data.getI2());
		dx = p2.getX() - p1.getX();
		dy = p2.getY() - p1.getY();
		// Copy i is moved by i times the vector p1->p2; each entry of A2i1 is {type, index}, where
		// 1 is a point, 2 a line, 3 a circle and 4 an ellipse.
		for (int i = 1; i <= data.getI4(); i++) {
			xo = i * dx;
			yo = i * dy;
			for (int j = 0; j < data.getI3(); j++) {
				k = data.getA2i1().get(j)[0];
				h = data.getA2i1().get(j)[1];
				switch (k) {
				case 1:
					punkt = getPunkt(h);
					x = punkt.getX() + xo;
					y = punkt.getY() + yo;
					addPunkt(new Punkt(x, y));
					break;
				case 2:
					gerade = getGerade(h).clone();
					// A line a*x + b*y + c = 0 shifted by (xo, yo) keeps a and b and gets c -
					// (a*xo + b*yo).
					double c = gerade.getC() - (gerade.getA() * xo + gerade.getB() * yo);
					gerade.setKenn(0);
					gerade.setClip(0);
					gerade.setC(c);
					addGerade(gerade);
					break;
				case 3:
					kreis = getKreis(h);
					center = kreis.getCentre();
					x = center.getX() + xo;
					y = center.getY() + yo;
					addKreis(new Kreis(new Punkt(x, y), kreis.getRadius()));
					break;
				case 4:
					elipse = getElipse(h);
					center = elipse.getCentre();
					x = center.getX() + xo;
					y = center.getY() + yo;
					addElipse(new Elipse(new Punkt(x, y), elipse.getA(), elipse.getB(), elipse.getDreh()));
					break;
				}
			}
		}
	}

	private void drawEl(Graphics2D g2, DrawEl drawEl) {
		int layer = drawEl.getI8();
		if (!checkLayer(layer)) {
			return;
		}

		double phi2;
		double phi1;

		line2Type(g2, drawEl.getI6(), drawEl.getI7());
		Elipse e = getElipse(drawEl.getI2());
		Punkt p1 = null;
		Punkt p2 = null;
		// I3 = 0 means the whole ellipse, from the end of the major axis through 2*pi.
		if (drawEl.getI3() == 0) {
			Punkt center = e.getCentre().clone();
			double x = center.getX() + e.getA() * Math.cos(e.getDreh());
			double y = center.getY() + e.getA() * Math.sin(e.getDreh());
			p1 = new Punkt(x, y);
			p2 = p1.clone();
			phi1 = 0.0;
			phi2 = 2 * Math.PI;
		} else {
			p1 = getPunkt(drawEl.getI3()).clone();
			p2 = getPunkt(drawEl.getI4()).clone();
			phi1 = ElipseUtils.drehWEllP(e, p1);
			phi2 = ElipseUtils.drehWEllP(e, p2);
		}

		DoDrawElData doDrawElData = new DoDrawElData(drawEl.getI1(), e, p1, p2, drawEl.getI5(), drawEl.getR1(), drawEl.getI7(), phi1, phi2);
		List<Path> ctrlP = ElipseDrawService.doDrawEl(doDrawElData);
		drawGeneralPath(g2, ctrlP);
	}

	private boolean checkLayer(int layer) {
		// Layer 0 is shown only while no positive layer is selected; other layers are bit masks,
		// so layer 6 shows for layerGlb 2 or 4.
		if ((layer == 0) && vorlageGlb || (layer & layerGlb) != 0) {
			return true;
		}
		return false;
	}

	public void setLayer(int layer) {
		layerGlb = layer;
		if (layer > 0) {
			vorlageGlb = false;
		} else {
			vorlageGlb = true;
		}
		repaint();
	}

	public int getLayer() {
		return layerGlb;
	}

	private void midPoi(MidPoi midPoi) {
		if (anzPunkte > 95) {
			anzPunkte *= 1;
		}
		Punkt p1 = getPunkt(midPoi.getI1());
		Punkt p2 = getPunkt(midPoi.getI2());
		double x = 0.5 * (p1.getX() + p2.getX());
		double y = 0.5 * (p1.getY() + p2.getY());
		addPunkt(new Punkt(x, y));
	}

	private void defLia(CommandIIR deflia) {
		Gerade g = GeradeUtils.computeLiA(getGerade(deflia.getI2()), deflia.getR1(), getPunkt(deflia.getI1()));
		addGerade(g);
	}

	private void devide(Devide devide) {
		Punkt p1;
		Punkt p2;

		double h;

		double epsLoc = 1e-8;
		// The new point divides p1p2 in the ratio r1:r2: r1 = 1, r2 = 3 gives h = 0.25. If both
		// are about zero, h stays near zero and the point falls on p1.
		h = Math.abs(devide.getR1()) + Math.abs(devide.getR2());
		if (h > epsLoc)
			h = devide.getR1() / h;

		p1 = getPunkt(devide.getI1());
		p2 = getPunkt(devide.getI2());
		double x = (p1.getX() + h * (p2.getX() - p1.getX()));
		double y = (p1.getY() + h * (p2.getY() - p1.getY()));
		addPunkt(new Punkt(x, y));

	}

	private void doDist(DoDist doDist) {

		Punkt p1;
		Punkt p2;
		Gerade lot;
		double r;

		p1 = getPunkt(doDist.getI3());
		p2 = getPunkt(doDist.getI4());
		r = PunktUtils.distanceP(p1, p2);

		Punkt center = getPunkt(doDist.getI2());
		Kreis k = new Kreis(center, r);

		Gerade g = getGerade(doDist.getI1()).clone();
		// A line with the direction of g through the centre; cutting it with the circle of radius
		// |p3p4| gives the points at that distance along g.
		g.setC(-(g.getA() * center.getX() + g.getB() * center.getY()));
		List<Punkt> schnittpunkte = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);

		if (schnittpunkte.size() == 0)
			return;


		p1 = schnittpunkte.get(0);
		p2 = schnittpunkte.get(1);

		if (doDist.isB1())
			p2 = p1.swapPoi(p2);

		// Smart mode stores the flipped choice back in the command, so a later replay keeps it.
		if (smartMode && smartCheck(p1, p2)) {
			p2 = p1.swapPoi(p2);
			doDist.setB1(!doDist.isB1());
		}

		addPunkt(p1.clone());

		lot = GeradeUtils.lot(p1, g);
		p2 = lot.getP2().clone();

		if (PunktUtils.distanceP(p1, p2) < 1E-6) {
			GeradeUtils.checkPoiOnLin(p2, g);
		}
	}

	private void isCiCi(ISCiCi isCiCi) {
		isgke(2, isCiCi);
	}

	private void isLiCi(ISLiCi isLiCi) {
		isgke(1, isLiCi);
	}

	private void isLC_S(ISLC_S islc_s) {
		isGKE2(1, islc_s);
	}

	private void isLE_S(ISLE_S isle_s) {
		isGKE2(3, isle_s);
	}

	private void isCC_S(ISCC_S iscc_s) {
		isGKE2(2, iscc_s);
	}

	private void isGKE2(int i, CommandIIIIB cmd) {
		List<Punkt> schnittpunkte = new ArrayList<>();
		Gerade g;
		Kreis k;
		Elipse e;
		switch (i) {
		case 1:


			g = getGerade(cmd.getI1());
			k = getKreis(cmd.getI2());
			schnittpunkte = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
			break;
		case 2:

			Kreis k1 = getKreis(cmd.getI1());
			Kreis k2 = getKreis(cmd.getI2());
			schnittpunkte = KreisUtils.sKrKr(k1, k2);
			break;
		case 3:

			g = getGerade(cmd.getI1());
			e = getElipse(cmd.getI2());
			schnittpunkte = ElipseUtils.sGerEl(g, e);
			break;
		default:
			break;
		}

		if (schnittpunkte.isEmpty())
			return;

		Punkt p1 = schnittpunkte.get(0);
		Punkt p2 = schnittpunkte.get(1);

		double d1 = PunktUtils.distanceP(p1, getPunkt(cmd.getI3()));
		double d2 = PunktUtils.distanceP(p2, getPunkt(cmd.getI3()));

		// Take the intersection nearer to the reference point I3, or the farther one when B1 is
		// set; only that one is added.
		if (d1 < d2) {
			if (cmd.isB1())
				p2 = p1.swapPoi(p2);
		} else {
			if (!cmd.isB1())
				p2 = p1.swapPoi(p2);
		}

		addPunkt(p1);


		if (i == 1 || i == 3) {
			g = getGerade(cmd.getI1());
			GeradeUtils.checkPoiOnLin(p1, g);
		}
	}

	private void isgke(int i, CommandIIBB cmd) {
		List<Punkt> schnittpunkte = new ArrayList<>();
		Gerade g;
		Kreis k;
		Elipse e;

		switch (i) {
		case 1:

			g = getGerade(cmd.getI1());
			k = getKreis(cmd.getI2());
			schnittpunkte = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
			break;
		case 2:

			Kreis k1 = getKreis(cmd.getI1());
			Kreis k2 = getKreis(cmd.getI2());
			schnittpunkte = KreisUtils.sKrKr(k1, k2);
			break;
		case 3:

			g = getGerade(cmd.getI1());
			e = getElipse(cmd.getI2());
			schnittpunkte = ElipseUtils.sGerEl(g, e);
			break;
		default:
			break;
		}

		if (schnittpunkte.isEmpty())
			return;

		Punkt p1 = schnittpunkte.get(0);
		Punkt p2 = schnittpunkte.get(1);

		if (cmd.isB1())
			p2 = p1.swapPoi(p2);

		if (smartMode && smartCheck(p1, p2)) {
			p2 = p1.swapPoi(p2);
			cmd.setB1(!cmd.isB1());
		}

		addPunkt(p1);


		if (i == 1 || i == 3) {
			g = getGerade(cmd.getI1());
			GeradeUtils.checkPoiOnLin(p1, g);
		}

		// With B2 the second intersection is also added, always after the first, so the point
		// numbers follow that order.
		if (cmd.isB2()) {
			addPunkt(p2);
		}

	}
}
