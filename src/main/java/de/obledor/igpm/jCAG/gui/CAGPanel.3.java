package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cag.commands.AxoAbb;
import de.obledor.igpm.jCAG.cag.commands.AxoBdy;
import de.obledor.igpm.jCAG.cag.commands.AxoDefResult;
import de.obledor.igpm.jCAG.cag.commands.CoQuad;
import de.obledor.igpm.jCAG.cag.commands.DefCir;
import de.obledor.igpm.jCAG.cag.commands.DefCiv;
import de.obledor.igpm.jCAG.cag.commands.DefPoR;
import de.obledor.igpm.jCAG.cag.commands.DefPoc;
import de.obledor.igpm.jCAG.cag.commands.DefPonE;
import de.obledor.igpm.jCAG.cag.commands.ElAxis;
import de.obledor.igpm.jCAG.cag.commands.ISLiLi;
import de.obledor.igpm.jCAG.cag.commands.Infor2;
import de.obledor.igpm.jCAG.cag.commands.MarkPo;
import de.obledor.igpm.jCAG.cag.commands.Script;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class CAGPanel extends JPanel {
	
	private List<Punkt> punkte      = new ArrayList<>();
	private List<Gerade> geraden    = new ArrayList<>();
	private List<Kreis> kreise      = new ArrayList<>();
	private List<Elipse> elipsen    = new ArrayList<>();
	private List<List<HermSpline>> splines = new ArrayList<>();
	
	private int cmdNr               = 0;
	/**
	 * Circles registered so far in the current pass. kreise may still hold more entries from an
	 * earlier pass.
	 */
	private int anzKreise;
	private boolean smartMode = false;
	
	private int layerGlb = 0;
	
	private double offsetX          = 0;
	private double offsetY          = 0;
	private double minX             = 0;
	private double minY             = 0;
	private double maxX             = 0;
	private double maxY             = 0;
	private double zoom             = 1.0;
	
	/**
	 * Chord tolerance, in model units, for approximating circles.
	 */
	private double ceps             = 0.002;
	
	private boolean modAffOn        = true;

	private void addKreis(Kreis k) {
		k.setCommand(cmdNr);
		if (anzKreise < kreise.size()) {
			Kreis old = kreise.get(anzKreise);
			if (!smartMode) {
				if (!old.compare(k)) {
					System.out.println("Abweichung Kreis " + (anzKreise + 1) + " :");
					System.out.println("Alt: " + old);
					System.out.println("Neu: " + k);
				}
			}
			// The slot at anzKreise is overwritten rather than appended, so replaying the commands
			// refills the same positions. Outside smartMode, any circle that differs from the one
			// already there is printed.
			kreise.set(anzKreise, k);
		} else {
			kreise.add(k);
		}
		anzKreise++;
	}

	private void markPo(Graphics2D g2, MarkPo markPo) {
		if (markPo.getI1() > punkte.size()) {
			return;
		}
		Punkt p = getPunkt(markPo.getI1());
		if (markPo.getI2() == 4 || markPo.getI2() == 5) {
			// Styles 4 and 5 register a circle of radius 0.075 before the layer check, so the
			// circle count advances even when the layer is hidden. Style 5 registers it without
			// drawing anything.
			addKreis(new Kreis(p.clone(), 0.075));
			if (markPo.getI2() == 5) {
				return;
			}
		}
		if (checkLayer(markPo.getI5())) {
			line2Type(g2, markPo.getI3(), markPo.getI4());
			switch (markPo.getI2()) {
				case 0:
                    circle(g2, p.getX(), p.getY(), 0.01, 0.0, 2.0 * Math.PI, ceps);
					break;
				case 1:
					kreuz2(g2, p.getX(), p.getY(), 0.1);
					break;
				case 2:
					kreuz1(g2, p.getX(), p.getY(), 0.1);
					break;
				case 3:
					circle(g2, p.getX(), p.getY(), 0.075, 0.0, 2.0 * Math.PI, ceps);
					break;
				case 4:
                    circle(g2, p.getX(), p.getY(), 0.075, 0.0, 2.0 * Math.PI, ceps);
					break;
				case 8:
				{
					int is1 = markPo.getI4();
					int is2 = 2 * markPo.getI4();
					int wi;
					if (is1 > 4) {
						wi = 2;
					} else {
						wi = 1;
					}
					// In style 8, I4 is the radius in pixels. I4 = 6 draws a 12-pixel disc with a
					// black outline, 2 pixels wide because 6 > 4.
					g2.fillOval((int) ((offsetX + p.getX()) * zoom - is1),
                            getHeight() - (int) ((offsetY + p.getY()) * zoom + is1), is2,
							is2);
					// The fill uses the pen colour set by line2Type. The outline switches the
					// colour to black for later drawing.
					g2.setColor(Color.black);
					g2.setStroke(new BasicStroke(wi, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					g2.drawOval((int) ((offsetX + p.getX()) * zoom - is1),
                            getHeight() - (int) ((offsetY + p.getY()) * zoom + is1), is2,
						is2);
					break;
				}
				case 9:
					// In style 9, I4 is the diameter in pixels, not the radius.
					g2.fillOval((int) ((offsetX + p.getX()) * zoom - markPo.getI4() / 2.0),
                            getHeight() - (int) ((offsetY + p.getY()) * zoom + markPo.getI4() / 2.0),
							markPo.getI4(), markPo.getI4());
					g2.setColor(Color.black);
					g2.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					g2.drawOval((int) ((offsetX + p.getX()) * zoom - markPo.getI4() / 2.0),
                            getHeight() - (int) ((offsetY + p.getY()) * zoom + markPo.getI4() / 2.0),
							markPo.getI4(), markPo.getI4());
					break;
				case 10:
				default:
					drawPoint(g2, p);
					break;
			}
		}
	}

	/**
	 * Draws an axis-parallel cross with arm length len in model units.
	 */
	private void kreuz1(Graphics2D g2, double x, double y, double len) {
		g2.drawLine((int) ((offsetX + x - len) * zoom), getHeight() - (int) ((offsetY + y) * zoom),
                (int) ((offsetX + x + len) * zoom), getHeight() - (int) ((offsetY + y) * zoom));
		g2.drawLine((int) ((offsetX + x) * zoom), getHeight() - (int) ((offsetY + y + len) * zoom),
                (int) ((offsetX + x) * zoom), getHeight() - (int) ((offsetY + y - len) * zoom));
	}

	/**
	 * Draws a diagonal cross with arm length len in model units.
	 */
	private void kreuz2(Graphics2D g2, double x, double y, double len) {
		g2.drawLine((int) ((offsetX + x - len) * zoom), getHeight() - (int) ((offsetY + y - len) * zoom),
                (int) ((offsetX + x + len) * zoom), getHeight() - (int) ((offsetY + y + len) * zoom));
		g2.drawLine((int) ((offsetX + x - len) * zoom), getHeight() - (int) ((offsetY + y + len) * zoom),
                (int) ((offsetX + x + len) * zoom), getHeight() - (int) ((offsetY + y - len) * zoom));
	}

	public void mark(Graphics2D g2, double x, double y, int mode, int nrp) {
		PunktInt pi;
		List<PunktInt> cir = new ArrayList<>();
		int m1, m2;
		if (mode > 10) {
			mode = 10;
		}
		if (mode > 0) {
			if (checkVis(x, y) == 0) {
				boolean first = false;
				// Modes above 6 are shifted up by one, so after clamping to 10 the working mode
				// runs 1..6 and 8..11. The mode is the marker radius in pixels.
				if (mode > 6) {
					mode++;
				}
				pi = origToScreen(x, y);
				if (mode < 4) {
					m1 = 1;
				} else if (mode < 10) {
					m1 = 2;
				} else {
					m1 = 3;
				}
				m2 = 0;
				switch (mode) {
					case 7:
						m2 = 5;
						break;
					case 8:
						m2 = 4;
						break;
					case 9:
						m2 = 5;
						break;
					case 10:
						m2 = 7;
						break;
					case 11:
						m2 = 6;
						break;
				}
				// For mode 3, m1 = 1 gives the eight points (±1, ±3) and (±3, ±1) around the
				// centre, an octagon of radius 3. Higher modes add corner points between each pair
				// of flat sides.
				cir.add(new PunktInt(pi.x + m1, pi.y + mode));
				cir.add(new PunktInt(pi.x - m1, pi.y + mode));
				if (mode > 6) {
					// Mode 10 (input 9) gets one corner point per quadrant. Modes 8, 9 and 11 get
					// two.
					if (mode == 7 || mode == 10) {
						cir.add(new PunktInt(pi.x - m2, pi.y + m2));
					} else {
						cir.add(new PunktInt(pi.x - m2, pi.y + mode - 1));
						cir.add(new PunktInt(pi.x - mode + 1, pi.y + m2));
					}
				}
				cir.add(new PunktInt(pi.x - mode, pi.y + m1));
				cir.add(new PunktInt(pi.x - mode, pi.y - m1));
				if (mode > 6) {
					if (mode == 7 || mode == 10) {
						cir.add(new PunktInt(pi.x - m2, pi.y - m2));
					} else {
						cir.add(new PunktInt(pi.x - mode + 1, pi.y - m2));
						cir.add(new PunktInt(pi.x - m2, pi.y + mode + 1));
					}
				}
				cir.add(new PunktInt(pi.x - m1, pi.y - mode));
				cir.add(new PunktInt(pi.x + m1, pi.y - mode));
				if (mode > 6) {
					if (mode == 7 || mode == 10) {
						cir.add(new PunktInt(pi.x + m2, pi.y - m2));
					} else {
						cir.add(new PunktInt(pi.x + m2, pi.y - mode + 1));
						cir.add(new PunktInt(pi.x + mode - 1, pi.y + m2));
					}
				}
				cir.add(new PunktInt(pi.x + mode, pi.y - m1));
				cir.add(new PunktInt(pi.x + mode, pi.y + m1));
				if (mode > 6) {
					if (mode == 7 || mode == 10) {
						cir.add(new PunktInt(pi.x + m2, pi.y + m2));
					} else {
						cir.add(new PunktInt(pi.x + mode - 1, pi.y + m2));
						cir.add(new PunktInt(pi.x + m2, pi.y + mode - 1));
					}
				}

				GeneralPath polyline = new GeneralPath(GeneralPath.WIND_EVEN_ODD, cir.size());
				pi = cir.get(0);
				polyline.moveTo(pi.x, pi.y);
				for (int i = 1; i < cir.size(); i++) {
					pi = cir.get(i);
					polyline.lineTo(pi.x, pi.y);
				}
				g2.draw(polyline);
			}
		}
	}

	private void circle(Graphics2D g2, double x, double y, double r, double phi0, double phi1, double eps) {
		List<Double> px, py;
		double alpha, beta;
		double xi, yi;
		double sal, cal;
		int i, n;
		if (r < eps) {
			return;
		}

		// With modAffOn off, the circle is skipped only when its corner point (x + r, y + r) lies
		// outside the min/max box.
		if (!modAffOn) {
			alpha = x + r;
			beta = y + r;
			if (alpha < minX || alpha > maxX || beta < minY || beta > maxY) {
				return;
			}
		}

		if (phi0 > phi1) {
			phi1 += 2.0 * Math.PI;
		}
		// The step alpha = 2·sqrt(eps/r) keeps each chord within about eps/2 of the arc. For r = 1
		// and eps = 0.002, a full circle gives n = 71 segments. n is capped at 1000.
		alpha = 2.0 * Math.sqrt(eps / r);
		n = (int) ((phi1 - phi0) / alpha) + 1;
		if (n > 1000) {
			n = 1000;
		}
		// The step is recomputed so that n equal steps end exactly at phi1. That gives n + 1
		// points including both ends.
		alpha = (phi1 - phi0) / n;
		px = new ArrayList<>();
		py = new ArrayList<>();
		xi = Math.cos(phi0);
		yi = Math.sin(phi0);
		sal = Math.sin(alpha);
		cal = Math.cos(alpha);
		px.add(x + r * xi);
		py.add(y + r * yi);
		for (i = 0; i < n; i++) {
			// This rotates the unit vector by alpha through a recurrence instead of calling cos
			// and sin for every point.
			beta = xi;
			xi = cal * beta - yi * sal;
			yi = sal * beta + yi * cal;
			alpha = x + r * xi;
			beta = y + r * yi;
			px.add(alpha);
			py.add(beta);
		}

		rPolyline(g2, px, py);
	}

	private int checkVis(double x, double y) {
		// Returns 1 above, 2 below, 3 right, 4 left, 0 inside. y is tested first, so a point both
		// above and right of the box yields 1.
		if (y > maxY) {
			return 1;
		}
		if (y < minY) {
			return 2;
		}
		if (x > maxX) {
			return 3;
		}
		if (x < minX) {
			return 4;
		}
		return 0;
	}

	private void defPoR(DefPoR defPoR) {
		double epsLoc = 0.00000001;
		if (defPoR.getI1() > geraden.size()) {
			return;
		}
		if (defPoR.getI2() > punkte.size()) {
			return;
		}
		Punkt p = getPunkt(defPoR.getI2());
		Punkt pGLb;
		pGLb = new Punkt(p.getX() + defPoR.getR1(), p.getY() + defPoR.getR2());
		// A non-zero I1 snaps the offset point onto that line, using the end point P2 of the
		// perpendicular from Utils.lot.
		if (defPoR.getI1() != 0) {
			Gerade g1 = getGerade(defPoR.getI1());
			Gerade g;
				g = Utils.lot(pGLb, g1);

			pGLb = g.getP2().clone();
		}

		// The command's offset is rewritten to the snapped value, so the next replay produces the
		// same point.
		defPoR.setR1(pGLb.getX() - p.getX());
		defPoR.setR2(pGLb.getY() - p.getY());
		addPunkt(pGLb);
	}

	private void axoAbb (AxoAbb axoAbb, AxoBdy axoBdy, AxoDefResult axoDefResult) {
		if (axoAbb.getI1() > punkte.size()) {
			return;
		}
		if (axoAbb.getI2() > punkte.size()) {
			return;
		}
		TheAxo axo;
		// A body or result passed in takes precedence and is stored on the command. A null one
		// falls back to the stored value.
		if (axoBdy != null) {
			axo = new TheAxo(axoBdy);
			axoAbb.setAxoBdy(axoBdy);
		}
		else {
			axo = new TheAxo(axoAbb.getAxoBdy());
		}
		if (axoDefResult == null) {
			axoDefResult = axoAbb.getAxoDefResult();
		}
		else {
			axoAbb.setAxoDefResult(axoDefResult);
		}
		Punkt p0 = punkte.get(axoAbb.getI1() - 1);
		Punkt pz = punkte.get(axoAbb.getI2() - 1);

		// The x and y differences are swapped relative to the ground point, and z is the height of
		// pz above it.
		double x = (axoDefResult.getyGA()-p0.getY());
		double y = (p0.getX()-axoDefResult.getxGA());
		double z = (pz.getY()-axoDefResult.getyGA());
		x += axo.getX_orig();
		y += axo.getY_orig();
		z += axo.getZ_orig();
		Vector urbild = new Vector(x,y,z);
		Punkt p = doAbbild(urbild, axo, axoDefResult);
		// Three points are always added in this order: the full image, the image with x set to the
		// origin, then the image with z set to the origin. x is restored before z is reset.
		addPunkt(p);
		double t = urbild.getX();
		urbild.setX(axo.getX_orig());
		p = doAbbild(urbild, axo, axoDefResult);
		addPunkt(p);
		urbild.setX(t);
		urbild.setZ(axo.getZ_orig());
		p = doAbbild(urbild, axo, axoDefResult);
		addPunkt(p);
	}

	private void iSLiLi(ISLiLi iSLiLi) {
		Gerade g1, g2;
		Punkt p;
		if (iSLiLi.getI1() > geraden.size()) {
			return;
		}
		if (iSLiLi.getI2() > geraden.size()) {
			return;
		}
		g1 = geraden.get(iSLiLi.getI1() - 1);
		g2 = geraden.get(iSLiLi.getI2() - 1);
		p = GeradeUtils.sGerGer(g1, g2);
		// When sGerGer returns null, no point is added, so this command does not advance the point
		// numbering.
		if (p != null) {
			addPunkt(p);

			GeradeUtils.checkPoiOnLin(p, g1);
			GeradeUtils.checkPoiOnLin(p, g2);
		}
	}

	private void script(Graphics2D g2, Script script) {
		Punkt p1, p2, p3;
		if (script.getI1() > punkte.size()) {
			return;
		}
		int layer = script.getI6();
		// Layer 0 is always drawn.
		if (layer == 0 || checkLayer(layer)) {
			p1 = punkte.get(script.getI1() - 1);
			double x = p1.getX() + script.getR1();
			double y = p1.getY() + script.getR2();
			double alpha = 0.0;
			// I3 is read only when I2 is non-zero. The text is then rotated by the negated angle
			// between I2 and I3.
			if (script.getI2() != 0) {
				p2 = punkte.get(script.getI2() - 1);
				p3 = punkte.get(script.getI3() - 1);
				alpha = -Utils.drehWinkel(p2, p3);
			}
			Font font;
			String str = script.getS();
			int i5 = script.getI5();
			// Text is 0.8 of R3 in height and its baseline is lifted by 0.2·R3. I5 = 12 selects
			// italic and also serves as the stroke width passed to line2Type.
			int fontSize = (int) (script.getR3() * zoom * 0.8);
			switch (i5) {
				case 12:
					font = new Font("Times New Roman", Font.ITALIC, fontSize);
					break;
				default:
					font = new Font("Times New Roman", Font.PLAIN, fontSize);
					break;
			}
			AffineTransform affineTransform = new AffineTransform();
			affineTransform.rotate(alpha, 0, 0);
			Font rotatedFont = font.deriveFont(affineTransform);
			g2.setFont(rotatedFont);

			line2Type(g2, script.getI4(), i5);
			drawString(g2, str, x, y + script.getR3() * 0.2);
		}
	}

	private void infor2(Graphics2D g2, Infor2 infor2) {
		Font font;
		Punkt p1;
		if (infor2.getI1() > punkte.size()) {
			return;
		}
		int layer = infor2.getI6();
		if (layer == 0 || checkLayer(layer)) {
			p1 = getPunkt(infor2.getI1());
			double x = p1.getX() + infor2.getR1();
			double y = p1.getY() + infor2.getR2();
			font = new Font("Times New Roman", Font.PLAIN, (int) (infor2.getR3() * zoom));
			g2.setFont(font);
			line2Type(g2, infor2.getI4(), infor2.getI5());
			drawString(g2, infor2.getS(), x, y);
		}
	}

	private void drawString(Graphics2D g2, String str, double x, double y) {
		// This truncates, unlike origToScreen, which rounds.
		g2.drawString(str, (int) ((offsetX + x) * zoom), getHeight() - (int) ((offsetY + y) * zoom));
	}

	private void defCi1(DefCir defCir) {
		Punkt center, p1, p2;
		center = getPunkt(defCir.getI1());
		p1 = getPunkt(defCir.getI2());
		p2 = getPunkt(defCir.getI3());
		double radius = PunktUtils.distanceP(p1, p2);
		Kreis k = new Kreis(center, radius);
		addKreis(k);
	}

	private void defCir(DefCiv defCiv) {
		Punkt center;

		center = getPunkt(defCiv.getI1()).clone();

		Kreis k = new Kreis(center, defCiv.getR1());
		addKreis(k);
	}

	private void defPoC(DefPoc defPoc) {
		Kreis k;
		k = getKreis(defPoc.getI1());
		// R1 is in degrees. 90 becomes π/2.
		Punkt p = KreisUtils.pointFromK(2.0 * Math.PI * defPoc.getR1() / 360.0, k);
		addPunkt(p);
	}


	private void defPonE (DefPonE defPonE) {
		Elipse e;
		e = getElipse(defPonE.getI1());
		Punkt p = ElipseUtils.pointFromE(2.0 * Math.PI * defPonE.getR1() / 360.0, e);
		addPunkt(p);
	}

	private void elAxis (ElAxis elAxis) {
		Elipse e;
		e = getElipse(elAxis.getI1());
		// Angles 0 and π give the two ends of one axis as pointFromE defines them.
		Punkt p = ElipseUtils.pointFromE(0,e);
		addPunkt(p);
		p = ElipseUtils.pointFromE(Math.PI,e);
		addPunkt(p);
	}


	private void line2Type(Graphics2D g2, int color, int thickness) {
		// Colour indices past the end of the pen table use the last pen.
		if (color >= COLORS_PENS.length) {
			color = COLORS_PENS.length - 1;
		}
		g2.setColor(COLORS_PENS[color]);
		g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	}

	private void coQuad(Graphics2D g2, CoQuad coQuad) {
		int layer;
		List<Punkt> punktePoly = new ArrayList<>();
		int num;
		
		layer = coQuad.getI6();
		// Layer 0 is always drawn. Otherwise the layer bits must overlap layerGlb.
		if (layer == 0 || ((layer & layerGlb) != 0)) {
			num = 0;
			// A negative I1 selects a shape kind with I2 as its index. Only kind 1, a circle,
			// yields points. All other kinds fill an empty polygon.
			if (coQuad.getI1() < 0) {
				switch (-coQuad.getI1()) {
					case 1:
					{
						Kreis k = kreise.get(coQuad.getI2() - 1);
						punktePoly = covCir(k.getCentre().getX(), k.getCentre().getY(), k.getRadius(), 0.0,
                                2.0 * Math.PI, ceps);
						break;
					}
					case 2:
					{
						Elipse elipse = elipsen.get(coQuad.getI2() - 1);
						break;
					}
					case 3:
					case 4:
					case 5:
					case 6:
					default:
						break;
				}
			} else {
				punktePoly.add(punkte.get(coQuad.getI1()-1));
				punktePoly.add(punkte.get(coQuad.getI2()-1));
				punktePoly.add(punkte.get(coQuad.getI3()-1));
				num = 3;
				// I4 = 0 gives a triangle. The first point is appended again to close the outline.
				if (coQuad.getI4() != 0) {
					punktePoly.add(punkte.get(coQuad.getI4()-1));
					num = 4;
				}
				punktePoly.add(punkte.get(coQuad.getI1()-1));
			}
			rPolygon(g2, punktePoly, coQuad.getI5());
		}
	}

	private void rPolygon(Graphics2D g2, List<Punkt> punkteIn, int col) {
		PunktInt pi;
		Punkt p;
		int[] xPoly = new int[punkteIn.size()];
		int[] yPoly = new int[punkteIn.size()];
		for (int i=0; i<punkteIn.size(); i++) {
			p = punkteIn.get(i);
			pi = origToScreen(p.getX(), p.getY());
			xPoly[i] = pi.x;
			yPoly[i] = pi.y;
		}
		// Colours 0–15 use the C table and 16–31 the G table. 32 maps to C[0]. Any other value
		// keeps the current colour.
		if (col >= 0 && col < 16) {
			g2.setColor(COLORS_CCOVS[col]);
		}
		else if (col >= 16 && col < 32) {
			g2.setColor(COLORS_GCOVS[col - 16]);
		}
		else if (col == 32) {
			g2.setColor(COLORS_CCOVS[0]);
		}
		Polygon polygon = new Polygon(xPoly, yPoly, xPoly.length);
		g2.fillPolygon(polygon);
	}


	private class PunktInt {

		int x;
		int y;

		PunktInt(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}

	private PunktInt origToScreen(double x, double y) {
		int ix, iy;
		// Screen y grows downward, so model y is subtracted from the panel height. With offsets 0,
		// zoom 100 and height 600, the point (1, 2) maps to (100, 400).
		ix = (int) Math.round((offsetX + x) * zoom);
		iy = getHeight() - (int) Math.round((offsetY + y) * zoom);
		return new PunktInt(ix, iy);
	}

	private List<Punkt> covCir(double x, double y, double r, double phi0, double phi1, double eps) {
		List<Punkt> punkteResult = new ArrayList<>();
		double alpha, beta, sal, cal, xi, yi;
		int n;
		if (r < eps) {
			return punkteResult;
		}

		if (!modAffOn) {
			// With modAffOn off, the circle is skipped only when its bounding box lies wholly
			// outside the min/max box.
			if (x + r < minX || x - r > maxX || y + r < minY || y - r > maxY) {
				return punkteResult;
			}
		}

		if (phi0 > phi1) {
			phi1 += 2.0 * Math.PI;
		}
		alpha = 2.0 * Math.sqrt(eps / r);
		n = (int) ((phi1 - phi0) / alpha) + 1;
		if (n > 1000) {
			n = 1000;
		}
		alpha = (phi1 - phi0) / n;
		xi = Math.cos(phi0);
		yi = Math.sin(phi0);
		sal = Math.sin(alpha);
		cal = Math.cos(alpha);
		punkteResult.add(new Punkt(x + r*xi, y + r*yi));
		for (int i = 0; i < n; i++) {
			beta = xi;
			xi = cal * beta - yi * sal;
			yi = sal * beta + yi * cal;
			alpha = x + r * xi;
			beta = y + r * yi;
			punkteResult.add(new Punkt(alpha, beta));
		}
		return punkteResult;
	}

	/**
	 * Command indices are 1-based.
	 */
	private Punkt getPunkt(int i) {
		return punkte.get(i - 1);
	}

	private Gerade getGerade(int i) {
		return geraden.get(i - 1);
	}

	private Kreis getKreis(int i) {
		return kreise.get(i - 1);
	}

	private Elipse getElipse(int i) { return elipsen.get(i - 1); }

	private List<HermSpline> getSpline(int i) {
		return splines.get(i - 1);
	}

}
