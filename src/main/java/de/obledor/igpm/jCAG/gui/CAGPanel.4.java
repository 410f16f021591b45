package de.obledor.igpm.jCAG.gui;
import de.obledor.igpm.jCAG.cag.commands.DrawHo;
import de.obledor.igpm.jCAG.cag.commands.DrawMHo;
import de.obledor.igpm.jCAG.cag.commands.PolyL2;
import de.obledor.igpm.jCAG.cag.commands.PolyLi;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

public class CAGPanel extends JPanel {

	private List<Punkt> punkte = new ArrayList<Punkt>();

	private List<PolyType> polyLines = new ArrayList<PolyType>();

	/**
	 * a smaller {@link Punkt}
	 */
	private class PunktInt {
		/**
		 * the x coordinate
		 */
		int x;
		/**
		 * the y coordinate
		 */
		int y;

		PunktInt(int x, int y) {
			this.x = x;
			this.y = y;
		}

	}

	/**
	 * Draws the line from point I2 to I3, cut by the closed polygon in ai1: ai[0] is the vertex
	 * count and ai[1..n] are point indices.
	 */
	private void drawHo(Graphics2D g2, DrawHo drawHo) {
		double x, y;
		double len;
		Punkt xSt, dx;
		Strecke st;

		int layer = drawHo.getI7();
		if (!checkLayer(layer)) {
			return;
		}
		line2Type(g2, drawHo.getI5(), drawHo.getI6());
		DoJoinPoData doJoinPoData = new DoJoinPoData();
		doJoinPoData.i1 = drawHo.getI1();
		doJoinPoData.i2 = drawHo.getI2();
		doJoinPoData.i3 = drawHo.getI3();
		doJoinPoData.r1 = drawHo.getR1();
		doJoinPoData.i4 = drawHo.getI4();
		Punkt p2 = getPunkt(drawHo.getI2());
		Punkt p3 = getPunkt(drawHo.getI3());
		xSt = p2.clone();
		x = p3.getX() - p2.getX();
		y = p3.getY() - p2.getY();
		dx = new Punkt(x, y);
		len = Math.sqrt(Utils.sqr(x) + Utils.sqr(y));
		st = new Strecke(xSt, dx);
		// A zero-length line has no direction, and this check also keeps the division below from
		// dividing by zero.
		if (len < 1e-20) {
			return;
		}
		// Converts the gap R1 to line parameter units: R1 = 2 on a line of length 10 gives 0.2.
		len = drawHo.getR1() / len;
		int[] ai = drawHo.getAi1();
		List<Double> tList = new ArrayList<Double>();
		for (int i = 1; i <= ai[0]; i++) {
			int j;
			// The last vertex joins back to ai[1]; {3, a, b, c} gives the edges a-b, b-c and c-a.
			if (i == ai[0]) {
				j = 1;
			} else {
				j = i + 1;
			}
			xSt = getPunkt(ai[i]);
			Punkt tmp = getPunkt(ai[j]);
			x = tmp.getX() - xSt.getX();
			y = tmp.getY() - xSt.getY();
			dx = new Punkt(x, y);
			Strecke sti = new Strecke(xSt, dx);
			InterSecResult interSecResult = StreckeUtils.interSec(st, sti);
			if (interSecResult.isInterSec()) {
				tList.add(interSecResult.getT());
			}
		}
		double t[] = new double[tList.size()];
		for (int i = 0; i < tList.size(); i++) {
			t[i] = tList.get(i);
		}
		Arrays.sort(t);
		int act_dummy = 0;
		// speaking names are for multiple boundaries. not needed here:
		List<int[]> a2i = new ArrayList<int[]>();
		// a list is needed for multiple usage to find the line piece between two points
		List<Punkt> objPunkte = new ArrayList<Punkt>();
		// With act_b == num_b, every piece is drawn directly and never clipped again.
		doDrawing(g2, act_dummy, act_dummy, st, t, len, len, doJoinPoData, a2i, objPunkte);

	}

	/**
	 * Turns the a2i rows [type, index] into polyLines; the last digit selects point (1), circle
	 * arc (3) or ellipse arc (4). Other digits add no entry. Returns anz unchanged.
	 */
	private int preparePolyLine(List<int[]> a2i, int anz, double rundeRad, boolean DoRunde) {
		// convert objects to PolyType

		int oben = anz - 1;
		for (int j = 0; j <= oben; j++) {
			int obj = a2i.get(j)[0];
			switch (obj % 10) {
			case 1: // Punkt
				polyLines.add(new PolyType(obj, getPunkt(a2i.get(j)[1])));
				break;
			case 3: // Kreisbogen
				polyLines.add(new PolyType(obj, getKreis(a2i.get(j)[1])));
				break;
			case 4: // Ellipsenbogen
				polyLines.add(new PolyType(obj, getElipse(a2i.get(j)[1])));
				break;
			}
		}

		// Only inner entries are processed, because an arc takes its angles from the points before
		// and after it.
		for (int j = 1; j < oben; j++) {
			// calculate rotation angles for first and last ball
			int obj = polyLines.get(j).getType();
			double t1, t2;
			switch (obj % 10) {
			case 3: // Kreisbogen
				t1 = Utils.drehWinkel(polyLines.get(j).getKreis().getCentre(), polyLines.get(j - 1).getPunkt());
				t2 = Utils.drehWinkel(polyLines.get(j).getKreis().getCentre(), polyLines.get(j + 1).getPunkt());
				// Types 13 and 14 run reversed, so start and end angles swap.
				if (obj == 13) {
					double t = t1;
					t1 = t2;
					t2 = t;
				}
				polyLines.get(j).setParameter(t1, t2);
				break;
			case 4: // Ellipsenbogen
				t1 = ElipseUtils.drehWEllP(polyLines.get(j).getEllipse(), polyLines.get(j - 1).getPunkt());
				t2 = ElipseUtils.drehWEllP(polyLines.get(j).getEllipse(), polyLines.get(j + 1).getPunkt());
				if (obj == 14) {
					double t = t1;
					t1 = t2;
					t2 = t;
				}
				polyLines.get(j).setParameter(t1, t2);
				break;
			}
		}
		return anz;
	}

	private void polyLi(Graphics2D g2, PolyLi polyLi) {
		int lineType = polyLi.getI1();
		double tickLen = polyLi.getR1();
		int thick = polyLi.getI2();
		double roundRad = polyLi.getR2();
		int anz = polyLi.getI3();
		boolean DoRunde = polyLi.isB1();
		// A fixed pen style for arcs; polyL2 takes it from its command instead.
		int penStyle = 2;

		DoJoinPoData doJoinPoData = new DoJoinPoData();
		doJoinPoData.i1 = lineType;
		doJoinPoData.r1 = tickLen;
		doJoinPoData.i4 = thick;

		int oben = preparePolyLine(polyLi.getA2i1(), anz, roundRad, DoRunde);

		int j = 1;
		// A point draws from the previous entry. An arc also consumes the following point, which
		// is its end, so j advances by 2. The loop runs at least once.
		do {
			// adjacency information is found at the previous ball ...
			int obj = polyLines.get(j).getType();
			int jm, jp;
			// Reversed arcs swap their start and end neighbours.
			if (obj > 12) {
				jm = j + 1;
				jp = j - 1;
			} else {
				jm = j - 1;
				jp = j + 1;
			}
			switch (obj % 10) {
			case 1:
				doJoinPo(g2, doJoinPoData, polyLines.get(j - 1).getPunkt(), polyLines.get(j).getPunkt());
				j = j + 1;
				break;
			case 3:
				DoDrawCiData doDrawCiData = new DoDrawCiData(lineType, polyLines.get(j).getKreis(),
						polyLines.get(jm).getPunkt(), polyLines.get(jp).getPunkt(), thick, tickLen, penStyle);
				List<Path> ctrlP = KreisDrawService.doDrawCi(doDrawCiData);
				drawGeneralPath(g2, ctrlP);
				j = j + 2;
				break;
			case 4:
				DoDrawElData doDrawElData = new DoDrawElData(lineType, polyLines.get(j).getEllipse(),
						polyLines.get(jm).getPunkt(), polyLines.get(jp).getPunkt(), thick, tickLen, penStyle, 0,
						6.28);
				ctrlP = ElipseDrawService.doDrawEl(doDrawElData);
				drawGeneralPath(g2, ctrlP);
				j = j + 2;
				break;
			}
		} while (j < oben);
	}

	private void polyL2(Graphics2D g2, PolyL2 polyL2) {
		int layer = polyL2.getI6();
		if (!checkLayer(layer)) {
			return;
		}

		int lineType = polyL2.getI1();
		double tickLen = polyL2.getR1();
		int thick = polyL2.getI2();
		double roundRad = polyL2.getR2();
		int anz = polyL2.getI3();
		boolean DoRunde = polyL2.isB1();
		int col = polyL2.getI4();
		int penStyle = polyL2.getI5();

		line2Type(g2, col, penStyle);

		DoJoinPoData doJoinPoData = new DoJoinPoData();
		doJoinPoData.i1 = lineType;
		doJoinPoData.r1 = tickLen;
		doJoinPoData.i4 = thick;

		int oben = preparePolyLine(polyL2.getA2i1(), anz, roundRad, DoRunde);

		int j = 1;
		do {
			// adjacency information is found at the previous ball ...
			int obj = polyLines.get(j).getType();
			int jm, jp;
			if (obj > 12) {
				jm = j + 1;
				jp = j - 1;
			} else {
				jm = j - 1;
				jp = j + 1;
			}
			switch (obj % 10) {
			case 1:
				doJoinPo(g2, doJoinPoData, polyLines.get(j - 1).getPunkt(), polyLines.get(j).getPunkt());
				j = j + 1;
				break;
			case 3:
				DoDrawCiData doDrawCiData = new DoDrawCiData(lineType, polyLines.get(j).getKreis(),
						polyLines.get(jm).getPunkt(), polyLines.get(jp).getPunkt(), thick, tickLen, penStyle);
				List<Path> ctrlP = KreisDrawService.doDrawCi(doDrawCiData);
				drawGeneralPath(g2, ctrlP);
				j = j + 2;
				break;
			case 4:
				DoDrawElData doDrawElData = new DoDrawElData(lineType, polyLines.get(j).getEllipse(),
						polyLines.get(jm).getPunkt(), polyLines.get(jp).getPunkt(), thick, tickLen, penStyle, 0,
						6.28);
				ctrlP = ElipseDrawService.doDrawEl(doDrawElData);
				drawGeneralPath(g2, ctrlP);
				j = j + 2;
				break;
			}
		} while (j < oben);

		// finally release memory
		polyLines.clear();
	}

	/**
	 * Points at t1 and t2 on st, each xSt + t*dx. Example: t = 0.25 on (0,0)-(8,0) gives (2,0).
	 */
	private Punkt[] makeStPoints(double t1, double t2, Strecke st) {
		double x = st.getxSt().getX() + t1 * st.getDx().getX();
		double y = st.getxSt().getY() + t1 * st.getDx().getY();
		Punkt p1 = new Punkt(x, y);
		x = st.getxSt().getX() + t2 * st.getDx().getX();
		y = st.getxSt().getY() + t2 * st.getDx().getY();
		Punkt p2 = new Punkt(x, y);

		Punkt[] ps = new Punkt[2];
		ps[0] = p1;
		ps[1] = p2;
		return ps;
	}

	/**
	 * Nothing is drawn when t2 <= t1, which happens when the gaps around two close crossings
	 * overlap.
	 */
	private void doDrawingSub(Graphics2D g2, int act_b, int num_b, double t1, double t2, Strecke st,
			DoJoinPoData data, double dist, List<int[]> a2i, List<Punkt> objPunkte) {
		Punkt[] ps = makeStPoints(t1, t2, st);
		if (t2 <= t1) {
			return;
		}
		if (act_b == num_b) { // only one boundary
			doJoinPo(g2, data, ps[0], ps[1]);
		} else {
			removePolygon(g2, ps[0], ps[1], dist, act_b + 1, num_b, a2i, data, objPunkte);
		}
	}

	/**
	 * doDrawing rewrites i1 for each piece it draws.
	 */
	private class DoJoinPoData {
		int i1;
		int i2;
		int i3;
		int i4;
		double r1;
	}

	/**
	 * Draws the parts of st outside the current boundary. t holds the sorted crossing parameters.
	 * len is the gap in parameter units, trimmed off each side of a crossing.
	 */
	private void doDrawing(Graphics2D g2, int act_b, int num_b, Strecke st, double[] t, double dist, double len,
			DoJoinPoData doJoinPoData, List<int[]> a2i, List<Punkt> objPunkte) {

		// With fewer than two crossings, or all of them outside [0,1], the whole line is one
		// piece.
		if (t.length <= 1 || t[0] > 1 || t[t.length - 1] < 0) {
			doDrawingSub(g2, act_b, num_b, 0, 1, st, doJoinPoData, dist, a2i, objPunkte);
			return;
		}

		// Keeps the start piece's changed line type from reaching the later pieces.
		int i1_save = doJoinPoData.i1;

		// first point outside polygon?
		int i;
		// Terminates because the check above ensures the last t is at least 0. i counts the
		// crossings before the line start.
		for (i = 0; t[i] < 0; i++) {
		}
		// An even count means the start lies outside. Example: t = {-0.3, -0.1, 0.4, 0.7} gives i
		// = 2 and draws 0..0.4-len.
		if (i % 2 == 0) {
			// start t[i] < 0 < t[i + 1]
			switch (doJoinPoData.i1) {
			case 5:
			case 6:
			case 7: // Eck-Winkel
				doJoinPoData.i1 = doJoinPoData.i1 - 4;
				break;
			case 8: // Eck-Rund
				doJoinPoData.i1 = 9;
				break;
			case 9:
				doJoinPoData.i1 = 1;
				break;
			case 10: // Eck-B-Rund
				doJoinPoData.i1 = 13;
				break;
			case 11: // R-RU
				doJoinPoData.i1 = 1;
				break;
			case 12:
				doJoinPoData.i1 = 5;
				break;
			case 13: // Eckfas s-f
				doJoinPoData.i1 = 2;
				break;
			}
			if (t[i] < 1) {
				doDrawingSub(g2, act_b, num_b, 0, t[i] - len, st, doJoinPoData, dist, a2i, objPunkte);
			} else {
				doDrawingSub(g2, act_b, num_b, 0, 1, st, doJoinPoData, dist, a2i, objPunkte);
			}
			i = i + 1;
			doJoinPoData.i1 = i1_save;
		}

		// last point outside polygon?
		int j;
		for (j = t.length - 1; t[j] > 1; j--) {
		}
		// An odd j means an even number of crossings up to t = 1, so the end lies outside and
		// t[j]+len..1 is drawn.
		if (j % 2 != 0) {
			// start t[i] < t[i + 1] < 1
			switch (doJoinPoData.i1) {
			case 8: // Eck-Rund
				doJoinPoData.i1 = 9;
				break;
			case 10: // Eck-B-Rund
				doJoinPoData.i1 = 13;
				break;
			case 12:
				doJoinPoData.i1 = 5;
				break;
			}
			if (t[j] > 0) {
				doDrawingSub(g2, act_b, num_b, t[j] + len, 1, st, doJoinPoData, dist, a2i, objPunkte);
			}
			j = j - 1;
		}

		// all other intersections starts t[i] with odd index
		switch (doJoinPoData.i1) {
		case 5:
		case 6:
		case 7: // Eck-Winkel
			doJoinPoData.i1 = doJoinPoData.i1 - 4;
			break;
		case 8: // Eck-Rund
		case 9:
		case 11: // R-RU
		case 12: // RU-RR
			doJoinPoData.i1 = 1; // Spitz-Winkel
			break;
		case 10: // Eck-B-Rund
		case 13: // Eckfas s-f
			doJoinPoData.i1 = 2; // Winkelfas
			break;
		}
		// Each pair t[i], t[i+1] is an exit and the next entry; both ends are shortened by len.
		while (i < j) {
			doDrawingSub(g2, act_b, num_b, t[i] + len, t[i + 1] - len, st, doJoinPoData, dist, a2i, objPunkte);
			i = i + 2;
		}
	}

	// inserts the points of the objects von..bis into objPunkte, starting at index num
	private int fillInObj(int num, int von, int bis, List<int[]> a2i, List<Punkt> objPunkte) {
		int typ;
		Punkt p;
		for (int i = von; i <= bis; i++) {
			typ = a2i.get(i)[0];
			if (typ == 1) {
				p = getPunkt(a2i.get(i)[1]).clone();
				objPunkte.add(num, p);
				num++;
			} else {
				switch (typ % 10) {
				case 3: // Kreisbogen
					num = doKrPointsNr(objPunkte, num, typ > 5, a2i.get(i)[1], a2i.get(i - 1)[1], a2i.get(i + 1)[1]);
					break;
				case 4: // Ellipsenbogen
					num = doElPointsNr(objPunkte, num, typ > 5, a2i.get(i)[1], a2i.get(i - 1)[1], a2i.get(i + 1)[1]);
					break;
				case 8: // Vollkreis
					num = doKrPoints(objPunkte, num, true, false, getKreis(a2i.get(i)[1]), 0, 2 * Math.PI);
					break;
				case 9: // Vollellipse
					num = doElPoints(objPunkte, num, true, false, getElipse(a2i.get(i)[1]), 0, 2 * Math.PI);
					break;
				}
			}
		}
		return num;
	}

	/**
	 * Clips the segment p1-p2 against boundary act_b of a2i, draws the outside pieces and hands
	 * each piece on to boundary act_b+1 until num_b is reached. Boundary objects start at row 5;
	 * row k holds the end counts of boundaries 2k+1 and 2k+2, offset by 4.
	 */
	private int removePolygon(Graphics2D g2, Punkt p1, Punkt p2, double dist, int act_b, int num_b, List<int[]> a2i,
			DoJoinPoData doJoinPoData, List<Punkt> objPunkte) {

		int von = 5;
		if (act_b != 1) {
			von = a2i.get((int) Math.ceil((act_b - 2) / 2))[(act_b - 2) & 1] + 5;
		}
		// Example: if a2i.get(0)[0] is 6, boundary 1 covers rows 5..10 and boundary 2 starts at
		// row 11.
		int bis = a2i.get((int) Math.ceil((act_b - 1) / 2))[(act_b - 1) & 1] + 4;
		// This boundary's points are inserted at index 0, so the edge loop below reads only them,
		// at indices 0..num-1.
		int num = 0;

		num = fillInObj(num, von, bis, a2i, objPunkte);

		double x, y, len;
		Punkt xSt, dx;
		Strecke st;

		xSt = p1.clone();
		x = p2.getX() - p1.getX();
		y = p2.getY() - p1.getY();
		len = Math.sqrt(Utils.sqr(x) + Utils.sqr(y));
		if (len < 1e-20) {
			return num;
		}
		len = dist / len;
		dx = new Punkt(x, y);
		st = new Strecke(xSt, dx);

		List<Double> tList = new ArrayList<Double>();
		// Edges join consecutive sampled points; no edge from the last point back to the first is
		// added here.
		for (int i = 0; i < (num - 1); i++) {
			Punkt p = objPunkte.get(i + 1);
			xSt = objPunkte.get(i);
			x = p.getX() - xSt.getX();
			y = p.getY() - xSt.getY();
			dx = new Punkt(x, y);
			Strecke sti = new Strecke(xSt, dx);
			InterSecResult interSecResult = StreckeUtils.interSec(st, sti);
			if (StreckeUtils.interSec(st, sti).isInterSec()) {
				tList.add(interSecResult.getT());
			}
		}
		double t[] = new double[tList.size()];
		for (int i = 0; i < tList.size(); i++) {
			t[i] = tList.get(i);
		}
		Arrays.sort(t);
		doJoinPoData.i2 = punkte.size();
		doJoinPoData.i3 = punkte.size() - 1;
		doDrawing(g2, act_b, num_b, st, t, dist, len, doJoinPoData, a2i, objPunkte);
		return num;
	}

	private void drwMHo(Graphics2D g2, DrawMHo drawMHo) {
		int layer = drawMHo.getI7();
		if (!checkLayer(layer)) {
			return;
		}

		line2Type(g2, drawMHo.getI5(), drawMHo.getI6());

		DoJoinPoData doJoinPoData = new DoJoinPoData();
		doJoinPoData.i1 = drawMHo.getI1();
		doJoinPoData.r1 = drawMHo.getR1();
		doJoinPoData.i4 = drawMHo.getI4();

		Punkt p1 = getPunkt(drawMHo.getI2()).clone();
		Punkt p2 = getPunkt(drawMHo.getI3()).clone();

		List<Punkt> objPunkte = new ArrayList<Punkt>();
		// Clipping starts at boundary 1 with gap R2.
		removePolygon(g2, p1, p2, drawMHo.getR2(), 1, drawMHo.getI8(), drawMHo.getA2i1(), doJoinPoData, objPunkte);
	}

	private void locCircle(Graphics2D g2, double x, double y, double r, double t0, double t1, double eps) {
		circle(g2, x, y, r, t0, t1, eps);
	}

	private void rPolyline(Graphics2D g2, List<Double> px, List<Double> py) {
		boolean cv = true;
		for (int i = 0; !cv && i < px.size(); i++) {
			cv = checkVis(px.get(i), py.get(i)) == 0;
		}
		if (cv) {
			GeneralPath polyline = new GeneralPath(GeneralPath.WIND_EVEN_ODD, px.size());
			// px must not be empty.
			PunktInt pi = origToScreen(px.get(0), py.get(0));
			polyline.moveTo(pi.x, pi.y);
			for (int i = 1; i < px.size(); i++) {
				pi = origToScreen(px.get(i), py.get(i));
				polyline.lineTo(pi.x, pi.y);
			}
			g2.draw(polyline);
		} else
			System.out.println("Test");

	}

	private int doKrPoints(List<Punkt> objPunkte, int numPoi, boolean wholeCircle, boolean inverse, Kreis kr,
			double phi1, double phi2) {
		double dphi;
		final double eps = 0.001;
		int anz;
		Punkt p;
		int iStart;

		iStart = 0;
		if (!wholeCircle) {
			iStart = 1;
		}
		// Wraps so the arc runs with increasing angle; equal angles give a full turn. Example:
		// phi1 = 5, phi2 = 1 becomes 7.28, a sweep of 2.28.
		if (phi2 <= (phi1 + 1e-06)) {
			phi2 = phi2 + 2 * Math.PI;
		}
		dphi = phi2 - phi1;
		// Goes the other way round with a negative sweep, e.g. 2.28 becomes about -4.0.
		if (inverse) {
			dphi = dphi - 2 * Math.PI;
		}
		// Step bound from the chord error r(1-cos(d/2)) ≈ r*d*d/8 <= eps. Example: r = 1 gives a
		// step of about 0.0894, so a full turn needs 71 steps.
		anz = (int) (Math.abs(dphi) / Math.sqrt(8 * eps / (kr.getRadius()))) + 1;
		dphi = dphi / (double) (anz);
		// A whole circle yields anz+1 points with the first equal to the last. An arc skips both
		// ends because the neighbouring points supply them.
		for (int i = iStart; i <= anz - iStart; i++) {
			p = KreisUtils.curveValue(kr, phi1 + i * dphi);
			objPunkte.add(numPoi, p);
			numPoi++;
		}
		return numPoi;
	}

	private int doElPoints(List<Punkt> objPunkte, int numPoi, boolean wholeEllipse, boolean inverse, Elipse el,
			double phi1, double phi2) {
		double dphi;
		final double eps = 0.001;
		int anz;
		Punkt p;
		int iStart;

		iStart = 0;
		if (!wholeEllipse) {
			iStart = 1;
		}
		if (phi2 <= phi1 + 1e-06) {
			phi2 = phi2 + 2 * Math.PI;
		}
		dphi = phi2 - phi1;
		if (inverse) {
			dphi = dphi - 2 * Math.PI;
		}
		// Uses semi-axis A in place of the radius for the step bound.
		anz = (int) (Math.abs(dphi) / Math.sqrt(8 * eps / el.getA())) + 1;
		dphi = dphi / (double) anz;
		for (int i = iStart; i <= anz - iStart; i++) {
			p = ElipseUtils.curveValue(el, phi1 + i * dphi);
			objPunkte.add(numPoi, p);
			numPoi++;
		}
		return numPoi;
	}

	private int doKrPointsNr(List<Punkt> objPunkte, int numPoi, boolean inverse, int nrK, int nrP1, int nrP2) {
		double phi1, phi2;
		Kreis kr = getKreis(nrK);
		Punkt p1 = getPunkt(nrP1);
		Punkt p2 = getPunkt(nrP2);
		phi1 = Utils.drehWinkel(kr.getCentre(), p1);
		phi2 = Utils.drehWinkel(kr.getCentre(), p2);
		return doKrPoints(objPunkte, numPoi, false, inverse, kr, phi1, phi2);
	}

	private int doElPointsNr(List<Punkt> objPunkte, int num, boolean inverse, int nrE, int nrP1, int nrP2) {
		double phi1, phi2;
		Elipse el = getElipse(nrE);
		Punkt p1 = getPunkt(nrP1);
		Punkt p2 = getPunkt(nrP2);
		phi1 = ElipseUtils.drehWEllP(el, p1);
		phi2 = ElipseUtils.drehWEllP(el, p2);
		return doElPoints(objPunkte, num, false, inverse, el, phi1, phi2);
	}

}
