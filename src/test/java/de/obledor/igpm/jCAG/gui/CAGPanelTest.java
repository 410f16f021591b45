package de.obledor.igpm.jCAG.gui;

import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toRadians;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obledor.igpm.jCAG.cag.commands.AxoAbb;
import de.obledor.igpm.jCAG.cag.commands.AxoBdy;
import de.obledor.igpm.jCAG.cag.commands.AxoDef;
import de.obledor.igpm.jCAG.cag.commands.CoQuad;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.Cover;
import de.obledor.igpm.jCAG.cag.commands.DefCir;
import de.obledor.igpm.jCAG.cag.commands.DefCiv;
import de.obledor.igpm.jCAG.cag.commands.DefEl5;
import de.obledor.igpm.jCAG.cag.commands.DefEll;
import de.obledor.igpm.jCAG.cag.commands.DefLia;
import de.obledor.igpm.jCAG.cag.commands.DefLin;
import de.obledor.igpm.jCAG.cag.commands.DefPoi;
import de.obledor.igpm.jCAG.cag.commands.DefPonL;
import de.obledor.igpm.jCAG.cag.commands.DefPos;
import de.obledor.igpm.jCAG.cag.commands.Devide;
import de.obledor.igpm.jCAG.cag.commands.DoDstV;
import de.obledor.igpm.jCAG.cag.commands.DrawCi;
import de.obledor.igpm.jCAG.cag.commands.DrawEl;
import de.obledor.igpm.jCAG.cag.commands.DrwSpl;
import de.obledor.igpm.jCAG.cag.commands.ISCiCi;
import de.obledor.igpm.jCAG.cag.commands.ISCiSp;
import de.obledor.igpm.jCAG.cag.commands.ISElSp;
import de.obledor.igpm.jCAG.cag.commands.ISLiCi;
import de.obledor.igpm.jCAG.cag.commands.ISLiLi;
import de.obledor.igpm.jCAG.cag.commands.ISLiSp;
import de.obledor.igpm.jCAG.cag.commands.ISSpSp;
import de.obledor.igpm.jCAG.cag.commands.Infor2;
import de.obledor.igpm.jCAG.cag.commands.JoinPo;
import de.obledor.igpm.jCAG.cag.commands.MarkPo;
import de.obledor.igpm.jCAG.cag.commands.MidPoi;
import de.obledor.igpm.jCAG.cag.commands.NParts;
import de.obledor.igpm.jCAG.cag.commands.ParaPo;
import de.obledor.igpm.jCAG.cag.commands.PolyLi;
import de.obledor.igpm.jCAG.cag.commands.Rotate;
import de.obledor.igpm.jCAG.cag.commands.SScale;
import de.obledor.igpm.jCAG.cag.commands.Spline;
import de.obledor.igpm.jCAG.cag.commands.TgCiSp;
import de.obledor.igpm.jCAG.cag.commands.TgElSp;
import de.obledor.igpm.jCAG.cag.commands.TgLiCi;
import de.obledor.igpm.jCAG.cag.commands.TgLiSp;
import de.obledor.igpm.jCAG.cag.commands.TgPoCi;
import de.obledor.igpm.jCAG.cag.commands.TgPoSp;
import de.obledor.igpm.jCAG.cag.commands.TgSpSp;
import de.obledor.igpm.jCAG.cag.commands.TransF;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Replays commands in the drawing panel and checks the geometry that Write data gives and the
 * picture that the panel paints, against values worked out by hand.
 */
class CAGPanelTest {

	private static final double EPS = 1e-5;

	static CAGPanel replay(Command... cmds) {
		CAGPanel panel = new CAGPanel();
		panel.setCmds(new ArrayList<Command>(List.of(cmds)));
		return panel;
	}

	/** The sections Punkte, Geraden and Elipsen of test.dat, written by the panel. */
	static Map<String, List<double[]>> data(CAGPanel panel) throws IOException {
		panel.writeData();
		return readData(Path.of("test.dat"));
	}

	static Map<String, List<double[]>> readData(Path file) throws IOException {
		Map<String, List<double[]>> data = new HashMap<>();
		List<double[]> section = null;
		for (String line : Files.readAllLines(file)) {
			String[] f = line.trim().replace(',', '.').split("\\s+");
			if (f.length == 1) {
				section = new ArrayList<>();
				data.put(f[0], section);
			} else {
				double[] row = new double[f.length - 1];
				for (int i = 1; i < f.length; i++) {
					row[i - 1] = Double.parseDouble(f[i]);
				}
				section.add(row);
			}
		}
		return data;
	}

	static BufferedImage paint(CAGPanel panel) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		panel.setSize(400, 300);
		panel.paint(img.getGraphics());
		return img;
	}

	static Color at(BufferedImage img, int x, int y) {
		return new Color(img.getRGB(x, y));
	}

	static boolean white(BufferedImage img, int x, int y) {
		return img.getRGB(x, y) == Color.white.getRGB();
	}

	static void assertPoint(double x, double y, double[] p) {
		assertArrayEquals(new double[] {x, y}, p, EPS);
	}

	static void assertOnLine(double[] g, double x, double y) {
		assertEquals(0, g[0] * x + g[1] * y + g[2], EPS);
	}

	static List<int[]> pairs(int[]... pairs) {
		return List.of(pairs);
	}

	@Test
	void definesPointsOnLinesAfterAnotherDrawing() throws IOException {
		// A short file after the default sheet, whose first line came from its 7th command.
		List<double[]> p = data(replay(new DefPos(1, 1), new DefPos(9, 5), new DefLin(1, 2), new DefPonL(1, 3, 0)))
				.get("Punkte");
		// Foot of (3,0) on the line through (1,1) and (9,5).
		assertPoint(2.2, 1.6, p.get(2));
	}

	@Test
	void definesPointsAndLines() throws IOException {
		Map<String, List<double[]>> d = data(replay(new DefPos(1, 1), new DefPos(9, 5), new DefLin(1, 2),
				new DefPoi(0, 4, 7), new MidPoi(1, 2), new Devide(1, 2, 1, 3), new NParts(1, 2, 4), new ParaPo(3, 1)));
		List<double[]> p = d.get("Punkte");
		assertEquals(8, p.size());
		assertPoint(4, 7, p.get(2));
		assertPoint(5, 3, p.get(3));
		assertPoint(3, 2, p.get(4));
		assertPoint(3, 2, p.get(5));
		assertPoint(5, 3, p.get(6));
		assertPoint(7, 4, p.get(7));
		List<double[]> g = d.get("Geraden");
		assertOnLine(g.get(0), 1, 1);
		assertOnLine(g.get(0), 9, 5);
		// The parallel through (4,7).
		assertOnLine(g.get(1), 4, 7);
		assertOnLine(g.get(1), 12, 11);
	}

	@Test
	void definesCirclesEllipsesAndTheirIntersections() throws IOException {
		// Conjugate half-diameters of the ellipse a = 3, b = 2 at 45 degrees, turned by 30 degrees.
		double c = cos(toRadians(30)), s = sin(toRadians(30));
		double ux = 3 * cos(toRadians(45)), uy = 2 * sin(toRadians(45));
		Map<String, List<double[]>> d = data(replay(new DefPos(0, 0), new DefPos(4, 0), new DefPos(5, 0),
				new DefLin(1, 3), new DefCiv(1, 2), new DefCir(3, 1, 2), new ISLiCi(1, 1, false, true),
				new ISCiCi(1, 2, false, true), new DefPos(1, -1), new DefPos(1, 3), new DefLin(8, 9), new ISLiLi(1, 2),
				new DefPos(10, 5), new DefPos(10 + ux * c - uy * s, 5 + ux * s + uy * c),
				new DefPos(10 - ux * c - uy * s, 5 - ux * s + uy * c), new DefEll(11, 12, 13)));
		List<double[]> p = d.get("Punkte");
		// The line y = 0 cuts the circle of radius 2 at x = -2 and 2.
		assertEquals(0, p.get(3)[0] + p.get(4)[0], EPS);
		assertEquals(4, Math.abs(p.get(3)[0] - p.get(4)[0]), EPS);
		// Circles (0,0) r 2 and (5,0) r 4 meet at x = (25 + 4 - 16) / 10.
		double y = Math.sqrt(4 - 1.3 * 1.3);
		assertEquals(1.3, p.get(5)[0], EPS);
		assertEquals(1.3, p.get(6)[0], EPS);
		assertEquals(0, p.get(5)[1] + p.get(6)[1], EPS);
		assertEquals(2 * y, Math.abs(p.get(5)[1] - p.get(6)[1]), EPS);
		assertPoint(1, 0, p.get(9));
		assertArrayEquals(new double[] {10, 5, 3, 2, toRadians(30)}, d.get("Elipsen").get(0), EPS);
		// Two sets of five points on the ellipse about (10,0) with a = 10, b = 5, which touches the
		// y axis at the origin.
		List<double[]> e = data(replay(new DefPos(0, 0), new DefPos(4, 4), new DefPos(10, 5), new DefPos(16, -4),
				new DefPos(20, 0), new DefEl5(1, 2, 3, 4, 5), new DefPos(4, -4), new DefPos(10, -5), new DefPos(16, 4),
				new DefEl5(6, 7, 3, 4, 8))).get("Elipsen");
		assertEquals(2, e.size());
		for (double[] el : e) {
			assertArrayEquals(new double[] {10, 0, 10, 5}, Arrays.copyOf(el, 4), EPS);
			assertEquals(0, sin(el[4]), EPS);
		}
		// Five points on the hyperbola x y = 1 give no ellipse; the replay goes on.
		d = data(replay(new DefPos(1, 1), new DefPos(2, 0.5), new DefPos(4, 0.25), new DefPos(0.5, 2),
				new DefPos(0.25, 4), new DefEl5(1, 2, 3, 4, 5), new DefPos(7, 7)));
		assertPoint(7, 7, d.get("Punkte").get(5));
	}

	@Test
	void definesTangentsAndDistances() throws IOException {
		List<double[]> p = data(replay(new DefPos(0, 0), new DefPos(5, 0), new DefLin(1, 2), new DefCiv(1, 3),
				new TgPoCi(2, 1, false, false), new TgLiCi(1, 1, false, false), new DoDstV(1, 1, 2.5),
				new DoDstV(1, 1, -2.5))).get("Punkte");
		// Touch point of the tangent from (5,0) to the circle (0,0) r 3: x = 9/5, |y| = 12/5.
		assertEquals(1.8, p.get(2)[0], EPS);
		assertEquals(2.4, Math.abs(p.get(2)[1]), EPS);
		// The tangent parallel to y = 0 touches at (0, +-3).
		assertEquals(0, p.get(3)[0], EPS);
		assertEquals(3, Math.abs(p.get(3)[1]), EPS);
		// 2.5 along y = 0 from (0,0); the sign of R1 takes the other side.
		assertEquals(2.5, Math.abs(p.get(4)[0]), EPS);
		assertPoint(-p.get(4)[0], 0, p.get(5));
	}

	@Test
	void rotatesAndShifts() throws IOException {
		Map<String, List<double[]>> d = data(replay(new DefPos(5, 4), new DefPos(7, 4), new DefPos(7, 0),
				new DefLin(2, 3), new DefCiv(2, 1), new Rotate(1, 3, 1, 90, false, false, pairs(new int[] {1, 2},
						new int[] {2, 1}, new int[] {3, 1})),
				new TgLiCi(2, 2, false, false), new TransF(1, 2, 1, 1, false, false, pairs(new int[] {1, 4}))));
		List<double[]> p = d.get("Punkte");
		assertPoint(5, 6, p.get(3));
		// The line x = 7 turned by 90 degrees about (5,4) is y = 6.
		assertOnLine(d.get("Geraden").get(1), 0, 6);
		assertOnLine(d.get("Geraden").get(1), 10, 6);
		// The circle about (7,4) r 1 moved to (5,6): its tangent parallel to y = 6 touches at x = 5.
		assertEquals(5, p.get(4)[0], EPS);
		assertEquals(1, Math.abs(p.get(4)[1] - 6), EPS);
		// Shifted by (2,0), the vector from point 1 to point 2.
		assertPoint(7, 6, p.get(5));
	}

	/** Parallel projection: X = xb - sin(phi) x + cos(phi) y, Y = yb - sin(theta) (cos(phi) x + sin(phi) y) + cos(theta) z. */
	static double[] axo(double x, double y, double z) {
		double phi = toRadians(30), theta = toRadians(20);
		return new double[] {10 - sin(phi) * x + cos(phi) * y,
				5 - sin(theta) * (cos(phi) * x + sin(phi) * y) + cos(theta) * z};
	}

	@Test
	void projectsAxonometrically() throws IOException {
		List<double[]> p = data(replay(new AxoBdy(0, 4, 0, 3, 0, 2), new DefPos(1, 1), new DefPos(10, 5),
				new AxoDef(1, 2, 1, 30, 20, 1, 0, false), new DefPos(3, 2), new DefPos(0, 4), new AxoAbb(9, 10)))
				.get("Punkte");
		assertArrayEquals(axo(0, 0, 0), p.get(2), EPS);
		assertArrayEquals(axo(4, 0, 0), p.get(3), EPS);
		assertArrayEquals(axo(4, 3, 0), p.get(4), EPS);
		assertArrayEquals(axo(0, 3, 0), p.get(5), EPS);
		assertArrayEquals(axo(0, 0, 2), p.get(6), EPS);
		assertArrayEquals(axo(0, 3, 2), p.get(7), EPS);
		// (3,2) and (0,4) in the sheet about the ground point (1,1): x = 1 - 2, y = 3 - 1, z = 4 - 1.
		assertArrayEquals(axo(-1, 2, 3), p.get(10), EPS);
		assertArrayEquals(axo(0, 2, 3), p.get(11), EPS);
		assertArrayEquals(axo(-1, 2, 0), p.get(12), EPS);

		// Central projection from the eye (3,0,0): the corners with x = 4 and the AxoAbb points with
		// x = 4 lie behind it and are left out; the plane x = 0 keeps scale 1.
		p = data(replay(new AxoBdy(0, 4, 0, 3, 0, 2), new DefPos(1, 1), new DefPos(10, 5),
				new AxoDef(1, 2, 1, 0, 0, 1, 3, true), new DefPos(3, -3), new DefPos(0, 4), new AxoAbb(7, 8)))
				.get("Punkte");
		assertEquals(9, p.size());
		assertPoint(13, 7, p.get(5));
		assertPoint(12, 8, p.get(8));
		// Special normal plane seen from straight above, centrally from (0,0,10): the top of the
		// y edge (0,3,2) lies nearer the eye and shows 10/8 as far out.
		p = data(replay(new AxoBdy(0, 4, 0, 3, 0, 2), new DefPos(1, 1), new DefPos(10, 5),
				new AxoDef(1, 2, 6, 0, 90, 1, 10, true))).get("Punkte");
		assertPoint(13.75, 5, p.get(7));
		// A vertical image plane has none for a vertical view ray: nothing is projected.
		p = data(replay(new AxoBdy(0, 4, 0, 3, 0, 2), new DefPos(1, 1), new DefPos(10, 5),
				new AxoDef(1, 2, 4, 0, 90, 1, 0, false), new AxoAbb(1, 2), new DefPos(7, 7))).get("Punkte");
		assertPoint(7, 7, p.get(2));
	}

	static List<int[]> spline(int... points) {
		List<int[]> a2i = new ArrayList<>();
		a2i.add(new int[] {0, 0});
		for (int point : points) {
			a2i.add(new int[] {point, 0});
		}
		a2i.add(new int[] {0, 0});
		return a2i;
	}

	@Test
	void buildsSplinesAndCutsAndTouchesThem() throws IOException {
		CAGPanel panel = replay(new DefPos(0, 0), new DefPos(4, 4), new DefPos(8, 0), new Spline(3, spline(1, 2, 3)),
				new DefPos(0, 3), new DefPos(8, 3), new DefLin(4, 5), new DefPos(3, -1), new DefPos(3, 9),
				new DefLin(6, 7), new ISLiSp(2, 1, 0, 0.5), new TgLiSp(1, 1, 0, 5));
		List<double[]> p = data(panel).get("Punkte");
		assertEquals(3, p.get(7)[0], EPS);
		// The hump is symmetric, so its tangent parallel to y = 3 touches at its top (4,4).
		assertPoint(4, 4, p.get(8));
		double y = p.get(7)[1];

		// A second drawing builds its own spline 1, the hump mirrored at y = 2.
		panel.setCmds(new ArrayList<Command>(List.of(new DefPos(0, 4), new DefPos(4, 0), new DefPos(8, 4),
				new Spline(3, spline(1, 2, 3)), new DefPos(3, -1), new DefPos(3, 9), new DefLin(4, 5),
				new ISLiSp(1, 1, 0, 0.5))));
		assertPoint(3, 4 - y, data(panel).get("Punkte").get(5));

		// Two points with tangents towards (4,4) give one symmetric arc, touched by y = 1 at x = 4.
		panel.setCmds(new ArrayList<Command>(List.of(new DefPos(0, 0), new DefPos(8, 0), new DefPos(4, 4),
				new Spline(2, pairs(new int[] {0, 0}, new int[] {1, 3}, new int[] {2, 3}, new int[] {0, 0})),
				new DefPos(0, 1), new DefPos(8, 1), new DefLin(4, 5), new TgLiSp(1, 1, 0, 1))));
		assertEquals(4, data(panel).get("Punkte").get(5)[0], EPS);
	}

	@Test
	void cutsAndTouchesSplinesWithEveryKindOfObject() throws IOException {
		// Spline 1 is a hump over 0..8 with its top at (4,4), spline 2 the same hump moved by 5.
		Map<String, List<double[]>> d = data(replay(new DefPos(0, 0), new DefPos(4, 4), new DefPos(8, 0),
				new Spline(3, spline(1, 2, 3)), new DefPos(5, 0), new DefPos(9, 4), new DefPos(13, 0),
				new Spline(3, spline(4, 5, 6)), new DefPos(0, 4), new DefCiv(7, 3), new DefPos(3, 4), new DefPos(0, 6),
				new DefEll(7, 8, 9), new DefPos(4, 7), new DefCiv(10, 1), new DefPos(5.5, 7), new DefPos(4, 8),
				new DefEll(10, 11, 12), new ISCiSp(1, 1, 0, 0, 1), new ISElSp(1, 1, 0, 0, 1), new ISSpSp(1, 2, 0, 0, 5, 3),
				new TgPoSp(9, 1, 0, 5), new TgCiSp(2, 1, 0, 0, 2), new TgElSp(2, 1, 0, 0, 2), new TgSpSp(1, 2, 0, 0, 5, 5)));
		List<double[]> p = d.get("Punkte");
		List<double[]> g = d.get("Geraden");
		// On the circle (0,4) r 3 and on the ellipse (0,4) a 3 b 2.
		assertEquals(3, Math.hypot(p.get(12)[0], p.get(12)[1] - 4), EPS);
		assertEquals(1, Math.pow(p.get(13)[0] / 3, 2) + Math.pow((p.get(13)[1] - 4) / 2, 2), EPS);
		// The two humps cross halfway between their tops.
		assertEquals(6.5, p.get(14)[0], EPS);
		// The tangent from (0,6) touches the hump behind its top.
		assertOnLine(g.get(0), 0, 6);
		assertOnLine(g.get(0), p.get(15)[0], p.get(15)[1]);
		assertTrue(p.get(15)[0] > 4 && p.get(15)[1] < 4);
		// The tangent touches the circle (4,7) r 1 at a right angle to the radius.
		assertEquals(1, Math.hypot(p.get(16)[0] - 4, p.get(16)[1] - 7), EPS);
		assertEquals(0, g.get(1)[0] * (p.get(16)[1] - 7) - g.get(1)[1] * (p.get(16)[0] - 4), EPS);
		assertOnLine(g.get(1), p.get(17)[0], p.get(17)[1]);
		assertEquals(1, Math.pow((p.get(18)[0] - 4) / 1.5, 2) + Math.pow(p.get(18)[1] - 7, 2), EPS);
		// Both humps are touched by y = 4 at their tops.
		assertPoint(4, 4, p.get(20));
		assertPoint(9, 4, p.get(21));
		assertOnLine(g.get(3), 0, 4);
	}

	@Test
	void paintsTheSheetFromItsScale() {
		// SScale(5,25,5,20) on 400 x 300 gives zoom 20 with (5,5) in the bottom-left corner.
		BufferedImage img = paint(replay(new SScale(5, 25, 5, 20), new DefPos(5, 6), new DefPos(10, 6),
				new JoinPo(1, 1, 2, 0, 2, 3, 0, 0.2)));
		assertEquals(Color.red, at(img, 50, 280));
		assertTrue(white(img, 150, 280));
		assertTrue(white(img, 50, 250));
	}

	@Test
	void marksAPointWithItsOutlineOnly() {
		CAGPanel panel = replay(new SScale(0, 20, 0, 15));
		BufferedImage img = paint(panel);
		for (int mode : new int[] {7, 8, 10}) {
			Graphics2D g2 = img.createGraphics();
			g2.fillRect(0, 0, 400, 300);
			g2.setColor(Color.black);
			panel.mark(g2, 10, 7.5, mode, 0);
			// The row through the centre (200,150) meets only the left and the right side.
			assertEquals(2, runs(img, 150, 185, 215), "mode " + mode);
		}
	}

	static List<int[]> square(int first) {
		return pairs(new int[] {4, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0},
				new int[] {1, first}, new int[] {1, first + 1}, new int[] {1, first + 2}, new int[] {1, first + 3});
	}

	/** The dark runs along a row, from x0 to x1. */
	static int runs(BufferedImage img, int y, int x0, int x1) {
		int runs = 0;
		for (int x = x0; x < x1; x++) {
			if (!white(img, x, y) && white(img, x - 1, y)) {
				runs++;
			}
		}
		return runs;
	}

	@Test
	void hatchesInsideTheBoundary() {
		BufferedImage img = paint(replay(new SScale(0, 20, 0, 15), new DefPos(2, 2), new DefPos(6, 2), new DefPos(6, 6),
				new DefPos(2, 6), new DefPos(10, 2), new DefPos(14, 2), new DefPos(14, 6), new DefPos(10, 6),
				new DefPos(16, 12), new DefPos(18, 12), new JoinPo(1, 9, 10, 0, 2, 1, 0, 0.2), new MarkPo(9, 1, 4, 1, 0),
				new Cover(1, 45, 0.5, false, false, square(1)), new Cover(1, 45, 0.5, false, true, square(5))));
		// 45 degree lines 0.5 apart cross a row of the 4 wide square every 0.5 * sqrt(2), 5 or 6
		// times; the cross-hatched square has a second set at 135 degrees.
		int single = 0, crossed = 0;
		for (int y = 190; y < 250; y += 5) {
			single += runs(img, y, 41, 119);
			crossed += runs(img, y, 201, 279);
			assertEquals(0, runs(img, y, 122, 199));
		}
		assertTrue(single >= 5 * 12 && single <= 6 * 12, "hatch lines: " + single);
		assertTrue(crossed > 1.3 * single && crossed <= 2 * single, "cross-hatch lines: " + crossed + " to " + single);
		assertEquals(0, runs(img, 160, 41, 119));
		// Cover has no colour of its own: it hatches in the colour of the last JoinPo, red here,
		// not in the blue of the MarkPo after it.
		for (int x = 41; x < 119; x++) {
			Color c = at(img, x, 200);
			assertTrue(c.getRed() >= c.getBlue(), c.toString());
		}
	}

	@Test
	void drawsPolyLinesSplinesAndFilledEllipses() {
		CAGPanel panel = replay(new SScale(0, 20, 0, 15), new DefPos(2, 10), new DefPos(6, 10),
				new DefPos(6, 14), new DefPos(10, 10), new DefPos(14, 10), new DefPos(14, 14),
				new JoinPo(1, 1, 4, 0, 4, 1, 0, 0.2), new PolyLi(1, 3, 3, 0.2, 0, false,
						pairs(new int[] {1, 1}, new int[] {1, 2}, new int[] {1, 3})),
				new PolyLi(1, 3, 3, 0.2, 0, false, pairs(new int[] {1, 4}, new int[] {1, 5}, new int[] {1, 6})),
				new DefPos(0, 0), new DefPos(4, 4), new DefPos(8, 0), new Spline(3, spline(7, 8, 9)),
				new DrwSpl(1, 1, 0, 0, 0, 0, 0, 2, 3, 0, 0.2, 0, 0), new DefPos(14, 4), new DefPos(17, 4),
				new DefPos(14, 6), new DefEll(10, 11, 12), new CoQuad(-2, 1, 0, 0, 4, 0), new DefPos(2, 8),
				new DefPos(8, 8), new DefPos(14, 8), new Spline(3, spline(13, 14, 15)),
				new DrwSpl(12, 2, 0, 0, 300, 0, 0, 2, 1, 0, -2, 0, 0), new DefPos(2, 6), new DefPos(5, 6),
				new DefPos(8, 6), new Spline(3, spline(16, 17, 18)), new DrwSpl(4, 3, 0, 0, 0, 0, 0, 2, 3, 0, 0.5, 0, 0),
				new DefPos(15, 10), new DefPos(18, 10), new DefPos(15, 13), new DefCiv(19, 3),
				new DrawCi(9, 1, 20, 21, -1, 1, 2, 0, 5), new DefPos(15, 11.5), new DefEll(19, 20, 22),
				new DrawEl(9, 2, 20, 21, -1, 1, 2, 0, 5));
		BufferedImage img = paint(panel);
		// Both polylines: x = 6 and x = 14 from y = 10 to 14.
		assertEquals(Color.blue, at(img, 120, 60));
		assertEquals(Color.blue, at(img, 280, 60));
		// The whole spline passes its support point (4,4).
		assertEquals(Color.red, at(img, 80, 220));
		assertEquals(new Color(160, 160, 255), at(img, 280, 220));
		// Arcs from (18,10) shortened at their end by more than their length shrink to that point
		// and draw no stroke out of it.
		assertEquals(0, runs(img, 120, 300, 399));
		// Heads 1 long, opening 30 degrees (numParts 300), at both ends of y = 8 from x = 2 to 14:
		// filled 0.8 from each tip and 0.3 off the line.
		assertEquals(Color.red, at(img, 56, 134));
		assertEquals(Color.red, at(img, 264, 146));
		// Six dashes of 6/11 on y = 6 from x = 2 to 8, two sections; circles mark the gaps in the
		// first section, at x = 2 + 1.5 * 6/11 and 2 + 3.5 * 6/11, and reach above the line.
		assertFalse(white(img, 56, 178));
		assertFalse(white(img, 78, 178));
		// The same head from CDrawSp, drawn on y = 8 from x = 16 to 19.
		List<de.obledor.igpm.jCAG.gui.Path> flag = new ArrayList<>();
		new CDrawSp(1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, List.of(new HermSpline(new Punkt(16, 8), new Punkt(1, 0),
				new Punkt(19, 8), new Punkt(1, 0))), new Punkt(), new Punkt()).covApex(0, 0, 1, 30, flag);
		Graphics2D g2 = img.createGraphics();
		g2.setColor(Color.black);
		panel.drawGeneralPath(g2, flag);
		assertFalse(white(img, 336, 134));
	}

	@Test
	void stopsAtEachInfor2Step() {
		CAGPanel panel = replay(new SScale(0, 20, 0, 15), new DefPos(2, 2), new DefPos(10, 2), new DefPos(10, 10),
				new JoinPo(1, 1, 2, 0, 1, 3, 0, 0.2), new Infor2(1, 0, 0, 1, 1, 0, 0, -1, 0.5, "eins"),
				new JoinPo(1, 2, 3, 0, 1, 3, 0, 0.2), new Infor2(1, 0, 0, 1, 1, 0, 0, -1.5, 0.5, "zwei"),
				new JoinPo(1, 3, 1, 0, 1, 3, 0, 0.2));
		assertFalse(white(paint(panel), 120, 260));
		assertTrue(white(paint(panel), 200, 180));
		panel.continueDraw();
		// A repaint that no step asked for stays at the step shown.
		assertFalse(white(paint(panel), 200, 180));
		BufferedImage img = paint(panel);
		assertFalse(white(img, 200, 180));
		assertTrue(white(img, 120, 180));
		assertFalse(panel.isDrawFinished());
		panel.continueDraw();
		assertFalse(white(paint(panel), 120, 180));
		assertTrue(panel.isDrawFinished());
	}

	@Test
	void drawsTheLayersThatAreSet() {
		CAGPanel panel = replay(new SScale(0, 20, 0, 15), new DefPos(2, 2), new DefPos(10, 2), new DefPos(2, 6),
				new DefPos(10, 6), new JoinPo(1, 1, 2, 0, 1, 3, 0, 0.2), new JoinPo(1, 3, 4, 0, 1, 3, 6, 0.2));
		int[][] expected = {{-1, 1, 1}, {0, 1, 0}, {1, 0, 0}, {2, 0, 1}, {4, 0, 1}, {9, 0, 0}};
		for (int[] e : expected) {
			panel.setLayer(e[0]);
			BufferedImage img = paint(panel);
			assertEquals(e[1] == 1, !white(img, 120, 260), "layer 0 with " + e[0]);
			assertEquals(e[2] == 1, !white(img, 120, 180), "layer 6 with " + e[0]);
		}
	}

	@Test
	void movesBetweenTheBoundsAndCountsTheHits() throws Exception {
		CAGPanel panel = replay(new DefPoi(0, 4, 6), new DefPos(0, 0), new DefLin(1, 2), new DefLia(1, 1, 10),
				new DefCiv(1, 2));
		panel.setSchritt(1, 0.5);
		double[][] steps = {{5, 6.5}, {6, 7}, {5, 6.5}, {4, 6}, {3, 5.5}, {2, 5}, {3, 5.5}};
		int[] hits = {0, 1, 1, 1, 1, 2, 2};
		for (int i = 0; i < steps.length; i++) {
			panel.manipulierePunkt(1, 2, 6, 5, 7);
			assertPoint(steps[i][0], steps[i][1], data(panel).get("Punkte").get(0));
			assertEquals(hits[i], panel.getAnzHits());
		}
		// Lines and circles step their one value; the other direction counts as done.
		panel.resetManipulation();
		panel.setSchritt(5, 0);
		double[] angles = {15, 20, 15};
		for (double angle : angles) {
			panel.manipuliereGerade(2, 10, 20, 0, 0);
			assertEquals(angle, ((DefLia) panel.getCmds().get(3)).getR1());
		}
		assertEquals(1, panel.getAnzHits());
		panel.setSchritt(1, 0);
		double[] radii = {3, 2, 1, 2};
		for (double radius : radii) {
			panel.manipuliereKreis(1, 1, 3, 0, 0);
			assertEquals(radius, ((DefCiv) panel.getCmds().get(4)).getR1());
		}
	}

	@Test
	void turnsTheAxonometryAndCountsItsReturns() throws IOException {
		CAGPanel panel = replay(new AxoBdy(0, 4, 0, 3, 0, 2), new DefPos(1, 1), new DefPos(10, 5),
				new AxoDef(1, 2, 1, 30, 20, 1, 0, false));
		AxoDef axoDef = (AxoDef) panel.getCmds().get(3);
		panel.resetManipulation();
		panel.setSchritt(10, 0);
		double[] phis = {40, 50, 40, 30, 20, 10, 20, 30};
		int[] hits = {0, 0, 0, 1, 1, 1, 1, 2};
		for (int i = 0; i < phis.length; i++) {
			panel.mod2Axo(10, 50, 0, 0);
			assertEquals(phis[i], axoDef.getR1(), EPS);
			assertEquals(hits[i], panel.getAnzHits());
		}
		// The picture follows the angle: the x end of the axis box at phi = 30 again.
		assertArrayEquals(axo(4, 0, 0), data(panel).get("Punkte").get(3), EPS);
	}
}
