/*
 * Replays a list of construction commands into numbered lists of points, lines, circles, ellipses
 * and splines, and paints the drawing commands of that list on a Swing panel. verarbeiteCmds walks
 * the commands from a given position; each construction handler reads earlier objects by their
 * 1-based number and stores its results through addPunkt, addGerade, addKreis or addElipse, which
 * overwrite slots in order and stamp the creating command number. paintComponent scales the world
 * box set by SScale to the panel, fills covers first, then draws the rest, halting at an Infor2
 * command chosen by lastDrawPos so continueDraw can reveal the drawing step by step.
 * manipulierePunkt, manipuliereGerade, manipuliereKreis and mod2Axo change one command's
 * parameters by a step that bounces between limits, then replay from that command. Static helpers
 * fit ellipses as conics through given points and tangents, and intersect ellipses by iteration.
 */
package de.obledor.igpm.jCAG.gui;

import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import de.obledor.igpm.jCAG.cag.DtaContainer;
import de.obledor.igpm.jCAG.cag.commands.AxoAbb;
import de.obledor.igpm.jCAG.cag.commands.AxoBdy;
import de.obledor.igpm.jCAG.cag.commands.AxoDef;
import de.obledor.igpm.jCAG.cag.commands.AxoDefResult;
import de.obledor.igpm.jCAG.cag.commands.CoQuad;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.CommandIA2I;
import de.obledor.igpm.jCAG.cag.commands.CommandIIBB;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIA2I;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIIB;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIIIB;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIIRR;
import de.obledor.igpm.jCAG.cag.commands.CommandIIR;
import de.obledor.igpm.jCAG.cag.commands.CommandIRR;
import de.obledor.igpm.jCAG.cag.commands.Constants;
import de.obledor.igpm.jCAG.cag.commands.Cover;
import de.obledor.igpm.jCAG.cag.commands.DefCir;
import de.obledor.igpm.jCAG.cag.commands.DefCiv;
import de.obledor.igpm.jCAG.cag.commands.DefEl5;
import de.obledor.igpm.jCAG.cag.commands.DefElQ;
import de.obledor.igpm.jCAG.cag.commands.DefEll;
import de.obledor.igpm.jCAG.cag.commands.DefLia;
import de.obledor.igpm.jCAG.cag.commands.DefLin;
import de.obledor.igpm.jCAG.cag.commands.DefPoR;
import de.obledor.igpm.jCAG.cag.commands.DefPoc;
import de.obledor.igpm.jCAG.cag.commands.DefPoi;
import de.obledor.igpm.jCAG.cag.commands.DefPonE;
import de.obledor.igpm.jCAG.cag.commands.DefPos;
import de.obledor.igpm.jCAG.cag.commands.Devide;
import de.obledor.igpm.jCAG.cag.commands.DoDFac;
import de.obledor.igpm.jCAG.cag.commands.DoDist;
import de.obledor.igpm.jCAG.cag.commands.DoDstV;
import de.obledor.igpm.jCAG.cag.commands.DrawCi;
import de.obledor.igpm.jCAG.cag.commands.DrawEl;
import de.obledor.igpm.jCAG.cag.commands.DrawH0;
import de.obledor.igpm.jCAG.cag.commands.DrawHo;
import de.obledor.igpm.jCAG.cag.commands.DrawMHo;
import de.obledor.igpm.jCAG.cag.commands.DrwSpl;
import de.obledor.igpm.jCAG.cag.commands.ElAxis;
import de.obledor.igpm.jCAG.cag.commands.ISCC_A;
import de.obledor.igpm.jCAG.cag.commands.ISCC_S;
import de.obledor.igpm.jCAG.cag.commands.ISCiCi;
import de.obledor.igpm.jCAG.cag.commands.ISCiEl;
import de.obledor.igpm.jCAG.cag.commands.ISCiSp;
import de.obledor.igpm.jCAG.cag.commands.ISElEl;
import de.obledor.igpm.jCAG.cag.commands.ISElSp;
import de.obledor.igpm.jCAG.cag.commands.ISLC_S;
import de.obledor.igpm.jCAG.cag.commands.ISLE_S;
import de.obledor.igpm.jCAG.cag.commands.ISLiCi;
import de.obledor.igpm.jCAG.cag.commands.ISLiEl;
import de.obledor.igpm.jCAG.cag.commands.ISLiLi;
import de.obledor.igpm.jCAG.cag.commands.ISLiSp;
import de.obledor.igpm.jCAG.cag.commands.ISSpSp;
import de.obledor.igpm.jCAG.cag.commands.Infor2;
import de.obledor.igpm.jCAG.cag.commands.Inform;
import de.obledor.igpm.jCAG.cag.commands.JoinPo;
import de.obledor.igpm.jCAG.cag.commands.MarkPo;
import de.obledor.igpm.jCAG.cag.commands.MidPoi;
import de.obledor.igpm.jCAG.cag.commands.NParts;
import de.obledor.igpm.jCAG.cag.commands.OrthOp;
import de.obledor.igpm.jCAG.cag.commands.ParPPD;
import de.obledor.igpm.jCAG.cag.commands.ParaPo;
import de.obledor.igpm.jCAG.cag.commands.PolyL2;
import de.obledor.igpm.jCAG.cag.commands.PolyLi;
import de.obledor.igpm.jCAG.cag.commands.Rotate;
import de.obledor.igpm.jCAG.cag.commands.SScale;
import de.obledor.igpm.jCAG.cag.commands.Script;
import de.obledor.igpm.jCAG.cag.commands.TgCiCi;
import de.obledor.igpm.jCAG.cag.commands.TgCiEl;
import de.obledor.igpm.jCAG.cag.commands.TgCiSp;
import de.obledor.igpm.jCAG.cag.commands.TgElEl;
import de.obledor.igpm.jCAG.cag.commands.TgElSp;
import de.obledor.igpm.jCAG.cag.commands.TgLiCi;
import de.obledor.igpm.jCAG.cag.commands.TgLiEl;
import de.obledor.igpm.jCAG.cag.commands.TgLiSp;
import de.obledor.igpm.jCAG.cag.commands.TgPoCi;
import de.obledor.igpm.jCAG.cag.commands.TgPoEl;
import de.obledor.igpm.jCAG.cag.commands.TgPoSp;
import de.obledor.igpm.jCAG.cag.commands.TgSpSp;
import de.obledor.igpm.jCAG.cag.commands.TransF;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Drawing panel. Holds the panel's state and colour tables, replays the command list into
 * the geometry lists, paints the grid and the commands, and writes the geometry to a data file.
 */
public class CAGPanel extends JPanel {

    private static final Logger logger = Logger.getLogger(CAGPanel.class);
    private static final double EPSLOC = 1.e-10;
    private static final int ANZMAXPKT = 1200;
	/**
	 * Commands in replay order; a command's 1-based position is the number stamped into the
	 * objects it creates. The constructor's first replay installs a default list while this is
	 * still null, and setCmds keeps the caller's list itself, so values written back by handlers
	 * (defPoR, defPo1, tangent and smart-check handlers) and by manipulation land in that list.
	 */
	private List<Command> cmds;
	/**
	 * Points in creation order; commands name them by 1-based number through getPunkt. A replay
	 * overwrites slots from the front instead of clearing the list, so numbers stay stable when a
	 * command is recomputed.
	 */
	private List<Punkt> punkte = new ArrayList<Punkt>();
	private List<Gerade> geraden = new ArrayList<Gerade>();
	private List<Kreis> kreise = new ArrayList<Kreis>();
	private List<Elipse> elipsen = new ArrayList<Elipse>();
	/**
	 * One entry per DefSpl command, in command order, each the list of HermSpline segments built
	 * by hermSpline. Splines carry no command stamp, so a partial replay trims this list by
	 * counting DefSpl commands.
	 */
	private List<List<HermSpline>> splines = new ArrayList<List<HermSpline>>();
	/**
	 * 1-based number of the command being replayed; handlers stamp it into every object they add,
	 * and addPunkt and addGerade use it to name the command in difference messages.
	 */
	private int cmdNr = 0;

	/** current number of points */
	private int anzPunkte;
	/**
	 * Like anzPunkte, these count the lines, circles and ellipses filled in the current replay;
	 * the next add writes at that index and overwrites any older object there.
	 */
	private int anzGeraden;
	private int anzKreise;
	private int anzEllipsen;

	/**
	 * Pen colour index of the most recent JoinPo painted; cover hatches in this colour, so a cover
	 * takes the colour of the last JoinPo painted before it, or 1 before any has been painted.
	 */
	private int schraffCol = 1;
	/**
	 * Scratch list filled by preparePolyLine for one polyline command and cleared once that
	 * command has been drawn.
	 */
	private List<PolyType> polyLines = new ArrayList<PolyType>();
	/**
	 * Whether objects on layer 0 pass checkLayer; setLayer makes it true for a layer argument of 0
	 * or less and false otherwise.
	 */
	private boolean vorlageGlb = true;
	/** are there some smart constructions? */
	private boolean smartMode = false;
	/**
	 * Bitmask of shown layers: checkLayer shows an object whose layer shares a bit with it.
	 */
	private int layerGlb = 0;
	/**
	 * geometric  settings
	 */
	private double offsetX = 0.0;
	/**
	 * World-to-screen shift: a world point (x, y) lands at pixel ((offsetX + x)·zoom, height −
	 * (offsetY + y)·zoom). SScale sets the offsets to −minX and −minY so the lower-left corner of
	 * the scale box maps to the panel's lower-left corner.
	 */
	private double offsetY = 0.0;
	/** minimal value for x */
	private double minX = 0;
	/** minimal value for y */
	private double minY = 0;
	/** maximal value for x */
	private double maxX = 0.0;
	/** maximal value for y */
	private double maxY = 0.0;
	/**
	 * Pixels per world unit, recomputed on each paint by drawCmds; all drawing, mark sizes given
	 * in world units and font heights scale with it.
	 */
	private double zoom = 1.;

	/**
	 * Step added to a manipulated parameter on each call; stepX, stepY and mod2Axo flip its sign
	 * at the range limits, and 0 means that axis is not stepped.
	 */
	private double schrittX = 0.;
	private double schrittY = 0.;
	/**
	 * Values of the AxoDef parameters R1 and R2 at the first mod2Axo call after resetManipulation,
	 * used to count returns to the start.
	 */
	private double startX = 0.;
	private double startY = 0.;
	/**
	 * Reversal or return counts for the two stepped parameters; getAnzHits reports the smaller,
	 * and an axis that is not stepped is set to 2 so it does not hold the count back.
	 */
	private int anzHitsX = 0;
	private int anzHitsY = 0;

	/**
	 * Set by resetManipulation so the next mod2Axo call records startX and startY.
	 */
	private boolean ersteManipulation = true;
	/**
	 * 1-based position of the Infor2 command where painting currently stops; 0 stops at the first
	 * one, and cmds.size() (drawAll) lets everything be painted.
	 */
	private int lastDrawPos = 0;
	/**
	 * Set by continueDraw and setCmds: the next paint moves lastDrawPos forward to the next Infor2
	 * command instead of stopping at the current one, then clears this flag.
	 */
	private boolean updateLastDraw;
	/**
	 * Tolerance passed to circle and covCir; it sets the angle step so each chord strays about
	 * ceps/2 from the true arc.
	 */
	private double ceps = 2e-3;
	/**
	 * When false, circle and covCir skip circles lying outside the scale box.
	 */
	private boolean modAffOn = true;
	/**
	 * Set for the length of a replay so a paint never reads object lists that are half rewritten.
	 */
	private boolean dontPaint = false;
	/**
	 * Optional text overlay painted last by drawDisplayInfo; null paints nothing.
	 */
	private DisplayInfo displayInfo = null;

	/**
	 * Kind of image plane for compAb; axoDef maps AxoDef I3 values 1 to 6 onto these in order and
	 * any other value to BEB_NORMAL.
	 */
	private enum KindBildEb {
		BEB_NORMAL, BEB_HORIZ, BEB_AUFRISS, BEB_VERTICAL, BEB_AUFSPEZ, BEB_NORSPEZ

	};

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

		/**
		 * Pixel coordinates, as produced by origToScreen.
		 */
		PunktInt(int x, int y) {
			this.x = x;
			this.y = y;
		}

	}

	/**
	 * Line-style parameters for doJoinPo: i1 line type, i2 and i3 point numbers (read only by the
	 * two-argument doJoinPo), i4 a dash count whose sign also selects the arrow-head size, and r1
	 * the dash or inset length.
	 */
	private class DoJoinPoData {
		int i1;
		int i2;
		int i3;
		int i4;
		double r1;
	}

	private static final int[] THICKNESS = { 1, 2, 4, 7 };

	// colNumbers
	private static final Color[] COLORS_PENS = { new Color(255, 255, 255), new Color(0, 0, 0), new Color(255, 0, 0),
			new Color(0, 240, 0), new Color(0, 0, 255), new Color(255, 0, 255), new Color(255, 255, 0),
			new Color(0, 255, 255), new Color(208, 208, 208), new Color(160, 0, 0), new Color(0, 160, 0),
			new Color(0, 0, 160), new Color(128, 128, 128), new Color(184, 0, 184), new Color(255, 128, 0),
			new Color(128, 192, 255), new Color(224, 224, 224) };
	/**
	 * Seventeen grey fill colours; rPolygon uses the first sixteen for colour numbers 16 to 31.
	 */
	private static final Color[] COLORS_GCOVS = { new Color(64, 64, 64), new Color(75, 75, 75), new Color(86, 86, 86),
			new Color(97, 97, 97), new Color(108, 108, 108), new Color(119, 119, 119), new Color(130, 130, 130),
			new Color(141, 141, 141), new Color(152, 152, 152), new Color(163, 163, 163), new Color(174, 174, 174),
			new Color(185, 185, 185), new Color(196, 196, 196), new Color(207, 207, 207), new Color(218, 218, 218),
			new Color(229, 229, 229), new Color(240, 240, 240) };
	/**
	 * Seventeen fill colours; rPolygon uses the first sixteen for colour numbers 0 to 15 and entry
	 * 0 again for 32.
	 */
	private static final Color[] COLORS_CCOVS = { new Color(255, 255, 255), new Color(160, 160, 160),
			new Color(255, 160, 160), new Color(160, 255, 160), new Color(160, 160, 255), new Color(255, 255, 160),
			new Color(160, 255, 255), new Color(255, 160, 255), new Color(216, 216, 216), new Color(255, 192, 128),
			new Color(216, 255, 216), new Color(216, 216, 255), new Color(255, 255, 216), new Color(216, 255, 255),
			new Color(255, 216, 255), new Color(80, 160, 160), new Color(240, 240, 240) };

	/**
	 * Radius factors for doDFac, indexed by DoDFac I5, so I5 must lie between 0 and 4.
	 */
	private double[] affinFac = {0,0,0,0,0};


	/**
	 * The first replay runs with cmds still null, so it installs the default list: scale box, an
	 * info line, four corner points and two lines joining point 1 to points 2 and 3.
	 */
	CAGPanel() {
		setFocusable(true);
		verarbeiteCmds();
	}

	/**
	 * Paints again with updateLastDraw set, so drawing advances to the next Infor2 stop.
	 */
	public void continueDraw() {
		validate();
		updateLastDraw = true;
		repaint();
	}

	/**
	 * Moves the stop past the last command so the next paint shows everything; it does not request
	 * a repaint itself.
	 */
	public void drawAll() {
		lastDrawPos = cmds.size();
		logger.debug("DrawAll");
	}

	/**
	 * True once the stop has reached or passed the end of the command list.
	 */
	public boolean isDrawFinished() {
		return lastDrawPos >= cmds.size();
	}

	/**
	 * Skipped while a replay is running; otherwise clears to white, paints the commands and then
	 * the overlay text.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		if (dontPaint) {
			return;
		}
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(Color.white);
		g2.fillRect(0, 0, getWidth(), getHeight());
		drawCmds(g2);
		drawDisplayInfo(g2);
	}

	/**
	 * Draws dashed lines one world unit apart, at world coordinates i − offsetX for i = 0, 1, …;
	 * the loop tests the previous line's position, so one line past the panel edge is also drawn.
	 * Example: offsetX 0.9 and zoom 27.78 put the first vertical lines at pixels 25 and 52.
	 */
	private void drawGrid(Graphics2D g2) {
		g2.setColor(Color.lightGray);
		float[] dash = { 4.0f, 6.0f };
		BasicStroke stroke = new BasicStroke(0.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, dash, 0);
		Stroke oldStroke = g2.getStroke();
		g2.setStroke(stroke);
		int x = 0;
		int y = 0;
		int i;
		if (zoom == 0.) {
			return;
		}
		i = 0;
		while (x < getWidth()) {
			x = (int) (offsetX * zoom + i * zoom);
			g2.drawLine(x, 0, x, getHeight());
			i++;
		}
		i = 0;
		while (y < getHeight()) {
			y = (int) (offsetY * zoom + i * zoom);
			g2.drawLine(0, getHeight() - y, getWidth(), getHeight() - y);
			i++;
		}
		g2.setStroke(oldStroke);
	}

	/**
	 * Replaces the object lists with those of the container, each only when it is not null. A
	 * following replay then overwrites them slot by slot and, outside smartMode, prints every
	 * object that differs from the given one.
	 */
	public void setInitValues(DtaContainer dtaContainer) {
		if (dtaContainer == null) {
			return;
		}

		if (dtaContainer.getPunkte() != null) {
			punkte = dtaContainer.getPunkte();
		}
		if (dtaContainer.getGeraden() != null) {
			geraden = dtaContainer.getGeraden();
		}
		if (dtaContainer.getKreise() != null) {
			kreise = dtaContainer.getKreise();
		}
		if (dtaContainer.getEllipsen() != null) {
			elipsen = dtaContainer.getEllipsen();
		}
	}

	/**
	 * Full replay; resetting lastDrawPos to 0 makes the next paint stop at the first Infor2
	 * command.
	 */
	private void verarbeiteCmds() {
		verarbeiteCmds(0);
		lastDrawPos = 0;
	}

	/**
	 * Keeps every object whose command number is at most fromPosition, which are the objects of
	 * the first fromPosition commands, and recomputes the rest. The counts assume each list is
	 * ordered by command number, which holds because replay writes in command order.
	 */
	private void verarbeiteCmds(int fromPosition) {
		dontPaint = true;

		// Example: fromPosition 5 with points stamped 2, 3, 5, 7, 8 gives anzPunkte 3, so the
		// point of command 7 is the first one rewritten.
		anzPunkte = 0;
		for (Punkt punkt : punkte) {
			if (punkt.getCommand() > fromPosition) {
				break;
			}
			anzPunkte++;
		}
		anzGeraden = 0;
		for (Gerade gerade : geraden) {
			if (gerade.getCommand() > fromPosition) {
				break;
			}
			anzGeraden++;
		}
		anzKreise = 0;
		for (Kreis kreis : kreise) {
			if (kreis.getCommand() > fromPosition) {
				break;
			}
			anzKreise++;
		}
		anzEllipsen = 0;
		for (Elipse elipse : elipsen) {
			if (elipse.getCommand() > fromPosition) {
				break;
			}
			anzEllipsen++;
		}
		// Splines carry no command number: those of the DefSpl commands from fromPosition on are
		// built again.
		int anzSplines = 0;
		// Counts DefSpl commands before the restart position; the replay appends splines for the
		// rest.
		for (int i = 0; i < fromPosition; i++) {
			if (cmds.get(i).getCmdID() == Constants.CMD_DEFSPL) {
				anzSplines++;
			}
		}
		// defSpl appends instead of overwriting a slot, so entries beyond the kept count are
		// dropped first; otherwise each partial replay would lengthen the list and later spline
		// numbers would point at stale entries.
		splines.subList(anzSplines, splines.size()).clear();

		// Only on the very first replay, from the constructor; the handlers below then run the
		// default commands.
		if (cmds == null) {
			cmds = new ArrayList<Command>();
			// Menge anlegen
			cmds.add(new SScale(-0.9, 27.9, -0.9, 19.9));
			cmds.add(new Inform("OldCmd: ColTyp(  1);"));
			cmds.add(new DefPos(0.0, 0.0));
			cmds.add(new DefPos(27.0, 0.0));
			cmds.add(new DefPos(0.0, 19.0));
			cmds.add(new DefPos(27.0, 19.0));
			cmds.add(new DefLin(1, 2));
			cmds.add(new DefLin(1, 3));
		}
		double x = 0;
		double y = 0;
		// The last AxoBdy and AxoDef result seen in this replay. They start null, so a replay that
		// begins after those commands relies on axoAbb falling back to the copies it stored on an
		// earlier replay; mod2Axo restarts at the AxoBdy for this reason.
		AxoBdy axoBdy = null;
		AxoDefResult axoDefResult = null;
		// Preset so that the increment at the top of the loop gives the 1-based number of
		// cmds.get(i), namely i + 1.
		cmdNr = fromPosition;
		for (int i = fromPosition; i < cmds.size(); i++) {
			Command cmd = cmds.get(i);
			cmdNr++;
			switch (cmd.getCmdID()) {
			case Constants.CMD_DEFPOS: {
				final DefPos defPos = (DefPos) cmd;
				x = defPos.getR1();
				y = defPos.getR2();
				this.addPunkt(new Punkt(x, y));

				break;
			}
			// Both command kinds carry a line number and two coordinates and are handled the same
			// way.
			case Constants.CMD_DEFPOI:
			case Constants.CMD_DEFPONL: {
				defPo1((CommandIRR) cmd);
				break;
			}
			case Constants.CMD_DEFPOR:
				defPoR((DefPoR) cmd);
				break;
			case Constants.CMD_DEFPOC:
				defPoC((DefPoc) cmd);
				break;
			case Constants.CMD_DEFPONE:
				defPonE((DefPonE) cmd);
				break;
			case Constants.CMD_DEFLIN: {
				defLi1((DefLin) cmd);
				break;
			}
			// DefLia and DefLas share defLia.
			case Constants.CMD_DEFLIA:
			case Constants.CMD_DEFLAS:
				defLia((CommandIIR) cmd);
				break;
			case Constants.CMD_DEFCIR:
				defCi1((DefCir) cmd);
				break;
			case Constants.CMD_DEFCIV:
				defCiv((DefCiv) cmd);
				break;
			case Constants.CMD_DEFELL:
				defEll((DefEll) cmd);
				break;
			case Constants.CMD_DEFELQ:
				defElQ((DefElQ) cmd);
				break;
			case Constants.CMD_DEFEL5:
				defEl5((DefEl5) cmd);
				break;
			case Constants.CMD_DEFSPL:
				defSpl((CommandIA2I) cmd);
				break;
			case Constants.CMD_ROTATE:
				rotate((Rotate) cmd);
				break;
			case Constants.CMD_TRANSF:
				transF((TransF) cmd);
				break;
			// AxoBdy only stores the body for the AxoDef and AxoAbb commands after it.
			case Constants.CMD_AXOBDY:
				axoBdy = (AxoBdy) cmd;
				break;
			case Constants.CMD_DEFAXO: {
				final AxoDef axoDef = (AxoDef) cmd;
				// A failure is printed and the replay goes on; axoDefResult then keeps its
				// previous value.
				try {
					axoDefResult = axoDef(axoBdy, axoDef);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			case Constants.CMD_AXOABB:
				axoAbb((AxoAbb) cmd, axoBdy, axoDefResult);
				break;
			case Constants.CMD_MIDPOI:
				midPoi((MidPoi) cmd);
				break;
			case Constants.CMD_ORTHOP:
				orthOp((OrthOp) cmd);
				break;
			case Constants.CMD_PARAPO:
				paraPo((ParaPo) cmd);
				break;
			case Constants.CMD_DODIST:
				doDist((DoDist) cmd);
				break;
			case Constants.CMD_PARPPD:
				parPPD((ParPPD) cmd);
				break;
			case Constants.CMD_DODSTV:
				doDstR((DoDstV) cmd);
				break;
			case Constants.CMD_DODFAC:
				doDFac((DoDFac) cmd);
				break;
			case Constants.CMD_DEVIDE:
				devide((Devide) cmd);
				break;
			case Constants.CMD_NPARTS:
				nParts((NParts) cmd);
				break;
			case Constants.CMD_ELAXIS:
				elAxis((ElAxis) cmd);
				break;
			case Constants.CMD_ISLILI:
				isLiLi((ISLiLi) cmd);
				break;
			case Constants.CMD_ISLICI:
				isLiCi((ISLiCi) cmd);
				break;
			case Constants.CMD_ISLIEL:
				isLiEl((ISLiEl) cmd);
				break;
			case Constants.CMD_ISLISP:
				isLiSp((ISLiSp) cmd);
				break;
			case Constants.CMD_ISLC_S:
				isLC_S((ISLC_S) cmd);
				break;
			case Constants.CMD_ISLE_S:
				isLE_S((ISLE_S) cmd);
				break;
			case Constants.CMD_ISCICI:
				isCiCi((ISCiCi) cmd);
				break;
			case Constants.CMD_ISCIEL:
				isCiEl((ISCiEl) cmd);
				break;
			case Constants.CMD_ISCISP:
				isCiSp((ISCiSp) cmd);
				break;
			case Constants.CMD_ISCC_A:
				isCC_A((ISCC_A) cmd);
				break;
			case Constants.CMD_ISCC_S:
				isCC_S((ISCC_S) cmd);
				break;
			case Constants.CMD_ISELEL:
				isElEl((ISElEl) cmd);
				break;
			case Constants.CMD_ISELSP:
				isElSp((ISElSp) cmd);
				break;
			case Constants.CMD_ISSPSP:
				isSpSp((ISSpSp) cmd);
				break;
			case Constants.CMD_TGPOCI:
				tgPoCi((TgPoCi) cmd);
				break;
			case Constants.CMD_TGPOEL:
				tgPoEl((TgPoEl) cmd);
				break;
			case Constants.CMD_TGPOSP:
				tgPoSp((TgPoSp) cmd);
				break;
			case Constants.CMD_TGLICI:
				tgLiCi((TgLiCi) cmd);
				break;
			case Constants.CMD_TGLIEL:
				tgLiEl((TgLiEl) cmd);
				break;
			case Constants.CMD_TGLISP:
				tgLiSp((TgLiSp) cmd);
				break;
			case Constants.CMD_TGCICI:
				tgCiCi((TgCiCi) cmd);
				break;
			case Constants.CMD_TGCIEL:
				tgCiEl((TgCiEl) cmd);
				break;
			case Constants.CMD_TGCISP:
				tgCiSp((TgCiSp) cmd);
				break;
			case Constants.CMD_TGELEL:
				tgElEl((TgElEl) cmd);
				break;
			case Constants.CMD_TGELSP:
				tgElSp((TgElSp) cmd);
				break;
			case Constants.CMD_TGSPSP:
				tgSpSp((TgSpSp) cmd);
				break;
			// Drawing and text commands create no objects; drawCmds paints them.
			case Constants.CMD_INFOR2:
			case Constants.CMD_INFORM:
			case Constants.CMD_MARKPO:
			case Constants.CMD_JOINPO:
			case Constants.CMD_DRWMHO:
			case Constants.CMD_DRAWHO:
			case Constants.CMD_DRAWH0:
			case Constants.CMD_DRAWCI:
			case Constants.CMD_DRAWEL:
			case Constants.CMD_POLYL2:
			case Constants.CMD_POLYLI:
			case Constants.CMD_DRAWSP:
			case Constants.CMD_COVER3:
			case Constants.CMD_COQUAD:
			case Constants.CMD_COVER:
			case Constants.CMD_SCRIPT:
				break;
			// Sets the world box and the offsets that put its lower-left corner at the panel
			// origin.
			case Constants.CMD_SSCALE:
				final SScale sScale = (SScale) cmd;
				minX = sScale.getR1();
				maxX = sScale.getR2();
				minY = sScale.getR3();
				maxY = sScale.getR4();
				offsetX = -minX;
				offsetY = -minY;
				break;
			// Unknown commands are logged and skipped, adding no objects, so later object numbers
			// move down.
			default:
				logger.error("No interpretation defind for "+cmd.toString());
			}

		}

		// From here on smartMode is true, so later replays let the smart checks keep the previous
		// choice of intersection and stop printing differences; setCmds clears it again before a
		// fresh load.
		dontPaint = false;
		smartMode = true;
	}

	/**
	 * Zoom is the smaller of width/(offsetX + maxX) and height/(offsetY + maxY), so the whole box
	 * fits. Example: box −0.9..27.9 by −0.9..19.9 on an 800×600 panel gives 800/28.8 ≈ 27.78 and
	 * 600/20.8 ≈ 28.85, so zoom 27.78.
	 */
	private void drawCmds(Graphics2D g2) {

		zoom = getWidth() / (offsetX + maxX);
		double zoomY = getHeight() / (offsetY + maxY);
		if (zoomY < zoom) {
			zoom = zoomY;
		}

		// CoQuad and Cover3 regions are filled in a first pass over all commands, before anything
		// else and regardless of the Infor2 stop, so lines drawn later lie on top of them.
		for (Command cmd : cmds) {
			if (cmd.getCmdID() == Constants.CMD_COQUAD) {
				coQuad(g2, (CoQuad) cmd);
			}
			if (cmd.getCmdID() == Constants.CMD_COVER3) {
				cover2(g2, (CommandIIIA2I) cmd);
			}
		}

		// 1-based position of the current command, compared with lastDrawPos.
		int drawPos = 0;
		for (Command cmd : cmds) {
			drawPos++;
			switch (cmd.getCmdID()) {
			// Info commands act as stop points. Drawing halts at the stop shown now, lastDrawPos,
			// or with updateLastDraw set at the first one past it, where the stop then moves, so
			// each continueDraw advances to the next info command.
			case (Constants.CMD_INFOR2): {
				// Example: with stops at positions 3 and 9 and lastDrawPos 0, a paint after
				// setCmds stops at 3 and stores it; a plain repaint stops at 3 again, since 3 == 3
				// and updateLastDraw is false; after continueDraw the test fails at 3 and succeeds
				// at 9.
				if (lastDrawPos < drawPos || lastDrawPos == drawPos && !updateLastDraw) {
					infor2(g2, (Infor2) cmd);
					if (updateLastDraw) {
						lastDrawPos = drawPos;
						updateLastDraw = false;
					}
					return;
				}
				break;
			}
			case (Constants.CMD_MARKPO): {
				markPo(g2, (MarkPo) cmd);
				break;
			}
			case (Constants.CMD_JOINPO): {
				joinPo(g2, (JoinPo) cmd);
				break;
			}
			case (Constants.CMD_DRWMHO): {
				drwMHo(g2, (DrawMHo) cmd);
				break;
			}
			case (Constants.CMD_DRAWHO): {
				drawHo(g2, (DrawHo) cmd);
				break;
			}
			case (Constants.CMD_DRAWH0): {
				drawH0(g2, (DrawH0) cmd);
				break;
			}
			case (Constants.CMD_DRAWCI): {
				drawCi(g2, (DrawCi) cmd);
				break;
			}
			case (Constants.CMD_DRAWEL): {
				drawEl(g2, (DrawEl) cmd);
				break;
			}
			case (Constants.CMD_POLYL2): {
				polyL2(g2, (PolyL2) cmd);
				break;
			}
			case (Constants.CMD_POLYLI): {
				polyLi(g2, (PolyLi) cmd);
				break;
			}
			case (Constants.CMD_DRAWSP): {
				drwSpl(g2, (DrwSpl) cmd);
				break;
			}
			case (Constants.CMD_COVER): {
				cover(g2, (Cover) cmd);
				break;
			}
			case (Constants.CMD_SCRIPT): {
				script(g2, (Script) cmd);
				break;
			}
			}
		}
		// Reached only when no stop triggered; the stop then moves to the end, which makes
		// isDrawFinished true.
		if (updateLastDraw) {
			lastDrawPos = drawPos;
			updateLastDraw = false;
		}
		g2.setColor(Color.MAGENTA);
		g2.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	}

	/**
	 * Writes points, lines and ellipses as three sections, each row a 1-based number and the
	 * values in %11.6f, to test.dat in the working directory. The file is overwritten on each
	 * call, numbers follow the default locale, and an IOException is printed rather than passed
	 * on.
	 */
	public void writeData() {
		try (FileWriter fw = new FileWriter("test.dat"); BufferedWriter bw = new BufferedWriter(fw)) {

			bw.write("Punkte");
			bw.newLine();
			for (int i = 0; i < punkte.size(); i++) {
				Punkt p = punkte.get(i);
				bw.write(String.format("%4d   %11.6f %11.6f", i+1, p.getX(), p.getY()));
				bw.newLine();
			}

			bw.write("Geraden");
			bw.newLine();
			for (int i = 0; i < geraden.size(); i++) {
				Gerade g = geraden.get(i);
				bw.write(String.format("%4d   %11.6f %11.6f %11.6f", i+1, g.getA(), g.getB(), g.getC()));
				bw.newLine();
			}

			bw.write("Elipsen");
			bw.newLine();
			for (int i = 0; i < elipsen.size(); i++) {
				Elipse elipse = elipsen.get(i);
				bw.write(String.format("%4d   %11.6f %11.6f %11.6f %11.6f %11.6f", i+1, 
															elipse.getCentre().getX(), 
															elipse.getCentre().getY(), 
															elipse.getA(), 
															elipse.getB(), 
															elipse.getDreh()));
				bw.newLine();
			}
			bw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts both ends by truncating to int, while origToScreen rounds, so shapes from the two
	 * paths can differ by one pixel. Each call also logs at info level.
	 */
	private void drawLine(Graphics2D g2, Punkt p1, Punkt p2) {
		logger.info("Draw line P1(x=" + p1.getX() + " y=" + p1.getY() + "), P2(x=" + p2.getX() + " y=" + p2.getY() + ")");
		g2.drawLine((int) ((offsetX + p1.getX()) * zoom), getHeight() - (int) ((offsetY + p1.getY()) * zoom),
				(int) ((offsetX + p2.getX()) * zoom), getHeight() - (int) ((offsetY + p2.getY()) * zoom));
	}

	private void drawLine(Graphics2D g2, Gerade gerade) {
		drawLine(g2, gerade.getP1(), gerade.getP2());
	}

	/**
	 * A 4×4 pixel square centred on the point.
	 */
	private void drawPoint(Graphics2D g2, double x, double y) {
		logger.info("Draw point x=" + x + " y=" + y);
		g2
				.fillRect((int) ((offsetX + x) * zoom) - 2, getHeight() - (int) ((offsetY + y) * zoom) - 2, 4, 4);
	}

	private void drawPoint(Graphics2D g2, Punkt p) {
		drawPoint(g2, p.getX(), p.getY());
	}

	/**
	 * Takes the caller's list without copying, replays it from the start with smartMode off so
	 * stored choice flags are used unchanged, and asks the next paint to advance to the first
	 * Infor2 stop.
	 */
	public void setCmds(List<Command> cmds) {
		this.cmds = cmds;
		smartMode = false;
		verarbeiteCmds();
		updateLastDraw = true;
		repaint();
	}

	/**
	 * Returns the live list, including parameters changed by replay and manipulation.
	 */
	public List<Command> getCmds() {
		return cmds;
	}

	// Computes view ray, image plane normal and the two projection vectors for the given kind of image plane.
	private CombAbContainer compAb(KindBildEb kindBildEb, double phis, double tetas, double phib, double tetab,
			double dist, boolean zentP) throws Exception {

		// Returns null when the plane cannot be built: a near-vertical ray for BEB_VERTICAL, or a
		// ray nearly parallel to the plane or pointing away from the normal side.
		double phihs = Utils.bogenmass(phis);
		double tetahs = Utils.bogenmass(tetas);
		// BEB_AUFSPEZ derives the elevation from the azimuth: tan(tetahs) = sqrt(13·cos²φ − 9)/3
		// for cos φ > 0, real only while cos²φ ≥ 9/13. Example: phis 0 gives tan(tetahs) = 2/3.
		if (kindBildEb == KindBildEb.BEB_AUFSPEZ) {
			if (phis < -33) {
				phis = -33;
			} else if (phis > 33) {
				phis = 33;
			}
			phihs = Utils.bogenmass(phis);
			double h = sqrt(5 / (9 * (1 - Utils.sqr(sin(phihs)))));

			h = sqrt((13 * Utils.sqr(cos(phihs)) - 9) / Utils.sqr(cos(phihs))) * cos(phihs) / 3.0;
			tetahs = atan(h);
		}

		double phihb = Utils.bogenmass(phib);
		double tetahb = Utils.bogenmass(tetab);

		// Unit view-ray vector from azimuth phihs and elevation tetahs: (cos φ cos θ, sin φ cos θ,
		// sin θ).
		double x = cos(phihs) * cos(tetahs);
		double y = sin(phihs) * cos(tetahs);
		double z = sin(tetahs);
		Vector sehstrahl = new Vector(x, y, z);
		Vector normEv = sehstrahl.clone();

		// Picks the image-plane normal: the view ray itself for the two normal kinds, the z axis
		// for BEB_HORIZ, the x axis for the two front-view kinds, and the ray's horizontal part,
		// normalised, for BEB_VERTICAL.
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
		// mult1 is the horizontal unit vector in the plane, (−n_y, n_x, 0)/h, perpendicular to the
		// normal. When the normal is vertical (h = 0) it is taken perpendicular to the ray's
		// horizontal part, or (0, 1, 0) for BEB_NORMAL or a ray with |z| below 1e-8.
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
		// mult2 = normal × mult1, normalised, is the second in-plane axis; when h > 0 its z
		// component before normalising is h, so it never points downward.
		Vector mult2 = VectorUtils.vecProd(normEv, mult1);

		h = sqrt(Utils.sqr(mult2.getX()) + Utils.sqr(mult2.getY()) + Utils.sqr(mult2.getZ()));

		mult2.setX(mult2.getX() / h);
		mult2.setY(mult2.getY() / h);
		mult2.setZ(mult2.getZ() / h);

		// h is ray · normal; below 1e-5 the ray runs nearly within the plane or away from the
		// normal side, and no projection is returned.
		h = VectorUtils.scalProd(sehstrahl, normEv);
		if (h < 1e-05) {
			return null;
		}
		// Tilts both axes along the normal so that each is perpendicular to the view ray: m' = m −
		// (m·s / s·n)·n gives m'·s = 0. Projecting with m' therefore maps every point of a line
		// parallel to the ray to the same image point, a parallel projection along the ray onto
		// the plane.
		mult1 = VectorUtils.vecAdd2s(1, -VectorUtils.scalProd(mult1, sehstrahl) / h, mult1, normEv);
		mult2 = VectorUtils.vecAdd2s(1, -VectorUtils.scalProd(mult2, sehstrahl) / h, mult2, normEv);
		// Dividing by mult2.z makes the 3D vertical (0,0,1) map to exactly one unit upward in the
		// image. If mult2.z is near zero the scaling is skipped; the eye point is set as below.
		if (kindBildEb == KindBildEb.BEB_NORSPEZ && mult2.getZ() >= 1e-05) {
			h = mult2.getZ();
			mult2.setX(mult2.getX() / h);
			mult2.setY(mult2.getY() / h);
			mult2.setZ(1.0);

			mult1.setX(mult1.getX() / h);
			mult1.setY(mult1.getY() / h);
			mult1.setZ(mult1.getZ() / h);
		}

		Vector augPunkt = null;
		// For central projection the eye point lies dist along the unit ray from the origin.
		if (zentP) {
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

		// Without projection vectors (compAb gave none) no point can be projected.
		if (axoDefResult.getCombAbContainer() == null) {
			return null;
		}
		// Central projection works on s = eye − point and scales its in-plane components by
		// −Dist/(normal · s), so points nearer the eye along the normal come out larger. Example:
		// Dist 10 and normal · s = 5 give a factor of −2.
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
			h = -axoDefResult.getDist() / h;

			xhb = axoDefResult.getXb() + h * axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult1(), sehstrahl);
			yhb = axoDefResult.getYb() + h * axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult2(), sehstrahl);
		} else {
			// Parallel projection: the tilted axes already absorb the ray direction, so the point
			// is projected directly and offset by (Xb, Yb).
			xhb = axoDefResult.getXb() + axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult1(), urbild);
			yhb = axoDefResult.getYb() + axoDefResult.getScal()
					* VectorUtils.scalProd(axoDefResult.getCombAbContainer().getMult2(), urbild);
		}

		return new Punkt(xhb, yhb);
	}

	/**
	 * Stamps the creating command so manipulierePunkt can find it.
	 */
	private void addPunkt(Punkt punkt) {
		punkt.setCommand(cmdNr);
		// Re-processing refills the same slots in order, so anzPunkte is the 1-based point number
		// minus one. Outside smartMode, a changed point is printed with the command being replayed.
		if (anzPunkte < punkte.size()) {
			Punkt old = punkte.get(anzPunkte);
			if (!smartMode && !old.compare(punkt)) {
				System.out.println("Abweichung Punkt " + (anzPunkte + 1) + " cmd: "
						+ cmds.get(cmdNr - 1).getCmdName());
				System.out.println("Alt: "+old);
				System.out.println("Neu: "+punkt);
			}
			punkte.set(anzPunkte, punkt);
		} else {
			punkte.add(punkt);
		}
		anzPunkte++;
	}

	/**
	 * Adds each point in list order, so their numbers follow that order.
	 */
	private void addPunkt(List<Punkt> list) {
		for (Punkt p : list) {
			addPunkt(p);
		}
	}

	/**
	 * Reads from AxoDef: B1 central projection, R4 eye distance, R3 scale, I3 plane kind, R1 and
	 * R2 the view angles. Point I2 gives the image offset (Xb, Yb) added to every projection, and
	 * point I1 the reference (xGA, yGA) that axoAbb measures from.
	 */
	private AxoDefResult axoDef(AxoBdy axoBdy, AxoDef axoDef) throws Exception {
		AxoDefResult result = new AxoDefResult();
		TheAxo axo = new TheAxo(axoBdy);

		result.setZentP(axoDef.isB1());
		result.setDist(axoDef.getR4());
		result.setScal(axoDef.getR3());

		KindBildEb kindBildEb;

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

		// The image-plane angles start equal to the view angles; compAb replaces them where the
		// plane kind fixes the plane.
		double phib = phis;
		double tetab = tetas;

		Punkt p = getPunkt(nrAxo_Poi);
		result.setXb(p.getX());
		result.setYb(p.getY());

		p = getPunkt(nrGRAR_Poi);
		result.setxGA(p.getX());
		result.setyGA(p.getY());

		// compAb may give null; doAbbild then returns null for every point and none of the six
		// corner points below is added.
		result.setCombAbContainer(compAb(kindBildEb, phis, tetas, phib, tetab, result.getDist(), result.isZentP()));

		// Six points are appended in this fixed order: origin, x end, x-y corner, y end, z end,
		// y-z corner. Later commands address them by number. A point that cannot be projected
		// (level with or behind the eye) is not added, so the later ones move down by one.
		Vector urbild = new Vector(axo.getX_orig(), axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		if (p != null)
			addPunkt(p);

		urbild = new Vector(axo.getX_len() + axo.getX_orig(), axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		if (p != null)
			addPunkt(p);

		urbild = new Vector(axo.getX_len() + axo.getX_orig(), axo.getY_len() + axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		if (p != null)
			addPunkt(p);

		urbild = new Vector(axo.getX_orig(), axo.getY_len() + axo.getY_orig(), axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		if (p != null)
			addPunkt(p);

		urbild = new Vector(axo.getX_orig(), axo.getY_orig(), axo.getZ_len() + axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		if (p != null)
			addPunkt(p);

		urbild = new Vector(axo.getX_orig(), axo.getY_len() + axo.getY_orig(), axo.getZ_len() + axo.getZ_orig());
		p = doAbbild(urbild, axo, result);
		if (p != null)
			addPunkt(p);

		return result;
	}

	/**
	 * Line through point I1 parallel to line I2: the copy keeps (a, b) and takes c = −(a·x + b·y)
	 * so the point satisfies a·x + b·y + c = 0. All three are negated when c < 0, so c ends up
	 * non-negative. Example: a 0, b 1 and point (2, 3) give c −3, stored as 0, −1, 3. Nothing is
	 * added when either number exceeds its list.
	 */
	private void paraPo(ParaPo paraPo) {

		if (punkte.size() >= paraPo.getI1() && geraden.size() >= paraPo.getI2()) {
			Punkt p = punkte.get(paraPo.getI1() - 1).clone();
			Gerade g = geraden.get(paraPo.getI2() - 1).clone();

			double a = g.getA();
			double b = g.getB();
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

	/**
	 * Returns null when either number exceeds the point list or makeGd1P throws, the latter
	 * printed.
	 */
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

	/**
	 * With no line built, no slot is filled and the next line takes this number.
	 */
	public void defLi1(DefLin defLin) {
		Gerade g = this.makeGd1Nr(defLin.getI1(), defLin.getI2());
		if (g != null) {
			addGerade(g);
		} else {
			int i = 1;
		}
	}

	/**
	 * Same slot rule as addPunkt, for lines.
	 */
	private void addGerade(Gerade g) {
		g.setCommand(cmdNr);
		if (anzGeraden < geraden.size()) {
			Gerade old = geraden.get(anzGeraden);
			if (!smartMode && !old.compare(g)) {
				System.out.println("Abweichung Gerade " + (anzGeraden + 1) + " cmd: "
						+ cmds.get(cmdNr - 1).getCmdName());
				System.out.println("Alt: "+old);
				System.out.println("Neu: "+g);
			}
			geraden.set(anzGeraden, g);
		} else {
			geraden.add(g);
		}
		anzGeraden++;
	}

	/**
	 * I7 is the layer, I5 colour and I6 thickness; the colour is also kept in schraffCol for later
	 * covers. I1 line type, I2 and I3 point numbers, I4 count and R1 length go to doJoinPo.
	 */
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

	/**
	 * Arrow head with its tip at p2.
	 */
	private void locCovSpitze(Graphics2D g2, Punkt p1, Punkt p2, double len, double grad) {
		covSpitze(g2, p1.getX(), p1.getY(), p2.getX(), p2.getY(), len, grad);
	}

	private void joinP(Graphics2D g2, Punkt p1, Punkt p2) {
		drawLine(g2, p1, p2);
		dgPlotP(p1, -1);
		dgPlotP(p2, 1);
	}

	/**
	 * Works on clones because doJoinPo moves the end points when shortening or dashing.
	 */
	private void doJoinPo(Graphics2D g2, DoJoinPoData data) {

		Punkt p1 = getPunkt(data.i2).clone();
		Punkt p2 = getPunkt(data.i3).clone();
		doJoinPo(g2, data, p1, p2);
	}

	// Draws the connection p1-p2 in the given line type (solid, dashed, dotted, with arrow heads).
	private void doJoinPo(Graphics2D g2, DoJoinPoData data, Punkt p1, Punkt p2) {
		// Line types 1 to 13: 1 solid, 2 dashed, 3 dash groups at both ends, 4 small dots in the
		// gaps; 5 to 7 are 1 to 3 with an arrow head at p2, 12 adds one at p1 too, and 8 to 11 and
		// 13 first move the ends. p1 and p2 are changed in place.
		int anz = data.i4;
		int liTyp = data.i1;

		// A positive count, or type 11, picks the fixed arrow head of length 0.40 and 10 degrees;
		// otherwise the head is 0.5·len long with the angle 0.1·|count|.
		boolean anzGr0 = anz > 0 || liTyp == 11;

		double len = data.r1;
		double dx, dy, dt;

		Punkt p3 = p1.clone();
		Punkt p4 = p2.clone();

		double glen = PunktUtils.distanceP(p1, p2);


		if (liTyp < 1 || liTyp > 13 || glen < 1e-10) {
			return;
		}

		// A length near zero falls back to 0.2 world units.
		if (abs(len) < 0.001) {
			len = 0.2;
		}

		double xs = p2.getX() - p1.getX();
		double ys = p2.getY() - p1.getY();

		// Moves p2 back by the fraction dt = len/glen (at most 0.4 when positive), and p1 forward
		// too for types 8 and 10. Type 11 negates len first, so with a positive R1 its p2 moves
		// outward. Example: glen 2 and len 0.2 give dt 0.1, pulling each end in by 0.2.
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

			// After the inset, 11 continues as type 5 (arrow), 10 and 13 as dashed, 8 and 9 as
			// solid.
			if (liTyp == 11 ) {
				liTyp = 5;
			} else if (liTyp == 10 || liTyp == 13) {
				liTyp = 2;
			} else {
				liTyp = 1;
			}

		}

		// Length and direction are recomputed because the ends may have moved.
		glen = PunktUtils.distanceP(p1, p2);
		xs = p2.getX() - p1.getX();
		ys = p2.getY() - p1.getY();

		// Type 12 puts an arrow head with its tip at p1 and then goes on as type 5 for the head at
		// p2.
		if (liTyp == 12) {
			if (anzGr0) {
				locCovSpitze(g2, p2, p1, 0.40, 10);
			} else {
				locCovSpitze(g2, p2, p1, 0.5 * len, 0.1 * abs(anz));
			}
			liTyp = 5;
		}

		// Types 5 to 7 get an arrow head at p2 and drop to 1 to 3.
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

		// Turns the type into a dash count and dash length.
		switch (liTyp) {
		case 1:
			anz = 1;
			break;
		// Dashed: the count is chosen so dashes and gaps of about len fill the line exactly, with
		// at least two dashes. Example: glen 3 and len 0.2 give anz 8 and len 3/15 = 0.2, eight
		// dashes and seven gaps.
		case 2:
		case 4:
			anz = (int) (glen / (len + len)) + 1;
			if (anz == 1) {
				anz = 2;
			}
			len = glen / (anz + anz - 1);
			break;

		// Type 3 keeps the requested number of dashes at each end, lowering it until both groups
		// of dashes and gaps plus one middle gap, (4·anz − 1) lengths, fit; with none left the
		// line is drawn solid.
		case 3:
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

		// dx, dy are one dash length along the line.
		dt = len / glen;
		dx = dt * xs;
		dy = dt * ys;

		// Type 3 draws anz dashes from p1, then moves p1 so the second group of anz dashes ends
		// exactly at p2.
		if (liTyp == 3) {
			up(g2, p1, dx, dy, anz);
			p1.setX(p2.getX() - (anz + anz - 1) * dx);
			p1.setY(p2.getY() - (anz + anz - 1) * dy);
		}

		// Type 4 draws its dashes only for a positive count; all other types draw here, type 1 as
		// one dash of full length.
		if (liTyp != 4 || anzGr0) {
			up(g2, p1, dx, dy, anz);
		}

		// Dots of radius 0.01 sit in the middle of each gap, (2i − 0.5) dash lengths from the
		// original start p3; with a non-positive count the two original end points also get a dot.
		if (liTyp == 4) {

			if (!anzGr0) {
				locCircle(g2, p3.getX(), p3.getY(), 0.01, 0, 2.0 * Math.PI, 0.001);
				locCircle(g2, p4.getX(), p4.getY(), 0.01, 0, 2.0 * Math.PI, 0.001);
			}
			dx = 0.5 * dx;
			dy = 0.5 * dy;
			for (int i = 1; i <= anz - 1; i++) {
				xs = p3.getX() + (4 * i - 1) * dx;
				ys = p3.getY() + (4 * i - 1) * dy;
				locCircle(g2, xs, ys, 0.01, 0, 2.0 * Math.PI, 0.001);
			}
		}

	}

	/**
	 * Draws anz dashes of length (dx, dy), each followed by an equal gap; example: anz 3 covers
	 * 0–1, 2–3 and 4–5 step lengths.
	 */
	private void up(Graphics2D g2, Punkt p, double dx, double dy, int anz) {
		Punkt ph;
		for (int i = 0; i < anz; i++) {
			ph = add(p, dx, dy);
			joinP(g2, p, ph);
			p = add(ph, dx, dy);
		}
	}

	/**
	 * New point shifted by (dx, dy); p itself is not changed.
	 */
	private Punkt add(Punkt p, double dx, double dy) {
		return new Punkt(p.getX() + dx, p.getY() + dy);
	}

	/**
	 * Arrow head with its tip at (x2, y2): the two back corners lie len from the tip at angles
	 * drehWinkel − (180 + grad)° and that plus 2·grad°, grad being the half-opening in degrees.
	 */
	public void covSpitze(Graphics2D g2, double x1, double y1, double x2, double y2, double len, double grad) {
		double x, y, phi;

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

	/**
	 * Fills and outlines the triangle only when GlobalConfig.DEMOMODE_GLB is set; otherwise
	 * nothing is drawn.
	 */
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

	/**
	 * Same slot rule as addPunkt, for circles; differences are printed without the command name.
	 */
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
			kreise.set(anzKreise, k);
		} else {
			kreise.add(k);
		}
		anzKreise++;
	}

	/**
	 * I1 point, I2 mark kind, I3 colour, I4 thickness or pixel size, I5 layer. A point number past
	 * the list draws nothing.
	 */
	private void markPo(Graphics2D g2, MarkPo markPo) {
		if (markPo.getI1() > punkte.size()) {
			return;
		}
		Punkt p = getPunkt(markPo.getI1());
		// Kinds 4 and 5 also store a circle of radius 0.075 around the point, during painting, at
		// slot anzKreise; kind 5 draws nothing more.
		if (markPo.getI2() == 4 || markPo.getI2() == 5) {
			addKreis(new Kreis(p.clone(), 0.075));
			if (markPo.getI2() == 5) {
				return;
			}
		}
		// Kinds: 0 tiny circle, 1 diagonal cross, 2 upright cross, 3 and 4 circle of radius 0.075,
		// 8 and 9 filled pixel discs with a black outline, anything else a 4-pixel square.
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
					// Kind 8: a disc of radius I4 pixels, outlined 2 pixels wide once I4 exceeds
					// 4.
					int is1 = markPo.getI4();
					int is2 = 2 * markPo.getI4();
					int wi;
					if (is1 > 4) {
						wi = 2;
					} else {
						wi = 1;
					}
					g2.fillOval((int) ((offsetX + p.getX()) * zoom - is1),
                            getHeight() - (int) ((offsetY + p.getY()) * zoom + is1), is2,
							is2);
					g2.setColor(Color.black);
					g2.setStroke(new BasicStroke(wi, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					g2.drawOval((int) ((offsetX + p.getX()) * zoom - is1),
                            getHeight() - (int) ((offsetY + p.getY()) * zoom + is1), is2,
						is2);
					break;
				}
				// Kind 9: a disc of diameter I4 pixels, outlined 1 pixel wide.
				case 9:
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
	 * Upright cross with arms len world units long.
	 */
	private void kreuz1(Graphics2D g2, double x, double y, double len) {
		g2.drawLine((int) ((offsetX + x - len) * zoom), getHeight() - (int) ((offsetY + y) * zoom),
                (int) ((offsetX + x + len) * zoom), getHeight() - (int) ((offsetY + y) * zoom));
		g2.drawLine((int) ((offsetX + x) * zoom), getHeight() - (int) ((offsetY + y + len) * zoom),
                (int) ((offsetX + x) * zoom), getHeight() - (int) ((offsetY + y - len) * zoom));
	}

	/**
	 * Diagonal cross through the corners (x ± len, y ± len).
	 */
	private void kreuz2(Graphics2D g2, double x, double y, double len) {
		g2.drawLine((int) ((offsetX + x - len) * zoom), getHeight() - (int) ((offsetY + y - len) * zoom),
                (int) ((offsetX + x + len) * zoom), getHeight() - (int) ((offsetY + y + len) * zoom));
		g2.drawLine((int) ((offsetX + x - len) * zoom), getHeight() - (int) ((offsetY + y + len) * zoom),
                (int) ((offsetX + x + len) * zoom), getHeight() - (int) ((offsetY + y - len) * zoom));
	}

	/**
	 * Draws a closed outline around the pixel of (x, y), only when the point lies inside the scale
	 * box. mode, capped at 10, is the radius in pixels; values above 6 are raised by one and add
	 * corner points so the shape grows rounder. Example: mode 3 at pixel (100, 50) gives the
	 * octagon (101,53), (99,53), (97,51), (97,49), (99,47), (101,47), (103,49), (103,51).
	 */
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
				cir.add(new PunktInt(pi.x + m1, pi.y + mode));
				cir.add(new PunktInt(pi.x - m1, pi.y + mode));
				if (mode > 6) {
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
						cir.add(new PunktInt(pi.x - m2, pi.y - mode + 1));
					}
				}
				cir.add(new PunktInt(pi.x - m1, pi.y - mode));
				cir.add(new PunktInt(pi.x + m1, pi.y - mode));
				if (mode > 6) {
					if (mode == 7 || mode == 10) {
						cir.add(new PunktInt(pi.x + m2, pi.y - m2));
					} else {
						cir.add(new PunktInt(pi.x + m2, pi.y - mode + 1));
						cir.add(new PunktInt(pi.x + mode - 1, pi.y - m2));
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
				polyline.closePath();
				g2.draw(polyline);
			}
		}
	}

	/**
	 * Samples the arc from phi0 to phi1 with angle step 2·sqrt(eps/r), which keeps the sagitta
	 * r·step²/8 at eps/2, capped at 1000 steps, then hands the points to rPolyline. Radii below
	 * eps draw nothing. Example: r 1 and eps 0.002 give step 0.089 and 71 steps for a full circle.
	 */
	private void circle(Graphics2D g2, double x, double y, double r, double phi0, double phi1, double eps) {
		List<Double> px, py;
		double alpha, beta;
		double xi, yi;
		double sal, cal;
		int i, n;
		if (r < eps) {
			return;
		}

		if (!modAffOn) {
			alpha = x + r;
			beta = y + r;
			if (alpha < minX || alpha > maxX || beta < minY || beta > maxY) {
				return;
			}
		}

		// A range that wraps through zero is made increasing by adding one turn.
		if (phi0 > phi1) {
			phi1 += 2.0 * Math.PI;
		}
		alpha = 2.0 * Math.sqrt(eps / r);
		n = (int) ((phi1 - phi0) / alpha) + 1;
		if (n > 1000) {
			n = 1000;
		}
		alpha = (phi1 - phi0) / n;
		px = new ArrayList<>();
		py = new ArrayList<>();
		xi = Math.cos(phi0);
		yi = Math.sin(phi0);
		sal = Math.sin(alpha);
		cal = Math.cos(alpha);
		px.add(x + r * xi);
		py.add(y + r * yi);
		// Each step rotates the unit vector (xi, yi) by the fixed angle with the precomputed sine
		// and cosine, so no trig call is needed per point; n steps give n + 1 points including
		// both ends.
		for (i = 0; i < n; i++) {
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

	/**
	 * 0 when inside the scale box; otherwise 1 above, 2 below, 3 right, 4 left, checking y before
	 * x.
	 */
	private int checkVis(double x, double y) {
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

	/**
	 * Point I2 plus offset (R1, R2); with I1 non-zero it is replaced by the point Utils.lot gives
	 * for line I1. The offset actually used is written back into the command, so the next replay
	 * starts from that point. Example: point (1, 1) with offset (2, 3) that ends at (3, 1) stores
	 * (2, 0).
	 */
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
		if (defPoR.getI1() != 0) {
			Gerade g1 = getGerade(defPoR.getI1());
			pGLb = Utils.lot(pGLb, g1).getP2().clone();
		}

		defPoR.setR1(pGLb.getX() - p.getX());
		defPoR.setR2(pGLb.getY() - p.getY());
		addPunkt(pGLb);
	}

	/**
	 * Maps a point given in two plane views into 3D: x and y come from point I1 and z from point
	 * I2, measured from (xGA, yGA) and shifted by the body origin, then projected. Example:
	 * reference (5, 5), I1 at (7, 3) and I2 at (7, 9) give (2, 2, 4) before the shift.
	 */
	private void axoAbb (AxoAbb axoAbb, AxoBdy axoBdy, AxoDefResult axoDefResult) {
		if (axoAbb.getI1() > punkte.size()) {
			return;
		}
		if (axoAbb.getI2() > punkte.size()) {
			return;
		}
		TheAxo axo;
		// When the replay did not pass through AxoBdy or AxoDef, the copies stored on this command
		// by an earlier replay are used; otherwise the current ones are stored for later.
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

		double x = (axoDefResult.getyGA()-p0.getY());
		double y = (p0.getX()-axoDefResult.getxGA());
		double z = (pz.getY()-axoDefResult.getyGA());
		x += axo.getX_orig();
		y += axo.getY_orig();
		z += axo.getZ_orig();
		Vector urbild = new Vector(x,y,z);
		Punkt p = doAbbild(urbild, axo, axoDefResult);
		// Three points are added in this order: the full image, the image with x set to the
		// origin, then the image with z set to the origin. x is restored before z is reset. A
		// point that cannot be projected is not added.
		if (p != null)
			addPunkt(p);
		double t = urbild.getX();
		urbild.setX(axo.getX_orig());
		p = doAbbild(urbild, axo, axoDefResult);
		if (p != null)
			addPunkt(p);
		urbild.setX(t);
		urbild.setZ(axo.getZ_orig());
		p = doAbbild(urbild, axo, axoDefResult);
		if (p != null)
			addPunkt(p);
	}

	/**
	 * Adds the intersection of lines I1 and I2; when sGerGer gives null no point is added, so
	 * later numbers move down.
	 */
	private void isLiLi(ISLiLi isLiLi) {
		Gerade g1, g2;
		Punkt p;
		if (isLiLi.getI1() > geraden.size()) {
			return;
		}
		if (isLiLi.getI2() > geraden.size()) {
			return;
		}
		g1 = geraden.get(isLiLi.getI1() - 1);
		g2 = geraden.get(isLiLi.getI2() - 1);
		p = GeradeUtils.sGerGer(g1, g2);
		if (p != null) {
			addPunkt(p);

			GeradeUtils.checkPoiOnLin(p, g1);
			GeradeUtils.checkPoiOnLin(p, g2);
		}
	}

	/**
	 * Text S at point I1 + (R1, R2), height R3: the font is R3·zoom·0.8 pixels, the baseline is
	 * raised by 0.2·R3, and 12 in I5 makes it italic. With I2 non-zero the text is turned by the
	 * negated drehWinkel of points I2 to I3, the sign matching the downward screen y axis. Layer 0
	 * is always shown here, whatever checkLayer says.
	 */
	private void script(Graphics2D g2, Script script) {
		Punkt p1, p2, p3;
		if (script.getI1() > punkte.size()) {
			return;
		}
		int layer = script.getI6();
		if (layer == 0 || checkLayer(layer)) {
			p1 = punkte.get(script.getI1() - 1);
			double x = p1.getX() + script.getR1();
			double y = p1.getY() + script.getR2();
			double alpha = 0.0;
			if (script.getI2() != 0) {
				p2 = punkte.get(script.getI2() - 1);
				p3 = punkte.get(script.getI3() - 1);
				alpha = -Utils.drehWinkel(p2, p3);
			}
			Font font;
			String str = script.getS();
			int i5 = script.getI5();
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

	/**
	 * Like script without rotation: font R3·zoom pixels, text at point I1 + (R1, R2), layer 0
	 * always shown, I4 colour and I5 stroke width.
	 */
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

	/**
	 * Baseline start in pixels, truncated like drawLine.
	 */
	private void drawString(Graphics2D g2, String str, double x, double y) {
		g2.drawString(str, (int) ((offsetX + x) * zoom), getHeight() - (int) ((offsetY + y) * zoom));
	}

	/**
	 * Circle about point I1 with the distance from I2 to I3 as radius.
	 */
	private void defCi1(DefCir defCir) {
		Punkt center, p1, p2;
		center = getPunkt(defCir.getI1());
		p1 = getPunkt(defCir.getI2());
		p2 = getPunkt(defCir.getI3());
		double radius = PunktUtils.distanceP(p1, p2);
		Kreis k = new Kreis(center, radius);
		addKreis(k);
	}

	/**
	 * Circle about a copy of point I1 with radius R1.
	 */
	private void defCiv(DefCiv defCiv) {
		Punkt center;

		center = getPunkt(defCiv.getI1()).clone();

		Kreis k = new Kreis(center, defCiv.getR1());
		addKreis(k);
	}

	/**
	 * Point on circle I1 at R1 degrees, converted to radians before pointFromK.
	 */
	private void defPoC(DefPoc defPoc) {
		Kreis k;
		k = getKreis(defPoc.getI1());
		Punkt p = KreisUtils.pointFromK(2.0 * Math.PI * defPoc.getR1() / 360.0, k);
		addPunkt(p);
	}


	/**
	 * Point on ellipse I1 at R1 degrees, converted to radians before pointFromE.
	 */
	private void defPonE (DefPonE defPonE) {
		Elipse e;
		e = getElipse(defPonE.getI1());
		Punkt p = ElipseUtils.pointFromE(2.0 * Math.PI * defPonE.getR1() / 360.0, e);
		addPunkt(p);
	}

	/**
	 * Adds the ellipse points at parameters 0 and π, in that order.
	 */
	private void elAxis (ElAxis elAxis) {
		Elipse e;
		e = getElipse(elAxis.getI1());
		Punkt p = ElipseUtils.pointFromE(0,e);
		addPunkt(p);
		p = ElipseUtils.pointFromE(Math.PI,e);
		addPunkt(p);
	}


	/**
	 * Colour numbers from 17 up use the last pen colour; the thickness is the stroke width in
	 * pixels, with round caps and joins.
	 */
	private void line2Type(Graphics2D g2, int color, int thickness) {
		if (color >= COLORS_PENS.length) {
			color = COLORS_PENS.length - 1;
		}
		g2.setColor(COLORS_PENS[color]);
		g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	}

	/**
	 * Layer 0 is always filled here and other layers when they share a bit with layerGlb; unlike
	 * checkLayer, vorlageGlb is not consulted.
	 */
	private void coQuad(Graphics2D g2, CoQuad coQuad) {
		int layer;
		List<Punkt> punktePoly = new ArrayList<>();
		int num;
		
		layer = coQuad.getI6();
		if (layer == 0 || ((layer & layerGlb) != 0)) {
			num = 0;
			// A negative I1 selects a shape kind with I2 as its index. Kinds 1, a circle, and 2, an
			// ellipse, yield points. All other kinds fill an empty polygon.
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
						doElPoints(punktePoly, 0, true, false, elipse, 0.0, 2.0 * Math.PI);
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
				// Three or four corner points, I4 0 meaning a triangle, closed by repeating the
				// first; I5 is the fill colour.
				punktePoly.add(punkte.get(coQuad.getI1()-1));
				punktePoly.add(punkte.get(coQuad.getI2()-1));
				punktePoly.add(punkte.get(coQuad.getI3()-1));
				num = 3;
				if (coQuad.getI4() != 0) {
					punktePoly.add(punkte.get(coQuad.getI4()-1));
					num = 4;
				}
				punktePoly.add(punkte.get(coQuad.getI1()-1));
			}
			rPolygon(g2, punktePoly, coQuad.getI5());
		}
	}

	/**
	 * Colour 0–15 picks COLORS_CCOVS, 16–31 COLORS_GCOVS at col − 16, 32 the first COLORS_CCOVS
	 * entry; any other value keeps the current colour. Example: 20 gives the fifth grey, (108,
	 * 108, 108).
	 */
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

	/**
	 * Rounds to the nearest pixel and flips y so world y grows upward.
	 */
	private PunktInt origToScreen(double x, double y) {
		int ix, iy;
		ix = (int) Math.round((offsetX + x) * zoom);
		iy = getHeight() - (int) Math.round((offsetY + y) * zoom);
		return new PunktInt(ix, iy);
	}

	/**
	 * Same sampling as circle but returns the points; with modAffOn off a circle whose bounding
	 * square misses the scale box gives an empty list, as does a radius below eps.
	 */
	private List<Punkt> covCir(double x, double y, double r, double phi0, double phi1, double eps) {
		List<Punkt> punkteResult = new ArrayList<>();
		double alpha, beta, sal, cal, xi, yi;
		int n;
		if (r < eps) {
			return punkteResult;
		}

		if (!modAffOn) {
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
	 * Object numbers are 1-based; 0 or a number past the list raises IndexOutOfBoundsException.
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

	/**
	 * Draws the segment from point I2 to point I3, leaving out the parts inside the polygon whose
	 * point numbers are ai[1..ai[0]]. R1 is the gap kept at each crossing, turned into a fraction
	 * of the segment: R1 0.5 on a segment of length 10 gives 0.05.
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
		if (len < 1e-20) {
			return;
		}
		len = drawHo.getR1() / len;
		int[] ai = drawHo.getAi1();
		List<Double> tList = new ArrayList<Double>();
		// Edge i runs from point ai[i] to ai[i + 1], the last one back to ai[1]; each crossing's
		// parameter along the segment is collected.
		for (int i = 1; i <= ai[0]; i++) {
			int j;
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
		// Both boundary indices are 0, so doDrawingSub draws every outside piece directly without
		// recursing.
		doDrawing(g2, act_dummy, act_dummy, st, t, len, len, doJoinPoData, a2i, objPunkte);

	}

	/**
	 * Turns a2i rows 0 to anz − 1 into PolyType entries by kind modulo 10: 1 point, 3 circle arc,
	 * 4 ellipse arc; rows of other kinds are left out. Then every inner arc gets start and end
	 * angles towards its neighbouring points, swapped for kinds 13 and 14.
	 */
	private int preparePolyLine(List<int[]> a2i, int anz, double rundeRad, boolean doRunde) {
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

		for (int j = 1; j < oben; j++) {
			// calculate rotation angles for first and last ball
			int obj = polyLines.get(j).getType();
			double t1, t2;
			switch (obj % 10) {
			case 3: // Kreisbogen
				t1 = Utils.drehWinkel(polyLines.get(j).getKreis().getCentre(), polyLines.get(j - 1).getPunkt());
				t2 = Utils.drehWinkel(polyLines.get(j).getKreis().getCentre(), polyLines.get(j + 1).getPunkt());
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

	/**
	 * Walks the prepared entries from 1: a point entry draws a segment from the previous entry, an
	 * arc is drawn between its two neighbours and skips the point after it. Kinds above 12 swap
	 * the neighbours, reversing the arc. Example: kinds 1, 1, 3, 1, 1 draw segment 0–1, the arc
	 * from 1 to 3, then segment 3–4. Colour and stroke are whatever is current, since no layer
	 * check or line2Type happens here.
	 */
	private void polyLi(Graphics2D g2, PolyLi polyLi) {
		int lineType = polyLi.getI1();
		double tickLen = polyLi.getR1();
		int thick = polyLi.getI2();
		double roundRad = polyLi.getR2();
		int anz = polyLi.getI3();
		boolean doRunde = polyLi.isB1();
		int penStyle = 2;

		DoJoinPoData doJoinPoData = new DoJoinPoData();
		doJoinPoData.i1 = lineType;
		doJoinPoData.r1 = tickLen;
		doJoinPoData.i4 = thick;

		int oben = preparePolyLine(polyLi.getA2i1(), anz, roundRad, doRunde);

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

		polyLines.clear();
	}

	/**
	 * Like polyLi, with a layer check and colour I4 and pen style I5 applied first; I5 also goes
	 * to the arc drawing services.
	 */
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
		boolean doRunde = polyL2.isB1();
		int col = polyL2.getI4();
		int penStyle = polyL2.getI5();

		line2Type(g2, col, penStyle);

		DoJoinPoData doJoinPoData = new DoJoinPoData();
		doJoinPoData.i1 = lineType;
		doJoinPoData.r1 = tickLen;
		doJoinPoData.i4 = thick;

		int oben = preparePolyLine(polyL2.getA2i1(), anz, roundRad, doRunde);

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
	 * Points at parameters t1 and t2 along xSt + t·dx.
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
	 * An empty or reversed parameter range draws nothing. At the last boundary the piece is drawn;
	 * otherwise it is cut again against the next boundary through removePolygon.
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
	 * t holds the sorted crossing parameters of the segment 0..1 with the boundary; by the
	 * even-odd rule the outside pieces lie before the first crossing, between the 2nd and 3rd, and
	 * so on, each cut back by len at a crossing. Example: t = 0.3, 0.6 and len 0.05 draw 0–0.25
	 * and 0.65–1; t = −0.2, 0.4, 0.7, 1.3 draw only 0.45–0.65.
	 */
	private void doDrawing(Graphics2D g2, int act_b, int num_b, Strecke st, double[] t, double dist, double len,
			DoJoinPoData doJoinPoData, List<int[]> a2i, List<Punkt> objPunkte) {

		// With at most one crossing, or all crossings on one side of the segment, the whole
		// segment is drawn.
		if (t.length <= 1 || t[0] > 1 || t[t.length - 1] < 0) {
			doDrawingSub(g2, act_b, num_b, 0, 1, st, doJoinPoData, dist, a2i, objPunkte);
			return;
		}

		int i1_save = doJoinPoData.i1;

		// first point outside polygon?
		int i;
		// Stops because the last crossing is at least 0, as tested above; an even count of
		// crossings before 0 means the start lies outside.
		for (i = 0; t[i] < 0; i++) {
		}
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
			// When no crossing is below 1 the whole segment is drawn at once; the line type is
			// restored afterwards for the other pieces.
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
		// Stops because the first crossing is at most 1; an odd index means an even number of
		// crossings up to 1, so the end lies outside.
		for (j = t.length - 1; t[j] > 1; j--) {
		}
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
	 * The first rows of a2i pack the last row number of each boundary, two per row: entry k is
	 * a2i.get(k / 2)[k & 1], and object rows start at 5. Boundary act_b covers rows entry(act_b −
	 * 2) + 5 to entry(act_b − 1) + 4, the first from row 5. Example: entries 3 and 7 make boundary
	 * 1 rows 5–7 and boundary 2 rows 8–11.
	 */
	private int removePolygon(Graphics2D g2, Punkt p1, Punkt p2, double dist, int act_b, int num_b, List<int[]> a2i,
			DoJoinPoData doJoinPoData, List<Punkt> objPunkte) {

		int von = 5;
		if (act_b != 1) {
			von = a2i.get((int) Math.ceil((act_b - 2) / 2))[(act_b - 2) & 1] + 5;
		}
		int bis = a2i.get((int) Math.ceil((act_b - 1) / 2))[(act_b - 1) & 1] + 4;
		int num = 0;

		// This boundary's points go to the front of the shared list, so indices 0 to num − 1
		// belong to it even inside recursion.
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
		// dist becomes a fraction of this segment's length.
		len = dist / len;
		dx = new Punkt(x, y);
		st = new Strecke(xSt, dx);

		List<Double> tList = new ArrayList<Double>();
		// Only consecutive points are joined, so a closed boundary has to repeat its first point
		// in its rows.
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

	/**
	 * I8 is the number of boundaries and R2 the gap at each crossing; drawing starts against
	 * boundary 1 and recurses through the others.
	 */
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
		removePolygon(g2, p1, p2, drawMHo.getR2(), 1, drawMHo.getI8(), drawMHo.getA2i1(), doJoinPoData, objPunkte);
	}

	private void locCircle(Graphics2D g2, double x, double y, double r, double t0, double t1, double eps) {
		circle(g2, x, y, r, t0, t1, eps);
	}

	/**
	 * Draws the samples as one open pixel path, only when at least one sample lies inside the
	 * scale box.
	 */
	private void rPolyline(Graphics2D g2, List<Double> px, List<Double> py) {
		boolean cv = false;
		for (int i = 0; !cv && i < px.size(); i++) {
			cv = checkVis(px.get(i), py.get(i)) == 0;
		}
		if (cv) {
			GeneralPath polyline = new GeneralPath(GeneralPath.WIND_EVEN_ODD, px.size());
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

	/**
	 * Samples the arc from phi1 to phi2 with step sqrt(8·eps/r), which keeps the sagitta near eps
	 * = 0.001, inserting the points at numPoi and returning the next index. A partial arc leaves
	 * out both end points. phi2 at or below phi1 adds a turn, so equal angles give a whole circle,
	 * and inverse walks the complement backwards. Example: r 1 over π/2 gives 18 steps and 17
	 * inner points.
	 */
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
		if (phi2 <= (phi1 + 1e-06)) {
			phi2 = phi2 + 2 * Math.PI;
		}
		dphi = phi2 - phi1;
		if (inverse) {
			dphi = dphi - 2 * Math.PI;
		}
		anz = (int) (Math.abs(dphi) / Math.sqrt(8 * eps / (kr.getRadius()))) + 1;
		dphi = dphi / anz;
		for (int i = iStart; i <= anz - iStart; i++) {
			p = KreisUtils.curveValue(kr, phi1 + i * dphi);
			objPunkte.add(numPoi, p);
			numPoi++;
		}
		return numPoi;
	}

	/**
	 * As doKrPoints, with the step taken from the semi-axis A.
	 */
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
		anz = (int) (Math.abs(dphi) / Math.sqrt(8 * eps / el.getA())) + 1;
		dphi = dphi / anz;
		for (int i = iStart; i <= anz - iStart; i++) {
			p = ElipseUtils.curveValue(el, phi1 + i * dphi);
			objPunkte.add(numPoi, p);
			numPoi++;
		}
		return numPoi;
	}

	/**
	 * Arc of circle nrK between the angles of points nrP1 and nrP2 as seen from its centre.
	 */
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

	/**
	 * I1 line type, I2 circle, I3 and I4 end points, I5 count, R1 length, I6 colour, I7 thickness,
	 * I8 layer. I3 0 draws the whole circle starting and ending at its top point.
	 */
	private void drawCi(Graphics2D g2, DrawCi drawCi) {

		int layer = drawCi.getI8();
		if (!checkLayer(layer)) {
			return;
		}

		line2Type(g2, drawCi.getI6(), drawCi.getI7());
		Kreis k = getKreis(drawCi.getI2());
		Punkt p1 = null;
		Punkt p2 = null;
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
	 * Draws anz arcs of dphi each, separated by gaps of dphi, converting angles to degrees for
	 * Arc2D, whose counter-clockwise angles match world angles because y is flipped.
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

	/**
	 * Circle counterpart of doJoinPo with a similar type scheme: the arc length r·(phi2 − phi1)
	 * plays the part of glen, and dash lengths become angles by dividing by the radius. Example:
	 * radius 2 from 0 to π with type 2 and len 0.2 gives glen 6.28, 16 dashes of 6.28/31 ≈ 0.203,
	 * 0.101 rad each.
	 */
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

		// The end angle is moved up a turn when the arc would run backwards, or when equal ends
		// should give a full circle: for types below 5 and for types 8 and 9 with positive len.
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

		// Types 8 to 11 shorten the arc by len/r: 9 and 11 at one end only, chosen by the sign of
		// the count, 8 and 10 at both ends, meeting in the middle if they would cross.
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
			anz = (int) (glen / (len + len)) + 1;
			len = glen / (anz + anz - 1);
			break;
		case 3:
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
		if (liTyp == 3) {
			doDrawCiUp(g2, k, anz, dphi, phi1);
			phi1 = phi2 - (anz + anz - 1) * dphi;
		}

		if (liTyp != 4 || anzGr0) {
			doDrawCiUp(g2, k, anz, dphi, phi1);
		}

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

	/**
	 * Turns the path list into Java2D calls in pixels. CURVETO and QUADTO read the following
	 * entries as further control and end points, CIRCLE and FCIRCLE read the next entry's x as a
	 * size; DRAW and FILL flush the path built so far, and whatever is left is drawn at the end.
	 * Example: CIRCLE with size 1 at zoom 25 has a radius of 1·5/5 = 1 pixel.
	 */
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
		g2.draw(cubBez);
		cubBez.reset();
	}

	/**
	 * Ellipse with centre I1 from the vectors u = I2 − centre and v = I3 − centre, read as xm +
	 * u·cos s + v·sin s. Its axes lie where |u cos s + v sin s| is extreme, at tan 2s = 2u·v/(|u|²
	 * − |v|²); xh3 and xh4 combine u and v with cos t and sin t of that angle. Nothing is added
	 * when u or v is near zero or they are nearly parallel.
	 */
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
		if (h2 < -1.0 + epsLoc || h2 > 1.0 - epsLoc)
			return;
		divi = n2xh1 - n2xh2;
		// Equal lengths leave the angle formula undefined; t = π/4 is then the extreme.
		if (Math.abs(divi) < epsLoc) {
			t = 0.25 * Math.PI;
		} else {
			t = 0.5 * Math.atan(2.0 * nen / divi);
		}
		st = Math.sin(t);
		ct = Math.cos(t);
		Punkt xh3 = PunktUtils.add(ct, st, xh1, xh2);
		Punkt xh4 = PunktUtils.add(st, -ct, xh1, xh2);

		// psi is the direction of xh3 plus π, turned by π/2 when xh4 is the longer one, and then
		// reduced below π by whole half turns.
		psi = Utils.drehWinkel(xh3) + Math.PI;

		a = PunktUtils.norm(xh3);
		b = PunktUtils.norm(xh4);
		if (a < b) {
			h = b;
			b = a;
			a = h;
			psi += 0.5 * Math.PI;
		}
		for (; psi >= Math.PI; psi -= Math.PI) {
		}

		// A rotation of about 0 or pi is ambiguous, so keep the rotation of the ellipse stored
		// under this number before, if there is one, which stops it flipping on replay.
		if (anzEllipsen < elipsen.size() && (Math.abs(psi) < epsLoc || Math.abs(psi - Math.PI) < epsLoc)) {
			Elipse eOld = getElipse(anzEllipsen + 1);
			if (psi != eOld.getDreh()) {
				psi = eOld.getDreh();
			}
		}

		Elipse e = new Elipse(xm, a, b, psi);

		addElipse(e);

	}

	/**
	 * Same slot rule as addPunkt, for ellipses.
	 */
	private void addElipse(Elipse elipse) {
		elipse.setCommand(cmdNr);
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

	/**
	 * Copies objects along the vector from point I1 to point I2: copy i, for i from 1 to I4, is
	 * shifted by i times that vector, and each copy adds the I3 objects listed in a2i as (kind,
	 * number), in list order. A line keeps (a, b) and gets c − (a·xo + b·yo); example: y = 0
	 * shifted by (0, 2) gets c = −2, the line y = 2.
	 */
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

	/**
	 * I3 0 draws the whole ellipse from the end of its A axis, parameters 0 to 2π; otherwise
	 * between points I3 and I4 at the parameters drehWEllP gives.
	 */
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

	/**
	 * Layer 0 is shown only while vorlageGlb holds; any other layer when it shares a bit with
	 * layerGlb. Example: layerGlb 5 shows layers 1, 4 and 5 but not 2.
	 */
	private boolean checkLayer(int layer) {
		if ((layer == 0) && vorlageGlb || (layer & layerGlb) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Also decides whether layer 0 is shown: only for a layer of 0 or less.
	 */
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

	/**
	 * Line built by computeLiA from line I2, value R1 and point I1; R1 is the value
	 * manipuliereGerade steps.
	 */
	private void defLia(CommandIIR deflia) {
		Gerade g = GeradeUtils.computeLiA(getGerade(deflia.getI2()), deflia.getR1(), getPunkt(deflia.getI1()));
		addGerade(g);
	}

	/**
	 * Point dividing I1→I2 at h = R1/(|R1| + |R2|). Example: R1 1, R2 3 give h 0.25. When both are
	 * near zero h stays at their tiny sum, giving essentially point I1.
	 */
	private void devide(Devide devide) {
		Punkt p1;
		Punkt p2;

		double h;

		double epsLoc = 1e-8;
		h = Math.abs(devide.getR1()) + Math.abs(devide.getR2());
		if (h > epsLoc)
			h = devide.getR1() / h;

		p1 = getPunkt(devide.getI1());
		p2 = getPunkt(devide.getI2());
		double x = (p1.getX() + h * (p2.getX() - p1.getX()));
		double y = (p1.getY() + h * (p2.getY() - p1.getY()));
		addPunkt(new Punkt(x, y));

	}

	/**
	 * Point at the distance from I3 to I4 away from point I2, on the parallel to line I1 through
	 * I2: the parallel is met by the circle of that radius about I2. B1 chooses one of the two
	 * meeting points, and in smartMode the choice follows the point previously at this number,
	 * with B1 updated.
	 */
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
		g.setC(-(g.getA() * center.getX() + g.getB() * center.getY()));
		List<Punkt> schnittpunkte = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);

		if (schnittpunkte.size() == 0)
			return;


		p1 = schnittpunkte.get(0);
		p2 = schnittpunkte.get(1);

		if (doDist.isB1())
			p2 = p1.swapPoi(p2);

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

	/**
	 * Mode 2 of isGKE: circle I1 with circle I2.
	 */
	private void isCiCi(ISCiCi isCiCi) {
		isGKE(2, isCiCi);
	}

	private void isLiCi(ISLiCi isLiCi) {
		isGKE(1, isLiCi);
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

	/**
	 * Adds one intersection, picked by distance to point I3: the nearer with B1 false, the farther
	 * with B1 true. Example: distances 1 and 3 with B1 false keep the first. Modes: 1 line I1 with
	 * circle I2, 2 circle with circle, 3 line with ellipse.
	 */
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

	/**
	 * Adds the first intersection after ordering by B1, and with B2 the second as well. In
	 * smartMode the order is corrected to stay close to the point previously stored at this
	 * number, and B1 is flipped to record it.
	 */
	private void isGKE(int i, CommandIIBB cmd) {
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

		if (cmd.isB2()) {
			addPunkt(p2);
		}

	}

    /**
     * Schraffiert eine Figur, deren Rand aus den Objekten des Befehls zusammengesetzt wird.
     * @param g2 Graphics2D, Zeichenoberflaeche 
     * @param cover interne Darstellung einer Cover Figur 
     */
    private void cover (Graphics2D g2, Cover cover) {
  		// Boundary k ends at the row given by the packed header entry k − 1 (see removePolygon);
  		// grenzen keeps the index of each boundary's last point in objPunkte.
  		List <int[]> a2i = cover.getA2i1 ();
    	List <Punkt> objPunkte = new ArrayList <Punkt> ();
    	List <Integer> grenzen  = new ArrayList<Integer> ();
    	int now = 0, num = 5;

    	for (int k = 1; k <= cover.getI1 (); k++ ) {
    		int j = k-1;
    	    int ig = (a2i.get(j/2))[j & 1];
    	    now = fillInObj (now, num, ig+4, a2i, objPunkte); // Eckpunkte der Randkurve ergaenzen
    	    grenzen.add (now-1); 
    	    num = ig+5;
    	}
    	
        // Hatches with schraffCol at width 1; R1 is the angle in degrees, R2 the spacing, B1
        // outlines the boundary, B2 adds a crossing set.
        line2Type(g2, schraffCol, 1);
        schraffur (g2, objPunkte, grenzen, cover.getR1(), cover.getR2(), cover.isB1(), cover.isB2());
    }
    
    /**
     * Fills the boundaries of cmd as one polygon in colour I2, I1 being the boundary count, and
     * only when its layer I3 is shown.
     */
    private void cover2 (Graphics2D g2, CommandIIIA2I cmd) {

    	int layer = cmd.getI3();
      	List <int[]> a2i = cmd.getA2i1 ();
    	List <Punkt> objPunkte = new ArrayList <Punkt> ();

      
    	if (checkLayer (layer)) { // Nur wenn Layer sichtbar sind wird gestanzt
        	int now = 0, num = 5;

        	for (int k = 1; k <= cmd.getI1 (); k++ ) {
        		int j = k-1;
        	    int ig = (a2i.get(j/2))[j & 1];
        	    now = fillInObj (now, num, ig+4, a2i, objPunkte); // Eckpunkte der Randkurve ergaenzen
        	    num = ig+5;
        	}

        	rPolygon (g2, objPunkte, cmd.getI2());    		
    	} 
    }

    /**
     * Builds spline points at indices 0 to I1 + 1: row 0 names the point before the first (0
     * repeats the first), rows 1 to I1 the curve points with a tangent code, and row I1 + 1 the
     * point after the last (0 repeats the last). Tangent code 0 means none, a negative value −n
     * the direction (b, −a) of line n, a positive value the vector from the curve point to that
     * point.
     */
    private void defSpl (CommandIA2I cmd) {
      	int num = cmd.getI1();
      	List <int []> a2i = cmd.getA2i1();
      	List <Punkt>  objPoints = new ArrayList <Punkt> ();
      	List <Punkt> objTangents = new ArrayList <Punkt> ();

      	Punkt zero = new Punkt();
      	objTangents.add(0,zero.clone());
      	int numP0 = a2i.get(0)[0];
      	int numT1 = a2i.get(1)[1];
      	if (numP0 > 0) {
      		objPoints.add(0,getPunkt(numP0));
      	} else {
      		objPoints.add(0,getPunkt(a2i.get(1)[0]));
      	}
      	for (int i = 1; i <= num; i++) {
      		objPoints.add (getPunkt(a2i.get(i)[0]));
      		int numT = a2i.get(i)[1];
      		if (numT == 0)                   { objTangents.add(zero.clone ());
      		} else if ( numT < 0) { Gerade tG = getGerade(-numT);
      		    					Punkt tP = new Punkt (tG.getB(), -tG.getA());
      		    					objTangents.add (tP);
      		} else                           { Punkt tP = getPunkt(numT).clone();
      		                          				   tP.sub(getPunkt(a2i.get(i)[0]));
      		                          				   objTangents.add(tP);
      		}
      	}
      	num++;
      	numP0 = a2i.get(num)[0];
      	if (numP0 > 0) {
      		objPoints.add(num,getPunkt(a2i.get(num)[0]));
      	} else {
      		objPoints.add (num,getPunkt(a2i.get(num-1)[0]));
      	}
      	objTangents.add (num, zero.clone());

      	// fehlende Tangente erzeugen
      	double epsLoc = 1e-10;
      	num--;
      	hermSpline (num, objPoints, objTangents);
    }

    /**
     * Builds one segment per pair of consecutive curve points 1 to num. Tangents given as zero are
     * estimated by approxDeriv from three neighbours, falling back to the next triple when
     * neighbour and curve point coincide, and every tangent is reversed if it points against the
     * chord to the next point. Example: num 4 gives segments 1–2, 2–3 and 3–4; num 2 only the
     * final one.
     */
    private void hermSpline (int num, List <Punkt> objPoints, List <Punkt> objTangents) {

    	// fehlende Tangente am ersten Startpunkt erzeugen
    	Punkt deriv0, deriv1;
    	double epsLoc = 1e-10;
       	List <HermSpline> spline = new ArrayList <HermSpline> ();

    	if (PunktUtils.norm(objTangents.get(1)) < epsLoc) {
    		if (PunktUtils.distanceP(objPoints.get(0), objPoints.get(1)) > epsLoc) {
    			deriv0 = HermSpline.approxDeriv(objPoints.get(0),objPoints.get(1),objPoints.get(2),0);
    		} else {
    			deriv0 = HermSpline.approxDeriv(objPoints.get(1),objPoints.get(2),objPoints.get(3),-1);
    		}
    	} else {
    		deriv0 = objTangents.get(1);
    	}
    	if (PunktUtils.scalProd(deriv0,PunktUtils.sub(objPoints.get(2),objPoints.get(1))) < 0.){ // falsche Richtung der Tangente
      		deriv0 = new Punkt (-deriv0.getX(),-deriv0.getY());
      	} 

    	if (PunktUtils.norm(objTangents.get(2)) < epsLoc) {
      		deriv1 = HermSpline.approxDeriv(objPoints.get(1),objPoints.get(2),objPoints.get(3),0);
      	} else { deriv1 = objTangents.get(2);
      	}         

      	if (PunktUtils.scalProd(deriv1,PunktUtils.sub(objPoints.get(3),objPoints.get(2))) < 0.){ // falsche Richtung der Tangente
      		deriv1 = new Punkt (-deriv1.getX(),-deriv1.getY());
      	} 

      	// With only two points, the last segment below is the only one.
      	if (num > 2) spline.add (new HermSpline (objPoints.get(1),deriv0,objPoints.get(2),deriv1));
        
    	for (int i = 3; i < num; i++) {
    		deriv0 = deriv1;
    		if (PunktUtils.norm(objTangents.get(i)) < epsLoc) {
    			deriv1 = HermSpline.approxDeriv(objPoints.get(i-1),objPoints.get(i),objPoints.get(i+1),0);
    		} else { deriv1 = objTangents.get(i);
      		}
    		if (PunktUtils.scalProd(deriv1,PunktUtils.sub(objPoints.get(i+1),objPoints.get(i))) < 0.){ // falsche Richtung der Tangente
    			deriv1 = new Punkt (-deriv1.getX(),-deriv1.getY());
    		} 
    		spline.add (new HermSpline
    				(objPoints.get(i-1),deriv0,objPoints.get(i),deriv1));
    	}
      	// fehlende Tangente am letzten Punkt erzeugen
    	if (num > 2) deriv0 = deriv1;
    	if (PunktUtils.norm(objTangents.get(num)) < epsLoc) {
    		if (PunktUtils.distanceP(objPoints.get(num), objPoints.get(num+1)) > epsLoc) {
    			deriv1 = HermSpline.approxDeriv(objPoints.get(num-1),objPoints.get(num),objPoints.get(num+1),0);
    		} else {
    			deriv1 = HermSpline.approxDeriv(objPoints.get(num - 2),objPoints.get(num -1),objPoints.get(num),1);
    		}
    	} else {
    		deriv1 = objTangents.get(num);
    	}
    	if (PunktUtils.scalProd(deriv1,PunktUtils.sub(objPoints.get(num),objPoints.get(num-1))) < 0.){ // falsche Richtung der Tangente
    		deriv1 = new Punkt (-deriv1.getX(),-deriv1.getY());
    	} 
    	spline.add (new HermSpline (objPoints.get(num-1),deriv0,objPoints.get(num),deriv1));
    	splines.add (spline);
    }
    
    /**
     * projeziert einen Punkt auf eine Gerade
     * @param orthOp interne Repraesentation des Befehls OrthOp.
     */
    private void orthOp (OrthOp orthOp) {
    	// Adds the foot on line I2 of the perpendicular from point I1, then that perpendicular as
    	// a line.
    	Punkt p = getPunkt (orthOp.getI1());
    	Gerade g = getGerade (orthOp.getI2());
        Gerade lot = GeradeUtils.lot (p, g);
        Punkt sP = GeradeUtils.sGerGer (g, lot);
        GeradeUtils.checkPoiOnLin(sP, g);
        addPunkt (sP);
        addGerade (lot);
    }
    
    private void isCC_A ( ISCC_A iscc_a) {
    	isGKE3 (2, iscc_a);
    }
    
    /**
     * Manipuliert das Objekt, das mit dem uebergebenen Punkt erzeugt wurde.
     */
    public void manipulierePunkt (int pNr, double vonX, double bisX, double vonY, double bisY ) throws Exception {	
    	// Finds the command that made point pNr, steps its parameters between the given limits and
    	// replays from that command on. One-parameter commands set anzHitsY to 2 so only the x
    	// reversals count. Devide is stepped as the share r1/(r1 + r2): with 1 and 3 it starts at
    	// 0.25 and a step of 0.05 stores 0.3 and 0.7. Other command kinds throw.
    	Punkt p = getPunkt (pNr);
    	Command cmd = cmds.get(p.getCommand()-1);
    	switch (cmd.getCmdID()) {
    		case  Constants.CMD_DEFPOI: {DefPoi defPoi = (DefPoi) cmd;
	    				  defPoi.setR1(stepX (vonX, bisX, defPoi.getR1()));
	    			      defPoi.setR2(stepY (vonY, bisY, defPoi.getR2()));
	    			      break;
    				 }
    		case  Constants.CMD_DEFPOR: {DefPoR defPoR = (DefPoR) cmd;
	    				  defPoR.setR1(stepX (vonX, bisX, defPoR.getR1()));
	    			      defPoR.setR2(stepY (vonY, bisY, defPoR.getR2()));
	    			      break;
    				 }
       		case  Constants.CMD_DEFPOC: {DefPoc defPoc = (DefPoc) cmd;
	    				  defPoc.setR1(stepX (vonX, bisX, defPoc.getR1()));
	    				  anzHitsY = 2;
	    			      break;
    				 }
       		case  Constants.CMD_DEFPONE: {DefPonE defPonE = (DefPonE) cmd;
	    				  defPonE.setR1(stepX (vonX, bisX, defPonE.getR1()));
	    				  anzHitsY = 2;
	    			      break;
    				 }
       		case  Constants.CMD_DODSTV: {DoDstV doDstV = (DoDstV) cmd;
       		    		// Turns off the smart check so doDstR keeps the sign of the stepped R1
       		    		// instead of flipping it.
       		    		doDstV.setWithSmartCheck (false);
       		    		doDstV.setR1(stepX (vonX, bisX, doDstV.getR1()));
       		    		anzHitsY = 2;
       		    		break;
       		           }
       		case  Constants.CMD_DEVIDE: {Devide devide = (Devide) cmd;
			    		double r1 = devide.getR1 (), r2 = devide.getR2();
			    		double h = r1+r2; r1 /= h; r2 /= h;
			    		r1 = stepX (vonX, bisX, r1);
			    		devide.setR1(r1);
			    		devide.setR2 (1.-r1);
			    		anzHitsY = 2;
			    		break;
       		          }
    		default: throw new Exception ("No manipulation defined for CMD: " + cmd);
    	}
    	// Index p.getCommand() − 1 is the creating command itself, so it is replayed with its new
    	// values.
    	verarbeiteCmds (p.getCommand()-1);
    	repaint ();
    }  

    /**
     * Adds schrittX; on reaching a limit the value is clamped, the step reversed and a hit
     * counted. Example: limits 0 and 1, value 0.95, step 0.1 give 1, step −0.1 and one more hit. A
     * zero step returns x unchanged and marks this axis done with 2 hits.
     */
    private double stepX (double vonX, double bisX, double x) {
    	
    	if (schrittX == 0.) {anzHitsX = 2; return x; }
    	x += schrittX;
    	if (vonX >= x) { schrittX *= -1; x=vonX; anzHitsX++;
    	} else if (bisX <= x) { schrittX *= -1; x=bisX; anzHitsX++; }
    	return x;
    }
    
    private double stepY (double vonY, double bisY, double y) {
    	
    	if (schrittY == 0.) { anzHitsY = 2; return y; }
    	y += schrittY;
    	if       (vonY >= y) { schrittY *= -1; y=vonY; anzHitsY++;
    	} else if(bisY <= y) { schrittY *= -1; y=bisY; anzHitsY++; }
    	return y;
    }
    
    /**
     * Only DefLia parameters are stepped; for any other command the replay still runs, unchanged.
     */
    public void manipuliereGerade (int gNr, double vonX, double bisX, double vonY, double bisY) {	
    	Gerade g = getGerade (gNr);
    	Command cmd = cmds.get(g.getCommand()-1);
    	switch (cmd.getCmdID()) {
    		case  Constants.CMD_DEFLIA: {DefLia defLia = (DefLia) cmd;
	    				  defLia.setR1(stepX (vonX, bisX, defLia.getR1()));
	    				  anzHitsY = 2;
	    			      break;
    				 }
    		default : break;
    	}
    	verarbeiteCmds (g.getCommand()-1);
    	repaint ();
    }
    
    /**
     * Only a circle made by DefCiv can be changed, through its radius R1; other commands throw.
     */
    public void manipuliereKreis (int kNr, double vonX, double bisX, double vonY, double bisY) throws Exception {	
    	Kreis k = getKreis (kNr);
    	Command cmd = cmds.get(k.getCommand()-1);
    	switch (cmd.getCmdID()) {
    		case  Constants.CMD_DEFCIV: {DefCiv defCiv = (DefCiv) cmd;	
    				   defCiv.setR1(stepX (vonX, bisX, defCiv.getR1()));
    				   anzHitsY = 2;
    				   verarbeiteCmds (k.getCommand()-1);
    				   repaint ();
    				   return;}
    		default: throw new Exception ("No manipulation defined for CMD: " + cmd);
    	}	
    }

    public void setSchritt (double x, double y) {schrittX = x; schrittY = y;}
    
    
  	public void setDisplayInfo (DisplayInfo displayInfo) {this.displayInfo = displayInfo;}

  	/**
  	 * Font half a world unit high; the overlay's font index is used as stroke width through
  	 * line2Type.
  	 */
  	private void drawDisplayInfo (Graphics2D g2) {
  		if (displayInfo != null) {
  			g2.setFont(new Font("Times New Roman",Font.PLAIN,(int)(.5*zoom)));
  			line2Type(g2, displayInfo.getColorIndex(), displayInfo.getFontIndex());
  			drawString (g2, displayInfo.getString(), displayInfo.getX(), displayInfo.getY());
  		}
  	}
  	
  	/**
  	 * Traegt den Abstand |r1| vom Punkt i2 auf der Parallelen zur Geraden i1 ab.
  	 * Das Vorzeichen von r1 waehlt den Schnittpunkt; im smartMode kann er getauscht werden.
  	 */
  	private void doDstR (CommandIIR cmdIIR) {
  		// The circle of radius |R1| about point I2 meets the parallel to line I1 through I2 in the
  		// two candidates. DoDstV commands carry their own switch for the smart check, which
  		// manipulierePunkt turns off.
  		Punkt p = getPunkt (cmdIIR.getI2()).clone();
  		double radius = Math.abs ( cmdIIR.getR1());
  		Kreis k = new Kreis (p, radius);
  		Gerade g = getGerade (cmdIIR.getI1()).clone();
  		g.setC (-(g.getA()*p.getX() + g.getB()*p.getY()));
  		List <Punkt> schnittpunkte = GeradeUtils.sGerKr (g, k, minX, maxX, minY, maxY);
  		if (schnittpunkte.isEmpty()) return;
  		Punkt p1 = schnittpunkte.get(0);
  		Punkt p2 = schnittpunkte.get(1);

  		if (cmdIIR.getR1() < 0.) {
  			p2 = p1.swapPoi(p2);
  		} 
  		boolean doSmartCheck = true;
  		if (cmdIIR instanceof DoDstV) {
  			doSmartCheck  = ((DoDstV) cmdIIR).isWithSmartCheck();
  		}
  		if (doSmartCheck && smartMode && smartCheck (p1,p2)) {  // Smartcheck, falscher Schnittpunkt 
  			p2 = p1.swapPoi(p2);
  			cmdIIR.setR1(-cmdIIR.getR1());
  		}
  		addPunkt (p1);
  		Gerade lot = GeradeUtils.lot (p1, g);
  		p2 = lot.getP2();
  		if (PunktUtils.distanceP (p1, p2) < 1e-06) {
  			GeradeUtils.checkPoiOnLin (p2, g);
  		}
  	} 
  	
  	/**
  	 * Erzeugung einer Tangente anhand der Schnittpunkte der Senkrechten
  	 * auf die Gerade von dem Kreismittelpunkt unter smartMode und Beruecksichtigung des
  	 * bool B1.
  	 */
  	private void tgLiCi (TgLiCi tgLiCi) {
  		// The perpendicular from the centre to line I1 meets the circle at the two touching
  		// points; the tangent is line I1 moved parallel through the chosen one, with P1 set to it
  		// and clip 1.
  		Kreis k = getKreis (tgLiCi.getI2());
  		Gerade g = getGerade (tgLiCi.getI1());
  		Gerade g1 = GeradeUtils.lot (k.getCentre(), g);
  		List <Punkt> punkte = GeradeUtils.sGerKr (g1, k, minX, maxX, minY, maxY);
  		Punkt p1 =  punkte.get(0), p2 = punkte.get(1);

  		if (tgLiCi.isB1()) {
  			p2 = p1.swapPoi(p2);
  		}
  		if (smartMode && smartCheck (p1,p2)) {  // Smartcheck, falscher Schnittpunkt
  			p2 = p1.swapPoi(p2);
  			tgLiCi.setB1 (!tgLiCi.isB1());
  		}
  		g1 = g.clone();
  		g1.setC (-(g1.getA()*p1.getX() + g1.getB()*p1.getY()));
  		g1.setKenn(0); g1.setClip(1); g1.setP1 (p1);
  		addPunkt (p1);
  		addGerade(g1);
  	}
  	/**
  	 * Tangente an Elipse parallel zur Geraden.
  	 */
  	private void tgLiEl (TgLiEl tgLiEl) {
  		// linTan gives the two candidates; the chosen one is added with the parallel to line I1
  		// through it.
  		Elipse e = getElipse (tgLiEl.getI2());
  		Gerade g = getGerade (tgLiEl.getI1());
  		List<Punkt> punkte = ElipseUtils.linTan (g, e, minX, maxX, minY, maxY);
  		Punkt p1 = punkte.get(0), p2 = punkte.get(1);
  		if (tgLiEl.isB1()) {
  			p2 = p1.swapPoi(p2);
  		} 
  		if (smartMode && smartCheck (p1,p2)) {
  			p2 = p1.swapPoi(p2);
  			tgLiEl.setB1 (!tgLiEl.isB1());
  		}
  		Gerade g1 = g.clone();
   		g1.setC (-(g1.getA()*p1.getX() + g1.getB()*p1.getY()));
  		g1.setKenn(0); g1.setClip(1); g1.setP1 (p1);
  		addPunkt (p1);
  		addGerade(g1);
  	}
  	/**
  	 * Tangente an Elipse durch einen Punkt.
  	 */
  	private void tgPoEl (TgPoEl tgPoEl) {
  		// poiTan gives the two touching points from point I1; the tangent line runs from that
  		// point (P1) to the chosen one (P2), with clip 2. If makeGd1P throws, neither point nor
  		// line is added.
  		Elipse e = getElipse (tgPoEl.getI2());
  		Punkt p = getPunkt (tgPoEl.getI1());
  		List<Punkt> punkte = ElipseUtils.poiTan (p, e);
  		Punkt p1 = punkte.get(0), p2 = punkte.get(1);
  		if (tgPoEl.isB1()) {
  			p2 = p1.swapPoi(p2);
  		} 
  		if (smartMode && smartCheck (p1,p2)) {
  			p2 = p1.swapPoi(p2);
  			tgPoEl.setB1 (!tgPoEl.isB1());
  		}
  		try {
  		Gerade g1 = GeradeUtils.makeGd1P (p1, p);
  		    g1.setKenn(0); g1.setClip(2); 
  		    g1.setP1 (p);  g1.setP2 (p1);
  		addPunkt (p1);
  		addGerade(g1);
  		} catch (Exception exc) {exc.printStackTrace ();}
  	}
  	/** create tangent to circle by one point and the circle
  	 */
  	private void tgPoCi (TgPoCi tgPoCi ) {
  		// Circle version of tgPoEl, with the same choice and smart-check rules.
  		Kreis k = getKreis (tgPoCi.getI2());
  		Punkt p = getPunkt (tgPoCi.getI1());

  		List<Punkt> punkte = KreisUtils.poiTan (p, k);
  		Punkt p1 = punkte.get(0), p2 = punkte.get(1);

  		if (tgPoCi.isB1()) {
  			p2 = p1.swapPoi(p2);
  		} 
  		if (smartMode && smartCheck (p1,p2)) {
  			p2 = p1.swapPoi(p2);
  			tgPoCi.setB1 (!tgPoCi.isB1());
  		}
  		try {
  			Gerade g1 = GeradeUtils.makeGd1P (p1, p);
  			g1.setKenn(0); g1.setClip(2); 
  			g1.setP1 (p);  g1.setP2 (p1);
  			addPunkt (p1);
  			addGerade(g1);
  		} catch (Exception exc) {exc.printStackTrace ();}
  	}
  	


  	/** Gerade durch zwei Punkte auf zwei Kreisen
  	 */
  	private void  tgCiCi (TgCiCi tgCiCi) {
  		// TangentUtils returns the parameters of the two touching points starting from R1 and R2;
  		// they are written back, so each replay starts where the last ended. Unlike defPoC, they
  		// go to pointFromK unconverted. Both points are added, then the line through them unless
  		// makeGd1P throws.
  		Kreis k1 = getKreis (tgCiCi.getI1()),
  			  k2 = getKreis (tgCiCi.getI2());
  		Gerade g = null;

  		double result []  =TangentUtils.tangentKrKr (k1, k2, tgCiCi.getR1(), tgCiCi.getR2() );
  		if (result != null) {

  			tgCiCi.setR1(result[0]);
  			tgCiCi.setR2(result[1]);
  			Punkt
  			p1 = KreisUtils.pointFromK (result[0], k1),
  			p2 = KreisUtils.pointFromK (result[1], k2);
  			addPunkt(p1);
  			addPunkt(p2);
  			try {
  				g = GeradeUtils.makeGd1P (p1, p2);
  				addGerade(g);
  			} catch (Exception e) { 
  				e.printStackTrace ();
  			}
  		}
  	}
    	
  	/** Tangente an 2 Objekte (Kreis, Elipse, Spline)
  	 */
  	private int objObjTangente (int obj1, int obj2, CommandIIIIRR cmd) throws Exception { 

  		// Builds a code from the object kinds (kind 3 adds 164 and kind 4 adds 166 to the second
  		// kind, kind 5 gives 172) and throws when fewer circles, ellipses or splines exist than
  		// the pair names; example: kinds 3 and 3 need two circles and give code 167.
  		int result = 0;
  		int cmdH = 0;
  		switch (obj1) { 
  		case 3: ; cmdH = 164 + obj2; break;
  		case 4: ; cmdH = 166 + obj2; break;
  		case 5: ; cmdH = 172; break;
  		default :       break;
  		}

  		// Objekttypen 3 (Kreis), 4 (Elipse) und 5 (Spline) werden gezaehlt
  		int [] objAnz = new int [6];
  		for (int i = 0; i < objAnz.length; i++) objAnz[i] = 0;

  		objAnz[obj1]++; objAnz[obj2]++;
  		boolean acc =
  				kreise.size() < objAnz [3] ||
  				elipsen.size()< objAnz [4] ||
  				splines.size() < objAnz [5];
  		if (acc) {
  			throw new Exception ("Error in CMD " + cmdH);
  		}
  		Punkt p = new Punkt ();
  		p.setCommand(cmdH);

  		while (acc || acc) {
  		}
  		return result;
  	}
    
	/**
	 * Modes: 1 line I1 with circle I2, 2 circle with circle, 3 line with ellipse. The fallback
	 * object I3 is of kind I4, 2 line, 3 circle, 4 ellipse, except that mode 2 reads kind 2 as
	 * line I3 with circle I1.
	 */
	private void isGKE3(int mode, CommandIIIIIB com) {
		// Schnittpunkt zweier Objekte; gibt es keinen, wird ersatzweise
		// mit dem Objekt com.getI3() (Typ com.getI4()) geschnitten.
		List<Punkt> punkte1 = new ArrayList<Punkt>();
		Punkt p1 = null;
		Punkt p2 = null;
		Gerade g, g1, g2;
		Kreis k, k1, k2, k3;
		Elipse e;
		Punkt p;
		switch (mode) {
			case 1:
				g = getGerade(com.getI1());
				k = getKreis(com.getI2());
				punkte1 = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
			break;
			case 2:
				k1 = getKreis(com.getI1());
				k2 = getKreis(com.getI2());
				punkte1 = KreisUtils.sKrKr(k1, k2);
			break;
			case 3:
				g = getGerade(com.getI1());
				e = getElipse(com.getI2());
				punkte1 = GeradeUtils.sGerEl(g, e);
			break;
			default:
		}
		List<Punkt> punkte2 = new ArrayList<Punkt>();
		if (punkte1.isEmpty()) {
			switch (mode) {
				case 1:
					switch (com.getI4()) {
						case 2:
							g1 = getGerade(com.getI1());
							g2 = getGerade(com.getI3());
							p = GeradeUtils.sGerGer(g1, g2);
							if (p != null)
								punkte2.add(p);
						break;
						case 3:
							g = getGerade(com.getI1());
							k = getKreis(com.getI3());
							punkte2 = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
						break;
						case 4:
							g = getGerade(com.getI1());
							e = getElipse(com.getI3());
							punkte2 = GeradeUtils.sGerEl(g, e);
						break;
						default:
					}
				break;
				case 2:
					switch (com.getI4()) {
						case 2:
							g1 = getGerade(com.getI3());
							k3 = getKreis(com.getI1());
							punkte2 = GeradeUtils.sGerKr(g1, k3, minX, maxX, minY, maxY);
						break;
						case 3:
							k1 = getKreis(com.getI1());
							k2 = getKreis(com.getI3());
							punkte2 = KreisUtils.sKrKr(k1, k2);
						break;
						default:
					}
				break;
				case 3:
					switch (com.getI4()) {
						case 2:
							g1 = getGerade(com.getI1());
							g2 = getGerade(com.getI3());
							p = GeradeUtils.sGerGer(g1, g2);
							if (p != null)
								punkte2.add(p);
						break;
						case 3:
							g = getGerade(com.getI1());
							k = getKreis(com.getI3());
							punkte2 = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
						break;
						case 4:
							g = getGerade(com.getI1());
							e = getElipse(com.getI3());
							punkte2 = GeradeUtils.sGerEl(g, e);
						break;
						default:
					}
				break;
				default:
			}
			if (punkte2.isEmpty()) {
				return;
			}
			p1 = punkte2.get(0);
			if (punkte2.size() > 1) {
				p2 = punkte2.get(1);
			}
		} else {
			p1 = punkte1.get(0);
			if (punkte1.size() > 1) {
				p2 = punkte1.get(1);
			}
		}
		// The order is left alone only when the fallback was a single line-line point. With I5 0,
		// B1 swaps the pair and the smart check may swap it back and flip B1; otherwise the pair
		// is ordered by distance to point I5, nearer first when B1 is false.
		if (!punkte1.isEmpty() || (mode != 1 && mode != 3) || com.getI4() != 2) {
			if (com.getI5() == 0) {
				if (com.isB1()) {
					p2 = p1.swapPoi(p2);
					if (smartMode && smartCheck(p1, p2)) {
						p2 = p1.swapPoi(p2);
						com.setB1(!com.isB1());
					}
				}
			} else {
				if (PunktUtils.distanceP(p1, getPunkt(com.getI5())) < PunktUtils.distanceP(p2, getPunkt(com.getI5()))) {
					if (com.isB1()) {
						p2 = p1.swapPoi(p2);
					}
				} else {
					if (!com.isB1()) {
						p2 = p1.swapPoi(p2);
					}
				}
			}
		}
		addPunkt(p1);
	}
	/**
	 * Point (R1, R2); with I1 non-zero it is moved to the foot on line I1 and those coordinates
	 * are written back, so the command then holds the point on the line.
	 */
	private void defPo1(CommandIRR com) {
		//definiere Punkt hinreichend genau, liegt auf Geraden
		Punkt p = new Punkt(com.getR1(), com.getR2());
		if (com.getI1() != 0) {
			Gerade g = getGerade(com.getI1());
			Gerade lot = GeradeUtils.lot(p, g);
			p = GeradeUtils.sGerGer(g, lot);
			GeradeUtils.checkPoiOnLin(p, g);
			com.setR1(p.getX());
			com.setR2(p.getY());
		}
		addPunkt(p);
	}
	
	/**
	 * Sets e to the conic fitted in a quadrilateral p1..p4 and returns true when it is an ellipse.
	 * ph1 is where the diagonals p1p3 and p2p4 cross, and the line through ph1 towards ph2 = p1p2
	 * ∩ p3p4 (or parallel to p1p2 when those are parallel) meets p2p3 at ps2. The conic passes
	 * through ps1, through ps2 touching p2p3 and through ps3 touching p3p4; ps1 and ps3 are p1 and
	 * p4 unless quadrangle asks for further intersections.
	 */
	public static boolean makeElliSpec( Punkt p1, Punkt p2, Punkt p3, Punkt p4,
            boolean quadrangle, Elipse e ) throws Exception
{
Punkt    ph1, ph2, ps1 = new Punkt(), ps2, ps3 = new Punkt();
Gerade   g3, gh1, gh2, g1, g2;

// P1---P2-ps1-------   Skizze (bei quadrangle=false)
//  |  /   -ps2  g3
//  | /   -      |
//  |/   -   E   g1
// ps3-P3      -  |
//  /   gh1   -   |
// /           -  |
//P4----------ph2-g2

    /* Entscheide, ob sich p1 und p2 gegenueberliegen:
       Dann muessen sich gh1 und gh2 zwischen P1 und P2 schneiden. */

gh1 = GeradeUtils.makeGd1P(p1, p3);
gh2 = GeradeUtils.makeGd1P(p2, p4);
// A product of signs at or above 0 means p2 and p4 lie on the same side of p1p3, or on it, and no
// conic is made.
if (GeradeUtils.getSign(gh1, p2) * GeradeUtils.getSign(gh1, p4) >= 0)
{
    return false;
}
new GeradeUtils();
ph1 = GeradeUtils.sGerGer(gh1, gh2);
if (ph1 == null)
{
    return false;
}

//----------------------------------------------------------------------
// Berechne Konstruktionszeug, beginnend mit ph2 = g1 /\ g2:
//----------------------------------------------------------------------
g1  = GeradeUtils.makeGd1P(p1, p2);
g2  = GeradeUtils.makeGd1P(p3, p4);
g3  = GeradeUtils.makeGd1P(p2, p3);
new GeradeUtils();
ph2 = GeradeUtils.sGerGer(g1, g2);
if (ph2 == null)
{
    gh1.setParams(g1.getA(), g1.getB(), 
                  -(g1.getA()*ph1.getX() + g1.getB()*ph1.getY()));
}
else
{
    gh1 = GeradeUtils.makeGd1P(ph1, ph2);
}

// Berechne ps2 = g3 /\ gh1.
ps2 = GeradeUtils.sGerGer(g3, gh1);
if (ps2 == null)
{
    return false;
}

if (quadrangle)
{
    // Berechne ps1 = gh1 /\ g1, ps3 = gh1 /\ g2:
    gh2 = GeradeUtils.makeGd1P(p1, p4);
    ph2 = GeradeUtils.sGerGer(g3, gh2);
    if (ph2 == null)
    {
        gh1.setParams(g3.getA(), g3.getB(),
                      -(g3.getA()*ph1.getX() + g3.getB()*ph1.getY()));
    }
    else
    {
        gh1 = GeradeUtils.makeGd1P(ph1, ph2);
    }
    ps1 = GeradeUtils.sGerGer(g1, gh1);
    ps3 = GeradeUtils.sGerGer(g2, gh1);
}
else
{
    ps1 = p1.clone();
    ps3 = p4.clone();
}

//----------------------------------------------------------------------
// Zeit fuer die finale Elipsenkonstruktion anhand der berechneten Werte.
//----------------------------------------------------------------------
double  mat[][] = new double[5][6];
// Rows 0, 1–2 and 3–4 hold the point condition for ps1, then point and tangent for ps2 and for
// ps3: five equations for the six conic coefficients. The tangent directions are (b, −a) of lines
// p2p3 and p3p4.
setzeMatE(mat,false,ps1.getX(),ps1.getY(),0, 0,0);
setzeMatE(mat,true, ps2.getX(),ps2.getY(),g3.getB(),-g3.getA(),1);
setzeMatE(mat,true, ps3.getX(),ps3.getY(),g2.getB(),-g2.getA(),3);
double  x[]     = new double[6];
if (!homLGS(4, 5, mat, x))
{
    return false;
}
if (haTran(x, e) == 1)
{
    return true;
}
return false;
} // end makeElliSpec()

/**
 * Sucht eine nichttriviale Loesung des homogenen LGS a[0..n][0..m]
 * per Gauss-Elimination mit Zeilenpivotisierung (hoechstens eine Schlupfspalte).
 * @return true, falls eine Loesung in x[0..m] abgelegt wurde
 */
public static boolean homLGS( int n, int m, double a[][], double x[] )
{
// Here n and m are the last row and column indices, so a call with 4 and 5 solves 5 equations in 6
// unknowns; iPiv has room for 5 rows. In the usual case four pivot steps leave the last row with a
// non-zero entry in column 4, x[5] is set to 1 and x[4] down to x[0] follow by back substitution.
double   aMax, l;
double   epsLoc = 1.e-12;    // numerische Genauigkeit!
int      i = 0,               /* Zaehlt die bereits bearbeiteten
                                  Gleichungen (Zeilen bzw. rows) */
         j = 0,               /* Dient als Spaltenzeiger (column)   */
         jSchlupf = -1,                  /* -1, falls es keinen Schlupf gibt */
                                        /* == Spaltennr. bei Schlupf */
         ii, jj, iSPiv, ih,              /* spiv als Nr. der pivot-row */
         iPiv[] = { 0, 1,2,3,4 };        /* speichert Reihenfolge der row-swaps
                                        (werden nicht aktiv vertauscht). */

do
{
    aMax = Math.abs(a[iPiv[i]][j]);
    iSPiv = i;                          /* Merke: Pivotzeile index */

    // Finde maximales Pivottierungselement, merke Zeilennummer iSPiv.
        for (ii = i + 1; ii <= n; ii++)
        {
            if (aMax < Math.abs(a[iPiv[ii]][j]))
            {
                aMax = Math.abs(a[iPiv[ii]][j]);
                iSPiv = ii;
            }
        }
    if ( aMax < epsLoc )   // falls Pivotelement ungewoehnlich klein:
    {
                            /*  Es gibt nur  e i n e n  solchen Freiheitsgrad.
                            */

        if ( jSchlupf >= 0 )
        {
            // Zweites solcher Art!? Wir geben auf:
            return false;
        }
        jSchlupf = j;
        j++;                            /* Diese Schlupfspalte wird fuer den */
    }                                   /* folgenden Pivot-Vorgang ignoriert. */
    else
    {

                            /*  Pivotzeile vertauschen (nicht physikalisch,
                                sondern nur als Referenz in iPiv).
                                              */

        if (iSPiv != i)     // Nichts zu tun, wenn iSPiv == i !
        {
            ih = iPiv[i];
            iPiv[i] = iPiv[iSPiv];
            iPiv[iSPiv] = ih;
        }

    // Gauss-Elimination: aMax aktueller Pivot, i == aktuelle row, j == Spalte
        aMax = a[iPiv[i]][j];
        for (ii = i + 1; ii <= n; ii++)  /* reduziere aMax -Zeile von der ii-ten Zeile */
        {
            l = a[iPiv[ii]][j] / aMax;            /* lambda-Wert */
            for (jj = j; jj <= m; jj++)
            {
                a[iPiv[ii]][jj] -= l * a[iPiv[i]][jj];
            }
        }
        i++;
        j++;
    } // end if (aMax < eps) .. else ..
} // end DO == WHILE
while ( i < n && j < m );  /* Solange noch Zeilen ii und Spalten jj */
                            /* sind, mache weiter.                 */

if (i < n)                  // == i'er Schritt fehlgeschlagen:
{
    return false;
}

// Without a skipped column, the free column is the current one if the last row has a zero there,
// else the last column m. With one already skipped, a zero here would be a second free column and
// the system is rejected.
if (jSchlupf < 0)             /* Suche Schlupfspalte, falls noch nicht gefunden worden: */
{
    if (Math.abs(a[iPiv[i]][j]) < epsLoc)
        jSchlupf = j;
    else
        jSchlupf = m;
}
else        // es gibt schon eine "Schlupfspalte".
{
    if (Math.abs(a[iPiv[i]][j]) < epsLoc)    // Dann jedoch unzulaessig:
        return false;
}
         /* Schlupfvariable auf 1 setzen und rueckwaerts aufloesen.
         */
x[jSchlupf] = 1.;
// Unknowns to the right of the free one are set to 0, and those to its left are solved from the
// echelon rows.
for (ii = jSchlupf + 1; ii <= m; ii++)  /* Schlupfspalte -> rechts stehendes =0 */
    x[ii] = 0.;
for (ii = jSchlupf - 1; ii >= 0; ii--)
{
    x[ii] = -a[iPiv[ii]][jSchlupf];
    for (jj = ii + 1; jj < jSchlupf; jj++)
        x[ii] -= a[iPiv[ii]][jj] * x[jj];
    x[ii] /= a[iPiv[ii]][ii];
}

return true;
} // end homLGS()

/**
 * Reads a as C1..C6 of C1x² + 2C2xy + C3y² + 2C4x + 2C5y + C6 = 0. The eigenvalues of [[C1, C2],
 * [C2, C3]] are the roots of λ² − (C1 + C3)λ + det; the centre solves that matrix times (xm, ym) =
 * −(C4, C5), and moving there leaves λ1u² + λ2v² = h with h = −(C4xm + C5ym + C6). The semi-axes
 * are sqrt(h/λ), kept negative in sign where h/λ < 0. Returns 0 when no conic results, 2 when the
 * eigenvalues differ in sign, else 1.
 */
public static int haTran(double a[] , Elipse e)
{
double eps = 1.e-8; // numerische Genauigkeit!

// HyperbelTransformation. a stammt aus dem Homogenen Gleichungssystem
double B, q, l1, l2, a2, b2, alpha, xm, ym, h;
Punkt ev1,ev2;

/* Berechne aus den Koeffzienten a die Eigenwerte und Eigenvektoren */
B  = -( a[0] + a[2] );
q  = a[0] * a[2] - Utils.sqr ( a[1] );
double pq[] = new double[2];
pq = Utils.quadGl ( 1.,B,q );
if (pq == null) return 0;
l1 = pq[0]; l2 = pq[1];

/* wenn ein Eigenwert 0 ist, hat man keine Elipse */
if (l1*l2 == 0) return 0;
/* berechne (mindestens) einen Eigenvektor */
ev1 = new Punkt ( a[1],l1-a[0] );
// The vector (C2, λ1 − C1) satisfies the first row of (A − λ1·I)v = 0; if it vanishes the second
// row's (λ1 − C3, C2) is tried, and (1, 0) when A is a multiple of the identity.
if ( PunktUtils.normSqr( ev1 ) < Utils.sqr(eps) ) {
    ev1.setX (l1-a[2]);
    ev1.setY (a[1]); 
    if ( PunktUtils.normSqr( ev1 ) < Utils.sqr(eps) ) {
        ev1 = new Punkt (1.,0.);
    }
}
ev2 = PunktUtils.ortho ( ev1 );
ev1 = PunktUtils.doNorm (ev1);
ev2 = PunktUtils.doNorm (ev2);

/* berechne den Transformationsvektor, also den eigentlichen
   Elipsenmittelpunkt (xm;ym)
*/
h  = a[2] * a[3] - a[1] * a[4];
xm = - (h/q);
h  = a[0] * a[4] - a[1] * a[3];
ym = - (h/q);

/* Konstante nach der Verschiebung in den Mittelpunkt */
h  =  xm*a[3]+ym*a[4];
h  = -(h+a[5]);

if ( Math.abs ( h ) < eps) {
	return 0;
}

l1 = h / l1;
l2 = h / l2;

if (l1 < 0) a2 = - Math.sqrt(-l1); else a2 = Math.sqrt( l1);
if (l2 < 0) b2 = - Math.sqrt(-l2); else b2 = Math.sqrt( l2);

alpha = Utils.drehWinkel(ev1);
// A negative first axis is exchanged with the second and the angle turned by π/2, so the first
// axis is the real one.
if (a2 < 0) {
    h = a2; a2= b2; b2=h; alpha += (Math.PI/2.);
}

e.setCentre(new Punkt (xm,ym));
e.setA(a2);
e.setB(b2);
e.setDreh(alpha);

if (l1*l2 < 0)
    return 2;
else
    return 1;
} 

/**
 * Row dim gets the point condition; with typ true, row dim + 1 also gets the tangent condition,
 * which says the gradient of the conic at (px, py), halved, is orthogonal to the direction (beta1,
 * beta2). Callers leave that next row free.
 */
public static void setzeMatE(double mat[][], boolean typ, double px, double py,
                double beta1,
                double beta2, int dim)
// typ:=true, falls Tangentensteigung, also zweite Bed., gesetzt werden soll.
// setzt die aktuellen Gleichungen in die Matrix ein.
{
// matrix  wird wie folgt gefuellt :

// ( a) C1 * X^2  + C2 * 2*X*Y + C3 * Y^2 + C4 * 2*X + C5 * 2*Y + C6 = 0
// ( t) C1 * X*Xs + C2 * (X*Ys + Y*Xs) + C3 * Y*Ys + C4 * Xs + C5 * Ys = 0

	mat[dim][0] = px * px;
	mat[dim][1] = 2. * px * py;
	mat[dim][2] = py * py;
	mat[dim][3] = px + px;
	mat[dim][4] = py + py;
	mat[dim][5] = 1.;

// Tangentenbedingung in der naechsten Zeile setzen:
	if (typ) {
		dim++;

		mat[dim][0] = px*beta1;
		mat[dim][1] = px*beta2 + py*beta1;
		mat[dim][2] = py*beta2;
		mat[dim][3] = beta1;
		mat[dim][4] = beta2;
		mat[dim][5] = 0;
	}
}

/** makes an ellipse/ hyperbola out of a simple quadrangle.
 *   @return an ellipse object or null, if an error occured
 */
public static Elipse makeElliSpec( Punkt p1, Punkt p2, Punkt p3, Punkt p4,
        boolean quadrangle)
{
// Same construction as the boolean makeElliSpec, returning the ellipse or null; a failed line
// construction, a missing intersection or a non-elliptic result gives null.
Punkt ph1, ph2, ps1 = new Punkt(), ps2, ps3 = new Punkt();
Gerade gh1 = null, gh2 = null, g1 = null, g2 = null, g3 = null;

//	 P1---P2-ps1-------   Skizze (bei quadrangle=false)
//	  |  /   -ps2  g3
//	  | /   -      |
//	  |/   -   E   g1
//	 ps3-P3      -  |
//	  /   gh1   -   |
//	 /           -  |
//	P4----------ph2-g2

// Entscheide, ob sich p1 und p2 gegenueberliegen:
// Dann muessen sich gh1 und gh2 zwischen p1 und p2 schneiden.
try { gh1 = GeradeUtils.makeGd1P(p1,p3); } catch ( Exception ex ) { return null; }
try { gh2 = GeradeUtils.makeGd1P(p2,p4); } catch ( Exception ex ) { return null; }
if (gh1.getSign(p2)*gh1.getSign(p4) >= 0) return null;
ph1 = GeradeUtils.sGerGer(gh1, gh2);
if (ph1 == null) return null;

// Berechne Konstruktionszeug, beginnend mit ph2 = g1 /\ g2:
try { g1 = GeradeUtils.makeGd1P(p1, p2); } catch ( Exception ex ) { return null; }
try { g2 = GeradeUtils.makeGd1P(p3, p4); } catch ( Exception ex ) { return null; }
try { g3 = GeradeUtils.makeGd1P(p2, p3); }  catch ( Exception ex ) { return null; }
ph2 = GeradeUtils.sGerGer(g1, g2);
if (ph2 == null)
    gh1.setParams(g1.getA(),g1.getB(),-(g1.getA()*ph1.getX() + g1.getB()*ph1.getY()));
else
    try { gh1 = GeradeUtils.makeGd1P(ph1, ph2); } catch ( Exception ex ) { return null; }

// Berechne ps2 = g3 /\ gh1.
ps2 = GeradeUtils.sGerGer(g3, gh1);
if (ps2 == null) return null;

// Berechne ps1 = gh1 /\ g1, ps3 = gh1 /\ g2:
if ( quadrangle ) {
    try { gh2 = GeradeUtils.makeGd1P(p1, p4); } catch ( Exception ex ) { return null; }
    ph2 = GeradeUtils.sGerGer(g3, gh2);
    if (ph2 == null)
        gh1.setParams(g3.getA(),g3.getB(),-(g3.getA()*ph1.getX() + g3.getB()*ph1.getY()));
    else
        try { gh1 = GeradeUtils.makeGd1P(ph1, ph2); } catch ( Exception ex ) { return null; }
    ps1 = GeradeUtils.sGerGer(g1, gh1);
    if (ps1 == null) return null;
    ps3 = GeradeUtils.sGerGer(g2, gh1);
    if (ps3 == null) return null;
} else {
	ps1.setValues(p1);
	ps3.setValues(p4);
}

// Zeit fuer finale Elipsenkonstruktion anhand der berechneten Werte.
double mat[][] = new double[5][6];
setzeMatE(mat, false, ps1.getX(), ps1.getY(), 0, 0, 0);
setzeMatE(mat, true, ps2.getX(), ps2.getY(), g3.getB(), -g3.getA(), 1);
setzeMatE(mat, true, ps3.getX(), ps3.getY(), g2.getB(), -g2.getA(), 3);

double x[] = new double[6];
if (!homLGS(4, 5, mat, x)) return null;
Elipse e = new Elipse(new Punkt(0,0),0,0,0);
if (haTran(x, e) == 1) return e;
return null;
} // end makeElliSpec()
/** 
 * constructs an ellipse or hyperbola with 5 given points.
 * @return an object of type ellipse
 */
public static Elipse makeElli5P(Punkt p1, Punkt p2, Punkt p3, Punkt p4, Punkt p5) {
	// Elipsentransformation. x stammt aus dem Lin.Gls.
	double mat[][] = new double[5][6];

	// One point row per given point, giving the conic through all five; null when homLGS finds no
	// solution or the curve is not an ellipse.
	setzeMatE(mat, false, p1.getX(), p1.getY(), 0, 0, 0);
	setzeMatE(mat, false, p2.getX(), p2.getY(), 0, 0, 1);
	setzeMatE(mat, false, p3.getX(), p3.getY(), 0, 0, 2);
	setzeMatE(mat, false, p4.getX(), p4.getY(), 0, 0, 3);
	setzeMatE(mat, false, p5.getX(), p5.getY(), 0, 0, 4);
	double x[] = new double[6];
	if ( ! homLGS(4, 5, mat, x)) {
		return null;
	}
	Elipse e = new Elipse(new Punkt(0,0),0,0,0);

	if (haTran(x, e) == 1) {
		return e;
	} else {
		return null;
	}
}

private void defEl5(DefEl5 com) {
	Elipse e = makeElli5P(getPunkt(com.getI1()), getPunkt(com.getI2()), getPunkt(com.getI3()), getPunkt(com.getI4()),
			getPunkt(com.getI5()));
	// Points on no ellipse (e.g. on a hyperbola) give none, and nothing is added.
	if (e != null)
		addElipse(e);
}
/**
 * Ellipse fitted in the quadrilateral of points I1 to I4, B1 choosing the quadrangle variant;
 * nothing is added when no ellipse results.
 */
private void defElQ(DefElQ com) {
	Elipse e = makeElliSpec(getPunkt(com.getI1()), getPunkt(com.getI2()), getPunkt(com.getI3()), getPunkt(com.getI4()),
			com.isB1());
	if (e != null)
		addElipse(e);
}
/**
 * Rotates the listed objects about point I1: copy k, for k from 1 to I3, is turned by k·R1
 * degrees, each adding the I2 objects of a2i as (kind, number). Example: R1 90 and I3 3 give
 * copies at 90, 180 and 270 degrees.
 */
private void rotate(Rotate com) {
	Punkt p = getPunkt(com.getI1()).clone();
	double si,co, angle;
	int[] tmp;
	for (int anzCop = 1; anzCop <= com.getI3(); anzCop++) {
		//Drehwinkel berechnen
		angle = (anzCop * com.getR1() * 2 * Math.PI / 360.);
		si = Math.sin(angle);
		co = Math.cos(angle);
		for (int nrObj = 0; nrObj < com.getI2(); nrObj++) {
			tmp = com.getA2i1().get(nrObj);
			switch (tmp[0]) {
				case 1:
					Punkt p2 = getPunkt(tmp[1]);
					addPunkt(PunktUtils.rotPKt(si,co,p,p2));
					break;
				case 2:
					Gerade g = getGerade(tmp[1]);
					addGerade(GeradeUtils.rotGd(si,co,p,g));
					break;
				case 3:
					Kreis k = getKreis(tmp[1]);
					addKreis(KreisUtils.rotKr(si,co,p,k));
					break;
				case 4:
					Elipse e = getElipse(tmp[1]);
					addElipse(ElipseUtils.rotEl(angle,si,co,p,e));
					break;
				default:
					break;
			}
		}
	}
}
/**
 * Compares both candidates with the point stored at the number about to be filled, from the
 * previous replay, and returns true when p1 is the farther, so callers swap to stay close to the
 * earlier result. It needs that slot to exist, which holds once a replay has filled it.
 */
private boolean smartCheck(Punkt p1, Punkt p2) {
	Punkt pt = getPunkt(anzPunkte+1);
	return PunktUtils.distanceP(p1, pt) > PunktUtils.distanceP(p2, pt);
}

/**
 * Collects up to six polygon point numbers from I3..I8; the count stops before the first 0 or the
 * first repeat of I3, and is 6 if neither occurs. Example: 4, 5, 6, 4, 0, 0 give count 3. R1's
 * whole part and fraction go in separately, and the result is drawn through drawHo.
 */
private void drawH0(Graphics2D g2, DrawH0 drawH0) {
	int mode = 1;							//Methodenkenner von drawHo fuellen
	int i1 = drawH0.getI1();
	int i2 = drawH0.getI2();
	int fixPoi = 2;
	int fpExist = 1;
	int firstPolPoi = 2;
	int anz = (int) drawH0.getR1();
	double ddt = drawH0.getR1() - anz;
	
//tmp[0] erhaelt die Anzahl der gueltigen Eintraege, tmp[1..6] die Indizes
	int[] tmp = new int[7];
	tmp[0] = 0;
	tmp[1] = drawH0.getI3();
	tmp[2] = drawH0.getI4();
	tmp[3] = drawH0.getI5();
	tmp[4] = drawH0.getI6();
	tmp[5] = drawH0.getI7();
	tmp[6] = drawH0.getI8();
	for (int i=2; i<tmp.length; i++) {
		if (tmp[i] == 0) {tmp[0] = i-1; break;}
		else if (tmp[i]==tmp[1]) {tmp[0] = i-1; break;}
	}
	if (tmp[0]==0) tmp[0] = 6;
	
	DrawHo h = new DrawHo(mode, i1, i2, fixPoi, fpExist, firstPolPoi, anz, ddt, tmp);
	drawHo(g2, h);
}

    /**
     * Ellipse version of tgCiCi: parameters start from R1 and R2, are written back, and give the
     * points through pointFromE.
     */
    private void tgElEl(final TgElEl tgElEl) {
        final Elipse e1 = getElipse(tgElEl.getI1());
        final Elipse e2 = getElipse(tgElEl.getI2());
        final double[] result = TangentUtils.tangentEllEll(e1, e2, tgElEl.getR1(), tgElEl.getR2());
        if (result != null) {
            tgElEl.setR1(result[0]);
            tgElEl.setR2(result[1]);

            final Punkt p1 = ElipseUtils.pointFromE(result[0], e1);
            final Punkt p2 = ElipseUtils.pointFromE(result[1], e2);
            addPunkt(p1);
            addPunkt(p2);

            Gerade g = null;
            try {
                g = GeradeUtils.makeGd1P(p1, p2);
                addGerade(g);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mixed version of tgCiCi: the first parameter is for circle I1, the second for ellipse I2.
     */
    private void tgCiEl(final TgCiEl tgCiEl) {
        final Kreis k1 = getKreis(tgCiEl.getI1());
        final Elipse e2 = getElipse(tgCiEl.getI2());

        final double[] result = TangentUtils.tangentKrEll(k1, e2, tgCiEl.getR1(), tgCiEl.getR2());
        if (result != null) {
            tgCiEl.setR1(result[0]);
            tgCiEl.setR2(result[1]);

            final Punkt p1 = KreisUtils.pointFromK(result[0], k1);
            final Punkt p2 = ElipseUtils.pointFromE(result[1], e2);
            addPunkt(p1);
            addPunkt(p2);

            Gerade g = null;
            try {
                g = GeradeUtils.makeGd1P(p1, p2);
                addGerade(g);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like doDist, with the radius scaled by affinFac[I5].
     */
    private void doDFac(final DoDFac doDFac) {
        Punkt p1 = getPunkt(doDFac.getI3());
        Punkt p2 = getPunkt(doDFac.getI4());
        final double r = PunktUtils.distanceP(p1, p2);
        final Punkt centre = getPunkt(doDFac.getI2()).clone();
        final double radius = affinFac[doDFac.getI5()] * r;
        final Kreis k = new Kreis(centre, radius);
        Gerade g = getGerade(doDFac.getI1()).clone();
        final Punkt p = getPunkt(doDFac.getI2());
        g.setC(-(g.getA() * p.getX() + g.getB() * p.getY())); // parallele Gerade
        final List<Punkt> schnittpunkte = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
        if (schnittpunkte.isEmpty())
            return;

        p1 = schnittpunkte.get(0);
        p2 = schnittpunkte.get(1);
        if (doDFac.isB1())
            p2 = p1.swapPoi(p2);

        if (smartMode && smartCheck(p1, p2)) {
            p2 = p1.swapPoi(p2);
            doDFac.setB1(!doDFac.isB1());
        }

        addPunkt(p1);
        final Gerade lot = GeradeUtils.lot(p1, g);
        p1 = GeradeUtils.sGerGer(g, lot);
        if (PunktUtils.distanceP(p1, p2) < 1e-06) {
            GeradeUtils.checkPoiOnLin(p1, g);
        }
    }

    public static double[] intersecEllEll(final Elipse el0, final Elipse el1, double t0, double t1) {
        final double epsLoc = 1e-07;
        final double maxStep = 1.0;
        final int maxCount = 30;
        final double[] t = new double[2];
        final Punkt dx = new Punkt();
        final Punkt dy = new Punkt();
        Punkt duv = new Punkt();
        double norm_duv = 1.0;
        int count = maxCount;

        // Newton-type iteration: the tangents at the current parameters are intersected, and their
        // line parameters (u, v) are added to t0 and t1. It stops once a step is no longer than
        // 1e-7, and gives null when 30 steps do not get there or when the tangents are parallel.
        while (count > 0 && norm_duv > epsLoc) {
            final Punkt x0 = ElipseUtils.curveValue(el0, t0, dx);
            final Punkt y0 = ElipseUtils.curveValue(el1, t1, dy);
            if (!tangentIntersec(x0, dx, y0, dy, duv))
                return null;

            // restrict step length
            norm_duv = PunktUtils.norm(duv);
            // Steps longer than 1 are cut to length 1 keeping their direction: (3, 4) becomes
            // (0.6, 0.8).
            if (norm_duv > maxStep)
                duv = PunktUtils.mul(duv, maxStep / norm_duv);

            t0 += duv.getX();
            t1 += duv.getY();
            count--;
        }
        if (norm_duv > epsLoc)
            return null;

        t[0] = t0;
        t[1] = t1;
        return t;
    }

    // calculates intersection of two line (x(u) = x0 + u*dx, y(v) = y0 + v*dy)
    // uv are parameters that satisfy x0 + u*dx = y0 + v*dy
    public static boolean tangentIntersec(final Punkt x0, final Punkt dx, final Punkt y0, final Punkt dy,
            final Punkt uv) {
        // Solves x0 + u·dx = y0 + v·dy, the system [dx, −dy](u, v) = y0 − x0, by one Givens
        // rotation that turns dx onto the x axis, then back substitution. It fails when dx is near
        // zero or the lines are nearly parallel. Example: x0 (0, 0), dx (1, 0), y0 (2, 1), dy (0,
        // 1) give u 2 and v −1, both reaching (2, 0).
        final double epsLoc = 1e-14;

        final Punkt bh = PunktUtils.sub(y0, x0);
        double a11 = dx.getX();
        double a12 = -dy.getX();
        double b1 = bh.getX();
        double a21 = dx.getY();
        double a22 = -dy.getY();
        double b2 = bh.getY();
        final double r = Math.sqrt(Utils.sqr(a11) + Utils.sqr(a21));
        if (r < epsLoc)
            return false;
        final double c = a11 / r;
        final double s = a21 / r;
        a11 = r;
        double h = c * a12 + s * a22;
        a22 = -s * a12 + c * a22;
        if (Math.abs(a22) < epsLoc)
            return false;

        a12 = h;
        h = c * b1 + s * b2;
        b2 = -s * b1 + c * b2;
        b1 = h;
        b2 = b2 / a22;
        b1 = (b1 - b2 * a12) / a11;
        uv.setValues(b1, b2);
        return true;
    }

    /**
     * Newton search from R1 and R2; the point on ellipse I1 is added, and nothing when the search
     * gives null.
     */
    private void isElEl(final ISElEl isElEl) {
        final Elipse e1 = getElipse(isElEl.getI1());
        final Elipse e2 = getElipse(isElEl.getI2());
        final double[] result = intersecEllEll(e1, e2, isElEl.getR1(), isElEl.getR2());
        if (result != null) {
            final Punkt p = ElipseUtils.curveValue(e1, result[0]);
            addPunkt(p);
        }
    }

    /**
     * Circle-ellipse version; the point is taken on the circle.
     */
    private void isCiEl(final ISCiEl isCiEl) {
        final Kreis k = getKreis(isCiEl.getI1());
        final Elipse e = getElipse(isCiEl.getI2());
        final double[] result = KreisUtils.intersecCirEll(k, e, isCiEl.getR1(), isCiEl.getR2());
        if (result != null) {
            final Punkt p = KreisUtils.curveValue(k, result[0]);
            addPunkt(p);
        }
    }

    private void isLiEl(final ISLiEl isLiEl) {
        isGKE(3, isLiEl);
    }

    /**
     * Start values I3 and R1 go to the spline search; a null result adds nothing.
     */
    private void isLiSp(final ISLiSp isLiSp) {
        final Gerade g = getGerade(isLiSp.getI1());
        final List<HermSpline> s = getSpline(isLiSp.getI2());
        SplineParam sParam = new SplineParam(isLiSp.getI3(), isLiSp.getR1());
        final Punkt p = HermSpline.intersecLinSpl(g, s, sParam);
        if (p != null)
            addPunkt(p);
    }

    /**
     * The spline versions pass start values for both objects through SplineParam and read the
     * point back from it.
     */
    private void isCiSp(final ISCiSp isCiSp) {
        final Kreis k = getKreis(isCiSp.getI1());
        final List<HermSpline> s = getSpline(isCiSp.getI2());
        SplineParam sParam = new SplineParam(0, isCiSp.getR1());
        sParam.setSecondValues(isCiSp.getI3(), isCiSp.getR2());
        if (HermSpline.intersecCirSpl(k, s, sParam)) {
            final Punkt p = sParam.getP();
            addPunkt(p);
        }
    }

    private void isElSp(final ISElSp isElSp) {
        final Elipse e = getElipse(isElSp.getI1());
        final List<HermSpline> s = getSpline(isElSp.getI2());
        SplineParam sParam = new SplineParam(0, isElSp.getR1());
        sParam.setSecondValues(isElSp.getI3(), isElSp.getR2());
        if (HermSpline.intersecEllSpl(e, s, sParam)) {
            final Punkt p = sParam.getP();
            addPunkt(p);
        }
    }

    private void isSpSp(final ISSpSp isSpSp) {
        final List<HermSpline> s1 = getSpline(isSpSp.getI1());
        final List<HermSpline> s2 = getSpline(isSpSp.getI2());
        SplineParam sParam = new SplineParam(isSpSp.getI3(), isSpSp.getR1());
        sParam.setSecondValues(isSpSp.getI4(), isSpSp.getR2());
        if (HermSpline.intersecSplSpl(s1, s2, sParam)) {
            final Punkt p = sParam.getP();
            addPunkt(p);
        }
    }

    /**
     * Tangent from point I1 to spline I2: the touching point and the line from I1 to it are added,
     * nothing if makeGd1P throws.
     */
    private void tgPoSp(final TgPoSp tgPoSp) {
        final Punkt P = getPunkt(tgPoSp.getI1());
        final List<HermSpline> s = getSpline(tgPoSp.getI2());
        SplineParam sParam = new SplineParam(tgPoSp.getI3(), tgPoSp.getR1());
        final Punkt pTg = HermSpline.tangentPoiSpl(P, s, sParam);
        if (pTg != null) {
            Gerade gTg;
            try {
                gTg = GeradeUtils.makeGd1P(P, pTg);
            } catch (final Exception e) {
                e.printStackTrace();
                return;
            }
            addPunkt(pTg);
            addGerade(gTg);
        }
    }

    /**
     * Copy of line I1 with setC applied to the touching point; both are added.
     */
    private void tgLiSp(final TgLiSp tgLiSp) {
        final Gerade g = getGerade(tgLiSp.getI1());
        final List<HermSpline> s = getSpline(tgLiSp.getI2());
        final SplineParam sParam = new SplineParam(tgLiSp.getI3(), tgLiSp.getR1());
        final Punkt pTg = HermSpline.tangentLinSpl(g, s, sParam);
        if (pTg != null) {
            final Gerade gTg = g.clone();
            gTg.setC(pTg);
            addPunkt(pTg);
            addGerade(gTg);
        }
    }

    /**
     * Adds both touching points, then the line through them.
     */
    private void tgCiSp(final TgCiSp tgCiSp) {
        final Kreis kr = getKreis(tgCiSp.getI1());
        final List<HermSpline> s = getSpline(tgCiSp.getI2());
        final SplineParam sParam = new SplineParam(0, tgCiSp.getR1());
        sParam.setSecondValues(tgCiSp.getI3(), tgCiSp.getR2());
        if (!HermSpline.tangentCirSpl(kr, s, sParam))
            return;

        Gerade gTg;
        try {
            gTg = GeradeUtils.makeGd1P(sParam.getP(), sParam.getP2());
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }
        addPunkt(sParam.getP());
        addPunkt(sParam.getP2());
        addGerade(gTg);
    }

    private void tgElSp(final TgElSp tgElSp) {
        final Elipse el = getElipse(tgElSp.getI1());
        final List<HermSpline> s = getSpline(tgElSp.getI2());
        final SplineParam sParam = new SplineParam(0, tgElSp.getR1());
        sParam.setSecondValues(tgElSp.getI3(), tgElSp.getR2());
        if (!HermSpline.tangentEllSpl(el, s, sParam))
            return;

        Gerade gTg;
        try {
            gTg = GeradeUtils.makeGd1P(sParam.getP(), sParam.getP2());
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }
        addPunkt(sParam.getP());
        addPunkt(sParam.getP2());
        addGerade(gTg);
    }

    private void tgSpSp(final TgSpSp tgSpSp) {
        final List<HermSpline> sp0 = getSpline(tgSpSp.getI1());
        final List<HermSpline> sp1 = getSpline(tgSpSp.getI2());
        final SplineParam sParam = new SplineParam(tgSpSp.getI3(), tgSpSp.getR1());
        sParam.setSecondValues(tgSpSp.getI4(), tgSpSp.getR2());
        if (!HermSpline.tangentSplSpl(sp0, sp1, sParam))
            return;

        Gerade gTg;
        try {
            gTg = GeradeUtils.makeGd1P(sParam.getP(), sParam.getP2());
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }
        addPunkt(sParam.getP());
        addPunkt(sParam.getP2());
        addGerade(gTg);
    }

    /**
     * Divides I1→I2 into I3 equal parts, adding the I3 − 1 inner points in order; example: I3 4
     * adds the points at 1/4, 1/2 and 3/4.
     */
    private void nParts(final NParts nParts) {
        final Punkt p1 = getPunkt(nParts.getI1());
        final Punkt p2 = getPunkt(nParts.getI2());
        for (int l = 1; l < nParts.getI3(); l++) {
            final double h = (double) l / nParts.getI3();
            final double x = p1.getX() + h * (p2.getX() - p1.getX());
            final double y = p1.getY() + h * (p2.getY() - p1.getY());
            addPunkt(new Punkt(x, y));
        }
    }

    /**
     * Line parallel to I1→I2 at signed distance R1: the unit normal is (dy, −dx)/length and the
     * line passes through point I1 moved by −R1 along it. Example: I1 (0, 0), I2 (2, 0) and R1 1
     * give 0·x − y + 1 = 0, the line y = 1.
     */
    private void parPPD(final ParPPD parPPD) {
        final Punkt p1 = getPunkt(parPPD.getI1());
        final Punkt p2 = getPunkt(parPPD.getI2());
        double a = p2.getY() - p1.getY();
        double b = p1.getX() - p2.getX();
        final double h = Math.sqrt(Utils.sqr(a) + Utils.sqr(b));
        a = a / h;
        b = b / h;
        final double c = -(a * (p1.getX() - parPPD.getR1() * a) + b * (p1.getY() - parPPD.getR1() * b));
        final Gerade g = new Gerade();
        g.setA(a);
        g.setB(b);
        g.setC(c);
        g.setClip(0);
        g.setKenn(0);
        addGerade(g);
    }

    /**
     * Starts a new stepping run: hit counts are cleared and mod2Axo takes its start values again.
     */
    public void resetManipulation() {
        anzHitsX = 0;
        anzHitsY = 0;
        ersteManipulation = true;
    }

    /**
     * Both axes must reach the count; an unstepped axis already counts 2.
     */
    public int getAnzHits() {
        return Math.min(anzHitsX, anzHitsY);
    }

    /**
     * Steps R1 and R2 of the first AxoDef within their limits, reversing at each limit, and counts
     * a hit when a value returns to within 0.51 step of its start. Example: start 30, step 5,
     * limits 20 and 40 go 35, 40 (reversed), 35, 30, and the last counts. The replay restarts at
     * the AxoBdy before the AxoDef so its body is set again.
     */
    public void mod2Axo(final double vonX, final double bisX, final double vonY, final double bisY) {
        // find the AxoDef command for parameter manipulation

        int cmdNr = 0;
        AxoDef axoDef = null;
        for (int i = 0; i < cmds.size() && axoDef == null; i++) {
            if (cmds.get(i).getCmdID() == Constants.CMD_DEFAXO) {
                axoDef = (AxoDef) cmds.get(i);
                cmdNr = i + 1;
            }
        }
        if (axoDef == null)
            return;

        // Start values are taken on the first call after resetManipulation, which also clears the
        // hit counters.
        if (ersteManipulation) {
            startX = axoDef.getR1();
            startY = axoDef.getR2();
            ersteManipulation = false;
        }

        if (schrittX != 0) {
            axoDef.setR1(axoDef.getR1() + schrittX);
            if (axoDef.getR1() >= bisX) {
                schrittX = -schrittX;
                axoDef.setR1(bisX);
            } else if (axoDef.getR1() <= vonX) {
                schrittX = -schrittX;
                axoDef.setR1(vonX);
            }
            if (Math.abs(axoDef.getR1() - startX) < 0.51 * Math.abs(schrittX))
                anzHitsX++;
        } else
            anzHitsX = 2;

        if (schrittY != 0) {
            axoDef.setR2(axoDef.getR2() + schrittY);
            if (axoDef.getR2() >= bisY) {
                schrittY = -schrittY;
                axoDef.setR2(bisY);
            } else if (axoDef.getR2() <= vonY) {
                schrittY = -schrittY;
                axoDef.setR2(vonY);
            }
            if (Math.abs(axoDef.getR2() - startY) < 0.51 * Math.abs(schrittY))
                anzHitsY++;
        } else
            anzHitsY = 2;
        // search macro definition start
        while (cmdNr > 1) {
            cmdNr--;
            if (cmds.get(cmdNr - 1).getCmdID() == Constants.CMD_AXOBDY)
                break;
        }
        verarbeiteCmds(cmdNr - 1);
        repaint();
    }

///////////////////////////////////////// SCHRAFFUR//////////////////////////////////
    private void schraffur(final Graphics2D g2, final List<Punkt> objPunkte, final List<Integer> grenzen, double winkel,
            final double len, boolean rand, final boolean ortho) {
        // The crossing pass turns the lines by 90 degrees and does not outline the boundary again.
        schraffurUP(g2, objPunkte, grenzen, winkel, len, rand);
        if (ortho) {
            rand = false;
            winkel += 90.0;
            schraffurUP(g2, objPunkte, grenzen, winkel, len, rand);
        }
    }

    /**
     * Signed distance of p along the normal (a, b), constant along each hatch line.
     */
    private double schraffurDistPG(final Punkt p, final double a, final double b) {
        return a * p.getX() + b * p.getY();
    }

    private Punkt schraffurMakeP(final Strecke st, final double t) {
        final double x = st.getxSt().getX() + t * st.getDx().getX();
        final double y = st.getxSt().getY() + t * st.getDx().getY();
        return new Punkt(x, y);
    }

    /**
     * Hatch lines are the levels t = a·x + b·y between the lowest and highest boundary point.
     * Every edge is stored from its lower to its higher t; each line is cut with the edges whose t
     * range strictly contains it, and the sorted cuts are joined in pairs. Example: square 0..2 at
     * angle 0 with spacing 0.5 gives t = −y from −2 to 0, four intervals and lines at y = 1.5, 1
     * and 0.5.
     */
    private void schraffurUP(final Graphics2D g2, final List<Punkt> objPunkte, final List<Integer> grenzen,
            final double winkel, double len, final boolean rand) {
        // Each entry of grenzen is the last index of one boundary loop, so the last one plus 1 is
        // the total point count.
        final int anz = grenzen.get(grenzen.size() - 1) + 1;
        final double winkelb = Math.PI / 180 * winkel + 1.0e-12;
        double a = Math.sin(winkelb);
        double b = -Math.cos(winkelb);
        double tMin = schraffurDistPG(objPunkte.get(0), a, b);
        double tMax = tMin;
        int iTMin = 0;
        List<Strecke> st = new ArrayList<>();
        List<Double> t = new ArrayList<>();
        List<Double> ts = new ArrayList<>();
        List<Double> th = new ArrayList<>();

        // Berechne die Werte t_s fuer alle Punkte und ermittle t_min, t_max und den
        // Index des Punktes fuer t_min
        t.add(tMin);
        for (int i = 1; i < anz; i++) {
            final double tTemp = schraffurDistPG(objPunkte.get(i), a, b);
            t.add(tTemp);
            if (tTemp < tMin) {
                tMin = tTemp;
                iTMin = i;
            } else if (tTemp > tMax)
                tMax = tTemp;
        }

        Strecke stAct = new Strecke(null, null);
        stAct.setXSt(objPunkte.get(iTMin).clone());
        // Erzeuge Strecken fuer die Randkanten je Randabschnitt
        int i = 0;
        // Edges join consecutive points of each boundary, the last back to that boundary's first;
        // with rand set each edge is also drawn.
        for (int j = 0; j < grenzen.size(); j++) {
            final int anzH = grenzen.get(j);
            final int iBegin = i;
            for (int k = iBegin; k <= anzH; k++) {
                int i1;
                if (i == anzH)
                    i1 = iBegin;
                else
                    i1 = i + 1;
                if (rand)
                    joinP(g2, objPunkte.get(i), objPunkte.get(i1));

                int i2;
                if (t.get(i1) > t.get(i)) {
                    i2 = i1;
                    i1 = i;
                } else
                    i2 = i;
                ts.add(t.get(i2));
                th.add(t.get(i1));

                final Punkt xSt = objPunkte.get(i1).clone();
                final Punkt dx = PunktUtils.sub(objPunkte.get(i2), objPunkte.get(i1));
                st.add(new Strecke(xSt, dx));
                i++;
            }
        }
        t = ts;

        // Erzeugeschraffurlinien innerhalb des Schraffurbereiches
        int num = (int) Math.round((tMax - tMin) / len);

        // Bei weniger als drei Linien wird nicht schraffiert, sonst wird der Abstand
        // der Linien angeglichen
        if (num < 3)
            return;

        // Example: a range of 2.2 with spacing 0.5 rounds to 4 intervals of 0.55.
        len = (tMax - tMin) / num;
        a *= len;
        b *= len;

        // xst und dx fuer stAct
        stAct.setDx(new Punkt(-b, a));
        // stAct starts at the lowest point, moves by (a, b), one spacing along the normal, per
        // line, and runs along (−b, a).
        double tAct = tMin;
        for (i = 0; i < num - 1; i++) {
            tAct = tAct + len;
            stAct.getxSt().setX(stAct.getxSt().x + a);
            stAct.getxSt().setY(stAct.getxSt().y + b);

            // Erzeuge Liste von Schnittpunkten fuer stAct mit allen Randkanten; setzt voraus
            // dass in objPunkte die Randelemente enthalten sind
            int anzS = 1;
            final List<Double> tc = new ArrayList<>();
            for (int j = 0; j < anz; j++)
                if (tAct > th.get(j) && tAct < t.get(j)) {
                    final InterSecResult interSecResult = StreckeUtils.interSec(stAct, st.get(j));
                    if (interSecResult.isInterSec()) {
                        tc.add(interSecResult.getT());
                        anzS++;
                    }
                }
            anzS--;

            int k = anzS - 1;
            Collections.sort(tc);

            for (int j = 0; j < anzS / 2; j++) {
                final int i1 = j + j;
                final Punkt p1 = schraffurMakeP(stAct, tc.get(i1));
                final Punkt p2 = schraffurMakeP(stAct, tc.get(i1 + 1));
                joinP(g2, p1, p2);
            }
        }
    }
/////////////////////////// SPLINEZEICHEN/////////////////////////////////////

    private void drwSpl(final Graphics2D g2, final DrwSpl drwSpl) {
        // I10 layer, I8 colour, I9 thickness, I2 spline number; I6 and I7 are passed one lower, as
        // 0-based values.
        final int layer = drwSpl.getI10();

        if (!checkLayer(layer))
            return;

        line2Type(g2, drwSpl.getI8(), drwSpl.getI9()); // color, thickness
        final List<HermSpline> spline = getSpline(drwSpl.getI2()); // index
        // Start point 0 draws the whole spline.
        final Punkt p1 = drwSpl.getI3() == 0 ? null : getPunkt(drwSpl.getI3()).clone(); // index
        final Punkt p2 = drwSpl.getI3() == 0 ? null : getPunkt(drwSpl.getI4()).clone();

        // Zeichne Splinekurve
        DoDrawSpData doDrawSpData = new DoDrawSpData(drwSpl.getI1(), spline, p1, p2, drwSpl.getI3(), drwSpl.getI4(),
                drwSpl.getR1(), drwSpl.getI5(), drwSpl.getI6() - 1, drwSpl.getI7() - 1, drwSpl.getR2(), drwSpl.getR3(),
                drwSpl.getI9());
        List<Path> ctrlP = SplineDrawService.doDrawSp(doDrawSpData);
        drawGeneralPath(g2, ctrlP);
    }

}
