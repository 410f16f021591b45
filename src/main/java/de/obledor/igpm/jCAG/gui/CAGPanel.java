package de.obledor.igpm.jCAG.gui;

import de.obledor.igpm.jCAG.cag.DtaContainer;
import de.obledor.igpm.jCAG.cag.commands.AxoAbb;
import de.obledor.igpm.jCAG.cag.commands.AxoBdy;
import de.obledor.igpm.jCAG.cag.commands.AxoDef;
import de.obledor.igpm.jCAG.cag.commands.AxoDefResult;
import de.obledor.igpm.jCAG.cag.commands.CoQuad;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.CommandIA2I;
import de.obledor.igpm.jCAG.cag.commands.CommandIIIA2I;
import de.obledor.igpm.jCAG.cag.commands.CommandIIR;
import de.obledor.igpm.jCAG.cag.commands.CommandIRR;
import de.obledor.igpm.jCAG.cag.commands.Cover;
import de.obledor.igpm.jCAG.cag.commands.DefCir;
import de.obledor.igpm.jCAG.cag.commands.DefCiv;
import de.obledor.igpm.jCAG.cag.commands.DefEl5;
import de.obledor.igpm.jCAG.cag.commands.DefElQ;
import de.obledor.igpm.jCAG.cag.commands.DefEll;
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
import de.obledor.igpm.jCAG.cag.commands.ISElEl;
import de.obledor.igpm.jCAG.cag.commands.ISLC_S;
import de.obledor.igpm.jCAG.cag.commands.ISLE_S;
import de.obledor.igpm.jCAG.cag.commands.ISLiCi;
import de.obledor.igpm.jCAG.cag.commands.ISLiEl;
import de.obledor.igpm.jCAG.cag.commands.ISLiLi;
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
import de.obledor.igpm.jCAG.cag.commands.SScale;
import de.obledor.igpm.jCAG.cag.commands.Script;
import de.obledor.igpm.jCAG.cag.commands.TgCiCi;
import de.obledor.igpm.jCAG.cag.commands.TgCiEl;
import de.obledor.igpm.jCAG.cag.commands.TgElEl;
import de.obledor.igpm.jCAG.cag.commands.TgLiCi;
import de.obledor.igpm.jCAG.cag.commands.TgLiEl;
import de.obledor.igpm.jCAG.cag.commands.TgPoCi;
import de.obledor.igpm.jCAG.cag.commands.TgPoEl;
import de.obledor.igpm.jCAG.cag.commands.TransF;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
	private List<Command> cmds;
	private List<Punkt> punkte = new ArrayList<Punkt>();
	private List<Gerade> geraden = new ArrayList<Gerade>();
	private List<Kreis> kreise = new ArrayList<Kreis>();
	private List<Elipse> elipsen = new ArrayList<Elipse>();
	private List<List<HermSpline>> splines = new ArrayList<List<HermSpline>>();
	private int cmdNr = 0;

	private int anzPunkte;
	private int anzGeraden;
	private int anzKreise;
	private int anzEllipsen;

	private int schraffCol = 1;
	private List<PolyType> polyLines = new ArrayList<PolyType>();
	private boolean vorlageGlb = true;
	private boolean smartMode = false;
	private int layerGlb = 0;
	/**
	 * geometric  settings
	 */
	private double offsetX = 0.0;
	private double offsetY = 0.0;
	private double minX = 0;
	private double minY = 0;
	private double maxX = 0.0;
	private double maxY = 0.0;
	private double zoom = 1.;

	private double schrittX = 0.;
	private double schrittY = 0.;
	private double startX = 0.;
	private double startY = 0.;
	private int anzHitsX = 0;
	private int anzHitsY = 0;

	private boolean ersteManipulation = true;
	private int lastDrawPos = 0;
	private boolean updateLastDraw;
	private double ceps = 2e-3;
	private boolean modAffOn = true;
	private boolean dontPaint = false;
	private DisplayInfo displayInfo = null;

	private enum KindBildEb {
		BEB_NORMAL, BEB_HORIZ, BEB_AUFRISS, BEB_VERTICAL, BEB_AUFSPEZ, BEB_NORSPEZ

	};

	private static final int[] THICKNESS = { 1, 2, 4, 7 };

	// colNumbers
	private static final Color[] COLORS_PENS = { new Color(255, 255, 255), new Color(0, 0, 0), new Color(255, 0, 0),
			new Color(0, 240, 0), new Color(0, 0, 255), new Color(255, 0, 255), new Color(255, 255, 0),
			new Color(0, 255, 255), new Color(208, 208, 208), new Color(160, 0, 0), new Color(0, 160, 0),
			new Color(0, 0, 160), new Color(128, 128, 128), new Color(184, 0, 184), new Color(255, 128, 0),
			new Color(128, 192, 255), new Color(224, 224, 224) };
	/**
	 * Grey ramp of 17 steps from 64 to 240 in steps of 11, since 64 + 16 * 11 = 240.
	 */
	private static final Color[] COLORS_GCOVS = { new Color(64, 64, 64), new Color(75, 75, 75), new Color(86, 86, 86),
			new Color(97, 97, 97), new Color(108, 108, 108), new Color(119, 119, 119), new Color(130, 130, 130),
			new Color(141, 141, 141), new Color(152, 152, 152), new Color(163, 163, 163), new Color(174, 174, 174),
			new Color(185, 185, 185), new Color(196, 196, 196), new Color(207, 207, 207), new Color(218, 218, 218),
			new Color(229, 229, 229), new Color(240, 240, 240) };
	private static final Color[] COLORS_CCOVS = { new Color(255, 255, 255), new Color(160, 160, 160),
			new Color(255, 160, 160), new Color(160, 255, 160), new Color(160, 160, 255), new Color(255, 255, 160),
			new Color(160, 255, 255), new Color(255, 160, 255), new Color(216, 216, 216), new Color(255, 192, 128),
			new Color(216, 255, 216), new Color(216, 216, 255), new Color(255, 255, 216), new Color(216, 255, 255),
			new Color(255, 216, 255), new Color(80, 160, 160), new Color(240, 240, 240) };

	private double[] affinFac = {0,0,0,0,0};


	/**
	 * cmds is still null here, so the default command set is replayed.
	 */
	CAGPanel() {
		setFocusable(true);
		verarbeiteCmds();
	}

	/**
	 * The flag lets the next paint advance lastDrawPos to the following stop point.
	 */
	public void continueDraw() {
		validate();
		updateLastDraw = true;
		repaint();
	}

	public void drawAll() {
		// Once lastDrawPos equals the list size, no info command lies past it, so the next paint
		// draws everything.
		lastDrawPos = cmds.size();
		logger.debug("DrawAll");
	}

	public boolean isDrawFinished() {
		return lastDrawPos >= cmds.size();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Set only while verarbeiteCmds rebuilds the geometry.
		if (dontPaint) {
			return;
		}
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(Color.white);
		g2.fillRect(0, 0, getWidth(), getHeight());
		drawCmds(g2);
		// Drawn after the commands so it stays on top.
		drawDisplayInfo(g2);
	}

	private void drawGrid(Graphics2D g2) {
		g2.setColor(Color.lightGray);
		float[] dash = { 4.0f, 6.0f };
		BasicStroke stroke = new BasicStroke(0.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, dash, 0);
		Stroke oldStroke = g2.getStroke();
		g2.setStroke(stroke);
		int x = 0;
		int y = 0;
		int i;
		// With zoom 0 every computed x and y would stay 0 and the loops below would never end.
		if (zoom == 0.) {
			return;
		}
		i = 0;
		while (x < getWidth()) {
			// One line per model unit, shifted so model 0 sits at offsetX * zoom. The last line
			// may fall at or past the edge, because the test uses the previous x.
			x = (int) (offsetX * zoom + i * zoom);
			g2.drawLine(x, 0, x, getHeight());
			i++;
		}
		i = 0;
		while (y < getHeight()) {
			y = (int) (offsetY * zoom + i * zoom);
			// Model y grows upward, so it is mirrored against the panel height.
			g2.drawLine(0, getHeight() - y, getWidth(), getHeight() - y);
			i++;
		}
		g2.setStroke(oldStroke);
	}

	/**
	 * Null lists leave the current ones in place. Non-null lists are assigned by reference, so the
	 * panel works on the container's own list objects.
	 */
	public void setInitValues(DtaContainer dtaContainer) {
		if (dtaContainer == null) {
			return;
		}

		if (dtaContainer.getPunkte() != null) {
			punkte = dtaContainer.getPunkte();
		}
		if (dtaContainer.getGerade() != null) {
			geraden = dtaContainer.getGerade();
		}
		if (dtaContainer.getKreise() != null) {
			kreise = dtaContainer.getKreise();
		}
		if (dtaContainer.getEllipsen() != null) {
			elipsen = dtaContainer.getEllipsen();
		}
	}

	private void verarbeiteCmds() {
		verarbeiteCmds(0);
		// Restarts step-wise drawing at the first info command.
		lastDrawPos = 0;
	}

	/**
	 * Re-replays the command list starting at fromPosition. Geometry lists are expected to be
	 * ordered by their command number, since each count stops at the first entry whose command
	 * lies past fromPosition.
	 */
	private void verarbeiteCmds(int fromPosition) {
		// Blocks paintComponent while the lists are rebuilt, so no frame is drawn from
		// half-replayed geometry.
		dontPaint = true;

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

		// Only reached with no command list yet, as from the constructor. It builds a default
		// sheet: a scale, four corner points and two lines from point 1 to points 2 and 3
		// (1-based).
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
		AxoBdy axoBdy = null;
		AxoDefResult axoDefResult = null;
		// Counted before each command runs, so the first command replayed gets number fromPosition
		// + 1.
		cmdNr = fromPosition;
		for (int i = fromPosition; i < cmds.size(); i++) {
			Command cmd = cmds.get(i);
			cmdNr++;
			switch (cmd.getCmdID()) {
			case 1: {
				final DefPos defPos = (DefPos) cmd;
				x = defPos.getR1();
				y = defPos.getR2();
				this.addPunkt(new Punkt(x, y));

				break;
			}
			case 2:
			case 4: {
				// Ids 2 and 4 are both cast to DefPoi, so any command reporting id 4 must be a
				// DefPoi instance.
				final CommandIRR cmdIRR = (DefPoi) cmd;
				defPo1(cmdIRR);
				break;
			}
			case 3:
				defPoR((DefPoR) cmd);
				break;
			case 5:
				defPoC((DefPoc) cmd);
				break;
			case 6:
				defPonE((DefPonE) cmd);
				break;
			case 11: {
				final DefLin defLin = (DefLin) cmd;
				defLi1(defLin);
				break;
			}
			case 12:
			case 13:
				defLia((CommandIIR) cmd);
				break;
			case 21:
				defCi1((DefCir) cmd);
				break;
			case 22:
				defCir((DefCiv) cmd);
				break;
			case 31:
				defEll((DefEll) cmd);
				break;
			case 32:
				defElQ((DefElQ) cmd);
				break;
			case 33:
				defEl5((DefEl5) cmd);
				break;
			case 41:
				defSpl((CommandIA2I) cmd);
				break;
			case 65:
				transF((TransF) cmd);
				break;
			case 87:
				// Only remembered here; the following 88 and 89 commands use the most recent
				// AxoBdy, which stays null if none came before.
				axoBdy = (AxoBdy) cmd;
				break;
			case 88: {
				final AxoDef axoDef = (AxoDef) cmd;
				// A failure is printed and replay goes on, leaving axoDefResult at its previous
				// value, which is null for the first 88.
				try {
					axoDefResult = axoDef(axoBdy, axoDef);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			case 89:
				axoAbb((AxoAbb) cmd, axoBdy, axoDefResult);
				break;
			case 101:
				final MidPoi midPoi = (MidPoi) cmd;
				midPoi(midPoi);
				break;
			case 102:
				final OrthOp orthOp = (OrthOp) cmd;
				orthOp(orthOp);
				break;
			case 103:
				final ParaPo paraPo = (ParaPo) cmd;
				paraPo(paraPo);
				break;
			case 104:
				doDist((DoDist) cmd);
				break;
			case 105:
				parPPD((ParPPD) cmd);
				break;
			case 106:
				doDstR((DoDstV) cmd);
				break;
			case 107:
				doDFac((DoDFac) cmd);
				break;
			case 108:
				devide((Devide) cmd);
				break;
			case 109:
				nParts((NParts) cmd);
				break;
			case 111:
				elAxis((ElAxis) cmd);
				break;
			case 121:
				iSLiLi((ISLiLi) cmd);
				break;
			case 122:
				final ISLiCi isLiCi = (ISLiCi) cmd;
				isLiCi(isLiCi);
				break;
			case 123:
				isLiEl((ISLiEl) cmd);
				break;
			case 128:
				final ISLC_S isLC_S = (ISLC_S) cmd;
				isLC_S(isLC_S);
				break;
			case 129:
				isLE_S((ISLE_S) cmd);
				break;
			case 131:
				final ISCiCi isCiCi = (ISCiCi) cmd;
				isCiCi(isCiCi);
				break;
			case 132:
				isCiEl((ISCiEl) cmd);
				break;
			case 138:
				isCC_A((ISCC_A) cmd);
				break;
			case 139:
				isCC_S((ISCC_S) cmd);
				break;
			case 141:
				isElEl((ISElEl) cmd);
				break;
			case 161:
				tgPoCi((TgPoCi) cmd);
				break;
			case 162:
				tgPoEl((TgPoEl) cmd);
				break;
			case 164:
				tgLiCi((TgLiCi) cmd);
				break;
			case 165:
				tgLiEl((TgLiEl) cmd);
				break;
			case 167:
				tgCiCi((TgCiCi) cmd);
				break;
			case 168:
				tgCiEl((TgCiEl) cmd);
				break;
			case 170:
				tgElEl((TgElEl) cmd);
				break;
			case 184:
			case 185:
			case 201:
			case 211:
			case 217:
			case 218:
			case 219:
			case 221:
			case 231:
			case 238:
			case 239:
			case 241:
			case 247:
			case 248:
			case 249:
			case 251:
				// Drawing-only commands add no geometry; drawCmds paints them.
				break;
			case 199:
				final SScale sScale = (SScale) cmd;
				minX = sScale.getR1();
				maxX = sScale.getR2();
				minY = sScale.getR3();
				maxY = sScale.getR4();
				// Offsets shift the sheet so minX and minY land at the left and bottom edges. The
				// default scale gives 0.9 for both.
				offsetX = Math.abs(minX);
				offsetY = Math.abs(minY);
				break;
			default:
				// Unknown ids are logged and skipped, so replay never stops at them.
				logger.error("No interpretation defind for "+cmd.toString());
			}

		}

		dontPaint = false;
		smartMode = true;
	}

	private void drawCmds(Graphics2D g2) {

		// Takes the smaller of the two axis scales so the whole sheet fits without distortion.
		// With an 800x600 panel and the default scale: 800 / 28.8 ≈ 27.8 and 600 / 20.8 ≈ 28.8, so
		// zoom is ≈ 27.8.
		zoom = getWidth() / (offsetX + maxX);
		double zoomY = getHeight() / (offsetY + maxY);
		if (zoomY < zoom) {
			zoom = zoomY;
		}

		// Fills from ids 247 and 248 get their own pass first, so every line drawn later lies
		// above them.
		for (Command cmd : cmds) {
			if (cmd.getCmdID() == 248) {
				coQuad(g2, (CoQuad) cmd);
			}
			if (cmd.getCmdID() == 247) {
				cover2(g2, (CommandIIIA2I) cmd);
			}
		}

		int drawPos = 0;
		for (Command cmd : cmds) {
			drawPos++;
			switch (cmd.getCmdID()) {
			// Info commands act as stop points. Drawing halts at the first one past lastDrawPos,
			// or at the first one at all while lastDrawPos is 0. With updateLastDraw set, the stop
			// moves here, so each continueDraw advances to the next info command.
			case (184): {
				if ((lastDrawPos == 0 || lastDrawPos < drawPos)) {
					infor2(g2, (Infor2) cmd);
					if (updateLastDraw) {
						lastDrawPos = drawPos;
						updateLastDraw = false;
					}
					// Returning skips the rest of the list and the stroke reset below.
					return;
				}
				break;
			}
			case (201): {
				markPo(g2, (MarkPo) cmd);
				break;
			}
			case (211): {
				joinPo(g2, (JoinPo) cmd);
				break;
			}
			case (217): {
				drwMHo(g2, (DrawMHo) cmd);
				break;
			}
			case (218): {
				drawHo(g2, (DrawHo) cmd);
				break;
			}
			case (219): {
				drawH0(g2, (DrawH0) cmd);
				break;
			}
			case (221): {
				drawCi(g2, (DrawCi) cmd);
				break;
			}
			case (231): {
				drawEl(g2, (DrawEl) cmd);
				break;
			}
			case (238): {
				polyL2(g2, (PolyL2) cmd);
				break;
			}
			case (239): {
				polyLi(g2, (PolyLi) cmd);
				break;
			}
			case (241): {
				drwSpl(g2, (DrwSpl) cmd);
				break;
			}
			case (249): {
				cover(g2, (Cover) cmd);
				break;
			}
			case (251): {
				script(g2, (Script) cmd);
				break;
			}
			}
		}
		// No stop point was hit, so the position moves to the end of the list and isDrawFinished
		// becomes true.
		if (updateLastDraw) {
			lastDrawPos = drawPos;
			updateLastDraw = false;
		}
		g2.setColor(Color.MAGENTA);
		g2.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	}

	/**
	 * Writes points, lines and ellipses with 1-based numbers to test.dat in the working directory,
	 * replacing any earlier file. String.format follows the default locale, so the decimal
	 * separator depends on it. An IOException is only printed.
	 */
	public void writeData() {
		try {
			FileWriter fw = new FileWriter("test.dat");
			BufferedWriter bw = new BufferedWriter(fw);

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
			bw.close();
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
