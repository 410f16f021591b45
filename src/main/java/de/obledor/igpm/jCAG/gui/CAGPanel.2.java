package de.obledor.igpm.jCAG.gui;

import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import de.obledor.igpm.jCAG.cag.commands.AxoBdy;
import de.obledor.igpm.jCAG.cag.commands.AxoDef;
import de.obledor.igpm.jCAG.cag.commands.AxoDefResult;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.DefLin;
import de.obledor.igpm.jCAG.cag.commands.JoinPo;
import de.obledor.igpm.jCAG.cag.commands.ParaPo;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class CAGPanel extends JPanel {
	private static final Logger logger = Logger.getLogger(CAGPanel.class);

	private List<Command> cmds;

	private List<Punkt> punkte = new ArrayList<Punkt>();
	private List<Gerade> geraden = new ArrayList<Gerade>();

	private int cmdNr = 0;
	private int anzPunkte;
	private int anzGeraden;

	private int schraffCol = 1;

	private boolean smartMode = false;

	private double offsetX = 0;
	private double offsetY = 0;
			
	private double zoom = 1;
	
	private boolean updateLastDraw;
	


	private enum KindBildEb {
		BEB_NORMAL, BEB_HORIZ, BEB_AUFRISS, BEB_VERTICAL, BEB_AUFSPEZ, BEB_NORSPEZ
	};

	private class PunktInt {
		int x;
		int y;

		PunktInt(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}

	private class DoJoinPoData {
		int i1;
		int i2;
		int i3;
		int i4;
		double r1;
	}

	private void drawLine(Graphics2D g2, Punkt p1, Punkt p2) {
		logger.info("Draw line P1(x=" + p1.getX() + " y=" + p1.getY() + "), P2(x=" + p2.getX() + " y=" + p2.getY() + ")");
		// Shifts by the offset, scales by zoom, and flips y because Swing rows grow downward.
		// Example: zoom 50, y 2, height 400 gives row 300.
		g2.drawLine((int) ((offsetX + p1.getX()) * zoom), getHeight() - (int) ((offsetY + p1.getY()) * zoom),
				(int) ((offsetX + p2.getX()) * zoom), getHeight() - (int) ((offsetY + p2.getY()) * zoom));
	}

	private void drawLine(Graphics2D g2, Gerade gerade) {
		drawLine(g2, gerade.getP1(), gerade.getP2());
	}

	private void drawPoint(Graphics2D g2, double x, double y) {
		logger.info("Draw point x=" + x + " y=" + y);
		g2
				.fillRect((int) ((offsetX + x) * zoom) - 2, getHeight() - (int) ((offsetY + y) * zoom) - 2, 4, 4);
	}

	private void drawPoint(Graphics2D g2, Punkt p) {
		drawPoint(g2, p.getX(), p.getY());
	}

	public void setCmds(List<Command> cmds) {
		this.cmds = cmds;
		smartMode = false;
		verarbeiteCmds();
		updateLastDraw = true;
		repaint();
	}

	public List<Command> getCmds() {
		return cmds;
	}

	// Computes view ray, image plane normal and the two projection vectors for the given kind of image plane.
	private CombAbContainer compAb(KindBildEb kindBildEb, double phis, double tetas, double phib, double tetab,
			double dist, boolean zentP) throws Exception {

		// Angles arrive in degrees. For BEB_AUFSPEZ both are recomputed after clamping, so tetas
		// is ignored there.
		double phihs = Utils.bogenmass(phis);
		double tetahs = Utils.bogenmass(tetas);
		if (kindBildEb == KindBildEb.BEB_AUFSPEZ) {
			if (phis < -33) {
				phis = -33;
			} else if (phis > 33) {
				phis = 33;
			}
			phihs = Utils.bogenmass(phis);
			double h = sqrt(5 / (9 * (1 - Utils.sqr(sin(phihs)))));

			// Tilt is derived from the clamped azimuth: tan(teta) = cos(phi)·sqrt(13 -
			// 9/cos²(phi))/3, which gives 2/3 for phi 0. The radicand stays non-negative only
			// while cos²(phi) >= 9/13, about |phi| <= 33.7 degrees, hence the clamp to ±33.
			h = sqrt((13 * Utils.sqr(cos(phihs)) - 9) / Utils.sqr(cos(phihs))) * cos(phihs) / 3.0;
			tetahs = atan(h);
		}

		double phihb = Utils.bogenmass(phib);
		double tetahb = Utils.bogenmass(tetab);

		double x = cos(phihs) * cos(tetahs);
		double y = sin(phihs) * cos(tetahs);
		double z = sin(tetahs);
		Vector sehstrahl = new Vector(x, y, z);
		Vector normEv = sehstrahl.clone();

		switch (kindBildEb) {
		case BEB_NORMAL:
		case BEB_NORSPEZ:
			normEv = sehstrahl;
			phihb = phihs;
			tetahb = tetahs;
			break;
		case BEB_HORIZ:
			normEv = new Vector(0, 0, 1);
			phihb = 0;
			tetahb = Math.PI / 2.0;
			break;
		case BEB_AUFRISS:
		case BEB_AUFSPEZ:
			normEv = new Vector(1, 0, 0);
			phihb = 0;
			tetahb = 0;
			break;
		case BEB_VERTICAL:
			normEv = sehstrahl.clone();
			double h = sqrt(Utils.sqr(normEv.getX()) + Utils.sqr(normEv.getY()));
			// A vertical image plane needs a horizontal component of the view ray. A nearly
			// vertical ray has none, so null is returned.
			if (h > 0.001) {
				normEv.setZ(0);
				normEv.setX(normEv.getX() / h);
				normEv.setY(normEv.getY() / h);
				tetahb = 0;
				phihb = phihs;
			} else {
				return null;
			}

			break;
		default:
			break;
		}

		z = 0;
		// mult1 is the horizontal unit vector (-ny, nx, 0)/h in the image plane. Only an exactly
		// vertical normal (h == 0, as for BEB_HORIZ) takes the fallback.
		double h = sqrt(Utils.sqr(normEv.getX()) + Utils.sqr(normEv.getY()));
		if (h <= 0) {
			if (kindBildEb != KindBildEb.BEB_NORMAL
					&& !(abs(sehstrahl.getZ()) < 1e-08)) {
				x = -sehstrahl.getZ() * sehstrahl.getY();
				y = sehstrahl.getZ() * sehstrahl.getX();
				h = Math.sqrt(Utils.sqr(x) + Utils.sqr(y));
				x = x / h;
				y = y / h;
			} else {
				x = 0;
				y = 1;
			}
		} else {
			x = -normEv.getY() / h;
			y = normEv.getX() / h;
		}

		Vector mult1 = new Vector(x, y, z);
		Vector mult2 = VectorUtils.vecProd(normEv, mult1);

		h = sqrt(Utils.sqr(mult2.getX()) + Utils.sqr(mult2.getY()) + Utils.sqr(mult2.getZ()));

		mult2.setX(mult2.getX() / h);
		mult2.setY(mult2.getY() / h);
		mult2.setZ(mult2.getZ() / h);

		// A view ray parallel to the image plane, or pointing against its normal, has no
		// projection and yields null.
		h = VectorUtils.scalProd(sehstrahl, normEv);
		if (h < 1e-05) {
			return null;
		}
		// The coefficient -(m·s)/(s·n) makes m + k·n orthogonal to the view ray, so dot products
		// with these vectors ignore movement along sehstrahl. The result is an oblique parallel
		// projection onto the image plane.
		mult1 = VectorUtils.vecAdd2s(1, -VectorUtils.scalProd(mult1, sehstrahl) / h, mult1, normEv);
		mult2 = VectorUtils.vecAdd2s(1, -VectorUtils.scalProd(mult2, sehstrahl) / h, mult2, normEv);
		// Dividing by mult2.z makes the 3D vertical (0,0,1) map to exactly one unit upward in the
		// image. If mult2.z is near zero the scaling is skipped and no eye point is set, even with
		// zentP.
		if (kindBildEb == KindBildEb.BEB_NORSPEZ) {
			h = mult2.getZ();

			if (h < 1e-05) {
				return new CombAbContainer(sehstrahl, normEv, mult1, mult2, null);
			}
			mult2.setX(mult2.getX() / h);
			mult2.setY(mult2.getY() / h);
			mult2.setZ(1.0);

			mult1.setX(mult1.getX() / h);
			mult1.setY(mult1.getY() / h);
			mult1.setZ(mult1.getZ() / h);
		}

		Vector augPunkt = null;
		if (zentP) {
			// The eye point for central projection lies dist units from the origin along the view
			// ray.
			x = sehstrahl.getX() * dist;
			y = sehstrahl.getY() * dist;
			z = sehstrahl.getZ() * dist;

			augPunkt = new Vector(x, y, z);
		}

		return new CombAbContainer(sehstrahl, normEv, mult1, mult2, augPunkt);
	}

	private Punkt doAbbild(Vector urbild, TheAxo axo, AxoDefResult axoDefResult) {
		double xhb = 0;
		double yhb = 0;

		if (axoDefResult.isZentP()) {

			Vector augPunkt = axoDefResult.getCombAbContainer().getAugPunkt().clone();

			double x = (augPunkt.getX() - urbild.getX());
			double y = (augPunkt.getY() - urbild.getY());
			double z = (augPunkt.getZ() - urbild.getZ());

			Vector sehstrahl = new Vector(x, y, z);
			double h = VectorUtils.scalProd(axoDefResult.getCombAbContainer().getNormEv(), sehstrahl);
			if (h < 0.00001) {
				return null;
			}
			// Central projection scales the vector from point to eye by -dist/(n·v). The axo point
			// (xb, yb) becomes the image origin.
			h = -axoDefResult.getDist() / h;

			xhb = axoDefResult.getXb() + h * axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult1(), sehstrahl);
			yhb = axoDefResult.getYb() + h * axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult2(), sehstrahl);
		} else {
			// Parallel projection gives scal times the dot products with the projection vectors,
			// offset by (xb, yb).
			xhb = axoDefResult.getXb() + axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult1(), urbild);
			yhb = axoDefResult.getYb() + axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult2(), urbild);
		}

		return new Punkt(xhb, yhb);
	}

	private void addPunkt(Punkt punkt) {
		punkt.setCommand(cmdNr);
		// Re-processing refills the same slots in order, so anzPunkte is the 1-based point number
		// minus one. Outside smartMode, a changed point is printed with the 1-based command that
		// made the old one.
		if (anzPunkte < punkte.size()) {
			Punkt old = punkte.get(anzPunkte);
			if (!smartMode && !old.compare(punkt)) {
				System.out.println("Abweichung Punkt " + (anzPunkte + 1) + " cmd: "
						+ cmds.get(old.getCommand() - 1).getCmdName());
				System.out.println("Alt: "+old);
				System.out.println("Neu: "+punkt);
			}
			punkte.set(anzPunkte, punkt);
		} else {
			punkte.add(punkt);
		}
		anzPunkte++;
	}

	private void addPunkt(List<Punkt> list) {
		for (Punkt p : list) {
			addPunkt(p);
		}
	}

	private AxoDefResult axoDef(AxoBdy axoBdy, AxoDef axoDef) throws Exception {
		AxoDefResult result = new AxoDefResult();
		TheAxo axo = new TheAxo(axoBdy);

		result.setZentP(axoDef.isB1());
		result.setDist(axoDef.getR4());
		result.setScal(axoDef.getR3());

		KindBildEb kindBildEb;

		// i3 codes 1..6 follow the enum order. Any other value falls back to BEB_NORMAL.
		switch (axoDef.getI3()) {
		case 1:
			kindBildEb = KindBildEb.BEB_NORMAL;
			break;
		case 2:
			kindBildEb = KindBildEb.BEB_HORIZ;
			break;
		case 3:
			kindBildEb = KindBildEb.BEB_AUFRISS;
			break;
		case 4:
			kindBildEb = KindBildEb.BEB_VERTICAL;
			break;
		case 5:
			kindBildEb = KindBildEb.BEB_AUFSPEZ;
			break;
		case 6:
			kindBildEb = KindBildEb.BEB_NORSPEZ;
			break;
		default:
			kindBildEb = KindBildEb.BEB_NORMAL;
			break;
		}

		int nrGRAR_Poi = axoDef.getI1();
		int nrAxo_Poi = axoDef.getI2();

		double phis = axoDef.getR1();
		double tetas = axoDef.getR2();

		double phib = phis;
		double tetab = tetas;

		Punkt p = getPunkt(nrAxo_Poi);
		result.setXb(p.getX());
		result.setYb(p.getY());

		p = getPunkt(nrGRAR_Poi);
		result.setxGA(p.getX());
		result.setyGA(p.getY());

		result.setCombAbContainer(compAb(kindBildEb, phis, tetas, phib, tetab, result.getDist(), result.isZentP()));

		// Six points are appended in this fixed order: origin, x end, x-y corner, y end, z end,
		// y-z corner. Later commands address them by number.
		Vector urbild = new Vector(axo.getX_orig(), axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		addPunkt(p);

		urbild = new Vector(axo.getX_len() + axo.getX_orig(), axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		addPunkt(p);

		urbild = new Vector(axo.getX_len() + axo.getX_orig(), axo.getY_len() + axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		addPunkt(p);

		urbild = new Vector(axo.getX_orig(), axo.getY_len() + axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		addPunkt(p);

		urbild = new Vector(axo.getX_orig(), axo.getY_orig(), axo.getZ_len() + axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		addPunkt(p);

		urbild = new Vector(axo.getX_orig(), axo.getY_len() + axo.getY_orig(), axo.getZ_len() + axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		addPunkt(p);

		return result;
	}

	private void paraPo(ParaPo paraPo) {

		// Indices are 1-based. If the point or line is missing nothing is added, so later line
		// numbers shift down by one.
		if (punkte.size() >= paraPo.getI1() && geraden.size() >= paraPo.getI2()) {
			Punkt p = punkte.get(paraPo.getI1() - 1).clone();
			Gerade g = geraden.get(paraPo.getI2() - 1).clone();

			double a = g.getA();
			double b = g.getB();
			// Keeps the direction (a, b) of line i2 and picks c so that a·x + b·y + c = 0 passes
			// through the point. Flipping all signs keeps c non-negative and leaves the line
			// unchanged.
			double c = -(a * p.getX() + b * p.getY());

			if (c < 0) {
				a = -a;
				b = -b;
				c = -c;
			}

			g.setA(a);
			g.setB(b);
			g.setC(c);
			g.setKenn(0);
			g.setClip(1);
			g.setP1(p);

			addGerade(g);
		}
	}

	public Gerade makeGd1Nr(int i1, int i2) {
		if (punkte.size() >= i1 && punkte.size() >= i2) {
			Punkt p1 = punkte.get(i1 - 1);
			Punkt p2 = punkte.get(i2 - 1);
			try {
				return GeradeUtils.makeGd1P(p1, p2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void defLi1(DefLin defLin) {
		Gerade g = this.makeGd1Nr(defLin.getI1(), defLin.getI2());
		if (g != null) {
			addGerade(g);
		} else {
			int i = 1;
		}
	}

	private void addGerade(Gerade g) {
		g.setCommand(cmdNr);
		if (anzGeraden < geraden.size()) {
			Gerade old = geraden.get(anzGeraden);
			if (!smartMode && !old.compare(g)) {
				System.out.println("Abweichung Gerade " + (anzGeraden + 1) + " cmd: "
						+ cmds.get(old.getCommand() - 1).getCmdName());
				System.out.println("Alt: "+old);
				System.out.println("Neu: "+g);
			}
			geraden.set(anzGeraden, g);
		} else {
			geraden.add(g);
		}
		anzGeraden++;
	}

	public void joinPo(Graphics2D g2, JoinPo joinPo) {
		int layer = joinPo.getI7();

		if (checkLayer(layer)) {
			schraffCol = joinPo.getI5();
			line2Type(g2, joinPo.getI5(), joinPo.getI6());

			DoJoinPoData data = new DoJoinPoData();
			data.i1 = joinPo.getI1();
			data.i2 = joinPo.getI2();
			data.i3 = joinPo.getI3();
			data.i4 = joinPo.getI4();
			data.r1 = joinPo.getR1();

			doJoinPo(g2, data);
		}
	}

	private void locCovSpitze(Graphics2D g2, Punkt p1, Punkt p2, double len, double grad) {
		covSpitze(g2, p1.getX(), p1.getY(), p2.getX(), p2.getY(), len, grad);
	}

	private void joinP(Graphics2D g2, Punkt p1, Punkt p2) {
		drawLine(g2, p1, p2);
		dgPlotP(p1, -1);
		dgPlotP(p2, 1);
	}

	private void doJoinPo(Graphics2D g2, DoJoinPoData data) {

		// Copies are used because the trimming below moves the end points in place.
		Punkt p1 = getPunkt(data.i2).clone();
		Punkt p2 = getPunkt(data.i3).clone();
		doJoinPo(g2, data, p1, p2);
	}

	// Draws the connection p1-p2 in the given line type (solid, dashed, dotted, with arrow heads).
	private void doJoinPo(Graphics2D g2, DoJoinPoData data, Punkt p1, Punkt p2) {
		int anz = data.i4;
		int liTyp = data.i1;

		// When anzGr0 holds, the arrow head is fixed at length 0.40 and 10 degrees. Otherwise it
		// uses len/2 and 0.1·|anz| degrees.
		boolean anzGr0 = anz > 0 || liTyp == 11;

		double len = data.r1;
		double dx, dy, dt;

		Punkt p3 = p1.clone();
		Punkt p4 = p2.clone();

		double glen = PunktUtils.distanceP(p1, p2);


		if (liTyp < 1 || liTyp > 13 || glen < 1e-10) {
			return;
		}

		if (abs(len) < 0.001) {
			len = 0.2;
		}

		double xs = p2.getX() - p1.getX();
		double ys = p2.getY() - p1.getY();

		// Types 8-11 and 13 trim p2 by len, capped at 40 % of the length (8 and 10 also trim p1).
		// They then continue as type 1, 2 or 5. Type 11 negates len, which extends the line past
		// p2 uncapped.
		if (liTyp > 7 && liTyp < 12 || liTyp == 13) {

			if (liTyp == 11 ) {
				len = -len;
			}

			dt = len / glen;
			if ((abs(dt) > 0.4) && (dt > 0.0)) {
				dt = 0.4;
			}

			p2.setX(p2.getX() - dt * xs);
			p2.setY(p2.getY() - dt * ys);

			if (liTyp == 8 || liTyp == 10) {
				p1.setX(p1.getX() + dt * xs);
				p1.setY(p1.getY() + dt * ys);
			}

			if (liTyp == 11 ) {
				liTyp = 5;
			} else if (liTyp == 10 || liTyp == 13) {
				liTyp = 2;
			} else {
				liTyp = 1;
			}

		}

		glen = PunktUtils.distanceP(p1, p2);
		xs = p2.getX() - p1.getX();
		ys = p2.getY() - p1.getY();

		// Type 12 puts a head at p1 and continues as type 5, which adds the head at p2.
		if (liTyp == 12) {
			if (anzGr0) {
				locCovSpitze(g2, p2, p1, 0.40, 10);
			} else {
				locCovSpitze(g2, p2, p1, 0.5 * len, 0.1 * abs(anz));
			}
			liTyp = 5;
		}

		// Types 5-8 draw a head at p2, then the pattern of types 1-4.
		if (liTyp > 4) {
			if (anzGr0) {
				locCovSpitze(g2, p1, p2, 0.40, 10);
			} else {
				locCovSpitze(g2, p1, p2, 0.5 * len, 0.1 * abs(anz));
			}
			liTyp = liTyp - 4;
		}

		len = abs(len);
		anz = abs(anz);

		switch (liTyp) {
		case 1:
			anz = 1;
			break;
		case 2:
		case 4:
			// Dashes and gaps get equal length, with a dash at each end. Example: glen 1 and len
			// 0.2 give anz 3 and len 0.2, so dashes run 0-0.2, 0.4-0.6 and 0.8-1.
			anz = (int) (glen / (len + len)) + 1;
			if (anz == 1) {
				anz = 2;
			}
			len = glen / (anz + anz - 1);
			break;

		case 3:
			// Drops dashes until two groups of anz dashes fit. If none are left, the line is drawn
			// solid.
			while ((4 * anz - 1) * len > glen) {
				anz--;
			}
			if (anz == 0) {
				anz = 1;
				liTyp = 1;
			}
			break;

		default:
			break;
		}

		if (liTyp == 1) {
			len = glen;
		}

		dt = len / glen;
		dx = dt * xs;
		dy = dt * ys;

		if (liTyp == 3) {
			up(g2, p1, dx, dy, anz);
			// The second group starts here so that its last dash ends exactly at p2.
			p1.setX(p2.getX() - (anz + anz - 1) * dx);
			p1.setY(p2.getY() - (anz + anz - 1) * dy);
		}

		if (liTyp != 4 || anzGr0) {
			up(g2, p1, dx, dy, anz);
		}

		if (liTyp == 4) {

			if (!anzGr0) {
				locCircle(g2, p3.getX(), p3.getY(), 0.01, 0, 2.0 * Math.PI, 0.001);
				locCircle(g2, p4.getX(), p4.getY(), 0.01, 0, 2.0 * Math.PI, 0.001);
			}
			dx = 0.5 * dx;
			dy = 0.5 * dy;
			// Dots sit at gap centers, (4i-1)·dx/2 from the untrimmed start p3.
			for (int i = 1; i <= anz - 1; i++) {
				xs = p3.getX() + (4 * i - 1) * dx;
				ys = p3.getY() + (4 * i - 1) * dy;
				locCircle(g2, xs, ys, 0.01, 0, 2.0 * Math.PI, 0.001);
			}
		}

	}

	/**
	 * Draws anz segments of step (dx, dy), each followed by an equal gap.
	 */
	private void up(Graphics2D g2, Punkt p, double dx, double dy, int anz) {
		Punkt ph;
		for (int i = 0; i < anz; i++) {
			ph = add(p, dx, dy);
			joinP(g2, p, ph);
			p = add(ph, dx, dy);
		}
	}

	private Punkt add(Punkt p, double dx, double dy) {
		return new Punkt(p.getX() + dx, p.getY() + dy);
	}

	public void covSpitze(Graphics2D g2, double x1, double y1, double x2, double y2, double len, double grad) {
		double x, y, phi;

		// The tip is at (x2, y2). Both base points lie len away, the second rotated 2·grad degrees
		// from the first.
		phi = Utils.drehWinkel(x1, y1, x2, y2)
				- ((180 + grad) * Math.PI / 180.0);
		x = x2 + len * cos(phi);
		y = y2 + len * sin(phi);
		Punkt p1 = new Punkt(x, y);
		Punkt p2 = new Punkt(x2, y2);

		phi = phi + Math.PI * grad / 90.0;
		x = x2 + len * cos(phi);
		y = y2 + len * sin(phi);
		Punkt p3 = new Punkt(x, y);

		schraffDreieck(g2, p1, p2, p3, GlobalConfig.COVERWIDTH);
	}

	private void dgPlotP(Punkt p, int mode) {
		dgPlot(p.getX(), p.getY(), mode);
	}

	private void dgPlot(double x, double y, int mode) {
	}

	private void schraffDreieck(Graphics2D g2, Punkt p1, Punkt p2, Punkt p3, double eps) {

		if (GlobalConfig.DEMOMODE_GLB) {
			PunktInt pi;
			int[] xPoly = new int[3];
			int[] yPoly = new int[3];

			pi = origToScreen(p1.getX(), p1.getY());
			xPoly[0] = pi.x;
			yPoly[0] = pi.y;

			pi = origToScreen(p2.getX(), p2.getY());
			xPoly[1] = pi.x;
			yPoly[1] = pi.y;

			pi = origToScreen(p3.getX(), p3.getY());
			xPoly[2] = pi.x;
			yPoly[2] = pi.y;

			Polygon polygon = new Polygon(xPoly, yPoly, xPoly.length);
			g2.fillPolygon(polygon);

			joinP(g2, p1, p2);
			joinP(g2, p2, p3);
			joinP(g2, p3, p1);
		}
	}

}
