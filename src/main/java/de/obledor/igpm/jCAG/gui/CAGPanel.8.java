package de.obledor.igpm.jCAG.gui;
import de.obledor.igpm.jCAG.cag.commands.AxoDef;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.DoDFac;
import de.obledor.igpm.jCAG.cag.commands.DrwSpl;
import de.obledor.igpm.jCAG.cag.commands.ISCiEl;
import de.obledor.igpm.jCAG.cag.commands.ISCiSp;
import de.obledor.igpm.jCAG.cag.commands.ISElEl;
import de.obledor.igpm.jCAG.cag.commands.ISElSp;
import de.obledor.igpm.jCAG.cag.commands.ISLiEl;
import de.obledor.igpm.jCAG.cag.commands.ISLiSp;
import de.obledor.igpm.jCAG.cag.commands.ISSpSp;
import de.obledor.igpm.jCAG.cag.commands.NParts;
import de.obledor.igpm.jCAG.cag.commands.ParPPD;
import de.obledor.igpm.jCAG.cag.commands.TgCiEl;
import de.obledor.igpm.jCAG.cag.commands.TgCiSp;
import de.obledor.igpm.jCAG.cag.commands.TgElEl;
import de.obledor.igpm.jCAG.cag.commands.TgElSp;
import de.obledor.igpm.jCAG.cag.commands.TgLiSp;
import de.obledor.igpm.jCAG.cag.commands.TgPoSp;
import de.obledor.igpm.jCAG.cag.commands.TgSpSp;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

/**
 * Panel that evaluates the command list cmds and draws the result. splines holds each spline as a
 * list of HermSpline pieces, addressed by the index given in a command.
 */
public class CAGPanel extends JPanel {

    /**
     * Indexed by the I5 value of DoDFac commands.
     */
    private double[] affinFac = {0.0, 0.0, 0.0, 0.0, 0.0};
    private double minX = 0.0;
    private double minY = 0.0;
    private double maxX = 0.0;
    private double maxY = 0.0;
    /**
     * Step applied to the AxoDef parameters on each mod2Axo call; 0 leaves that axis fixed.
     */
    private double schrittX = 0.0;
    private double schrittY = 0.0;
    private double startX = 0.0;
    private double startY = 0.0;
    private int anzHitsX = 0;
    private int anzHitsY = 0;
    private boolean ersteManipulation = true;
    private List<Command> cmds;
    private List<List<HermSpline>> splines = new ArrayList<>();

    private boolean smartMode = false;

    private void tgElEl(final TgElEl tgElEl) {
        final Elipse e1 = getElipse(tgElEl.getI1());
        final Elipse e2 = getElipse(tgElEl.getI2());
        final double[] result = TangentUtils.tangentEllEll(e1, e2, tgElEl.getR1(), tgElEl.getR2());
        if (result != null) {
            // The solved parameters are written back into the command, so the next run starts its
            // search from them. On null, the command and the drawing stay unchanged.
            tgElEl.setR1(result[0]);
            tgElEl.setR2(result[1]);

            final Punkt p1 = ElipseUtils.pointFromE(result[0], e1);
            final Punkt p2 = ElipseUtils.pointFromE(result[1], e2);
            // Both contact points are added even when the line through them cannot be built.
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

    private void tgCiEl(final TgCiEl tgCiEl) {
        final Kreis k1 = getKreis(tgCiEl.getI1());
        final Elipse e2 = getElipse(tgCiEl.getI2());

        final double[] result = TangentUtils.tangentKrEll(k1, e2, tgCiEl.getR1(), tgCiEl.getR2());
        if (result != null) {
            // As in tgElEl, the solved parameters become the next starting values.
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

    private void doDFac(final DoDFac doDFac) {
        Punkt p1 = getPunkt(doDFac.getI3());
        Punkt p2 = getPunkt(doDFac.getI4());
        final double r = PunktUtils.distanceP(p1, p2);
        final Punkt centre = getPunkt(doDFac.getI2()).clone();
        // Circle around point I2 with radius affinFac[I5] times |I3 I4|, so I5 must lie in 0..4. A
        // factor of 0.5 and a distance of 6 give radius 3.
        final double radius = affinFac[doDFac.getI5()] * r;
        final Kreis k = new Kreis(centre, radius);
        Gerade g = getGerade(doDFac.getI1()).clone();
        final Punkt p = getPunkt(doDFac.getI2());
        // Shifts line I1 through point I2 and keeps its direction: with a·x + b·y + c = 0, this c
        // makes p satisfy the equation.
        g.setC(-(g.getA() * p.getX() + g.getB() * p.getY())); // parallele Gerade
        final List<Punkt> schnittpunkte = GeradeUtils.sGerKr(g, k, minX, maxX, minY, maxY);
        if (schnittpunkte.isEmpty())
            return;

        // A non-empty result is read as two points; B1 records which of them becomes p1.
        p1 = schnittpunkte.get(0);
        p2 = schnittpunkte.get(1);
        if (doDFac.isB1())
            p2 = p1.swapPoi(p2);

        // Toggling B1 stores the smart-mode flip in the command, so the next run starts from it.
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
        // 1e-7, and gives null after 30 steps or when the tangents are parallel.
        while (count > 0 && norm_duv > epsLoc) {
            final Punkt x0 = ElipseUtils.curveValue(el0, t0, dx);
            final Punkt y0 = ElipseUtils.curveValue(el1, t1, dy);
            if (!tangentIntersec(x0, dx, y0, dy, duv))
                return null;

            // restrict step length
            norm_duv = PunktUtils.norm(duv);
            if (norm_duv > maxStep)
                duv = PunktUtils.mul(duv, maxStep / norm_duv);

            t0 += duv.getX();
            t1 += duv.getY();
            count--;
        }
        if (count < 1)
            return null;

        t[0] = t0;
        t[1] = t1;
        return t;
    }

    // calculates intersection of two line (x(u) = x0 + u*dx, y(v) = y0 + v*dy)
    // uv are parameters that satisfy x0 + u*dx = y0 + v*dy
    public static boolean tangentIntersec(final Punkt x0, final Punkt dx, final Punkt y0, final Punkt dy,
            final Punkt uv) {
        // Solves [dx, -dy]·(u, v) = y0 - x0 with one Givens rotation that zeroes the lower entry
        // of the first column, then back-substitutes. It returns false when dx is shorter than
        // 1e-14 or when the rotated a22 falls below that, which happens when the two directions
        // are parallel; uv is left unchanged in both cases.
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

    private void isElEl(final ISElEl isElEl) {
        final Elipse e1 = getElipse(isElEl.getI1());
        final Elipse e2 = getElipse(isElEl.getI2());
        final double[] result = intersecEllEll(e1, e2, isElEl.getR1(), isElEl.getR2());
        if (result != null) {
            final Punkt p = ElipseUtils.curveValue(e1, result[0]);
            addPunkt(p);
        }
    }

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
        isgke(3, isLiEl);
    }

    private void isLiSp(final ISLiSp isLiSp) {
        final Gerade g = getGerade(isLiSp.getI1());
        // Spline indices come from the command; an index outside splines throws
        // IndexOutOfBoundsException.
        final List<HermSpline> s = splines.get(isLiSp.getI2());
        SplineParam sParam = new SplineParam(isLiSp.getI3(), isLiSp.getR1());
        final Punkt p = HermSpline.intersecLinSpl(g, s, sParam);
        if (p != null)
            addPunkt(p);
    }

    private void isCiSp(final ISCiSp isCiSp) {
        final Kreis k = getKreis(isCiSp.getI1());
        final List<HermSpline> s = splines.get(isCiSp.getI2());
        SplineParam sParam = new SplineParam(0, isCiSp.getR1());
        sParam.setSecondValues(isCiSp.getI3(), isCiSp.getR2());
        if (HermSpline.intersecCirSpl(k, s, sParam)) {
            final Punkt p = sParam.getP();
            addPunkt(p);
        }
    }

    private void isElSp(final ISElSp isElSp) {
        final Elipse e = getElipse(isElSp.getI1());
        final List<HermSpline> s = splines.get(isElSp.getI2());
        SplineParam sParam = new SplineParam(0, isElSp.getR1());
        sParam.setSecondValues(isElSp.getI3(), isElSp.getR2());
        if (HermSpline.intersecEllSpl(e, s, sParam)) {
            final Punkt p = sParam.getP();
            addPunkt(p);
        }
    }

    private void isSpSp(final ISSpSp isSpSp) {
        final List<HermSpline> s1 = splines.get(isSpSp.getI1());
        final List<HermSpline> s2 = splines.get(isSpSp.getI2());
        SplineParam sParam = new SplineParam(isSpSp.getI3(), isSpSp.getR1());
        sParam.setSecondValues(isSpSp.getI4(), isSpSp.getR2());
        if (HermSpline.intersecSplSpl(s1, s2, sParam)) {
            final Punkt p = sParam.getP();
            addPunkt(p);
        }
    }

    private void tgPoSp(final TgPoSp tgPoSp) {
        final Punkt P = getPunkt(tgPoSp.getI1());
        final List<HermSpline> s = splines.get(tgPoSp.getI2());
        SplineParam sParam = new SplineParam(tgPoSp.getI3(), tgPoSp.getR1());
        final Punkt pTg = HermSpline.tangentPoiSpl(P, s, sParam);
        if (pTg != null) {
            Gerade gTg;
            try {
                // The line is built before anything is added, so a failure adds neither point nor
                // line.
                gTg = GeradeUtils.makeGd1P(P, pTg);
            } catch (final Exception e) {
                e.printStackTrace();
                return;
            }
            addPunkt(pTg);
            addGerade(gTg);
        }
    }

    private void tgLiSp(final TgLiSp tgLiSp) {
        final Gerade g = getGerade(tgLiSp.getI1());
        final List<HermSpline> s = splines.get(tgLiSp.getI2());
        final SplineParam sParam = new SplineParam(tgLiSp.getI3(), tgLiSp.getR1());
        final Punkt pTg = HermSpline.tangentLinSpl(g, s, sParam);
        if (pTg != null) {
            // The copy keeps a and b of g, so the tangent runs parallel to g; C is then taken from
            // the tangent point.
            final Gerade gTg = g.clone();
            gTg.setC(pTg);
            addPunkt(pTg);
            addGerade(gTg);
        }
    }

    private void tgCiSp(final TgCiSp tgCiSp) {
        final Kreis kr = getKreis(tgCiSp.getI1());
        final List<HermSpline> s = splines.get(tgCiSp.getI2());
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
        final List<HermSpline> s = splines.get(tgElSp.getI2());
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
        final List<HermSpline> sp0 = splines.get(tgSpSp.getI1());
        final List<HermSpline> sp1 = splines.get(tgSpSp.getI2());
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

    private void nParts(final NParts nParts) {
        final Punkt p1 = getPunkt(nParts.getI1());
        final Punkt p2 = getPunkt(nParts.getI2());
        // Adds I3 - 1 evenly spaced inner points; I3 = 4 gives h = 0.25, 0.5 and 0.75. An I3 of 1
        // or less adds none. The cast keeps l / I3 from being integer division.
        for (int l = 1; l < nParts.getI3(); l++) {
            final double h = (double) l / nParts.getI3();
            final double x = p1.getX() + h * (p2.getX() - p1.getX());
            final double y = p1.getY() + h * (p2.getY() - p1.getY());
            addPunkt(new Punkt(x, y));
        }
    }

    private void parPPD(final ParPPD parPPD) {
        final Punkt p1 = getPunkt(parPPD.getI1());
        final Punkt p2 = getPunkt(parPPD.getI2());
        // (a, b) is a normal of the line p1 p2; p1 and p2 must differ, or h is 0.
        double a = p2.getY() - p1.getY();
        double b = p1.getX() - p2.getX();
        final double h = Math.sqrt(Utils.sqr(a) + Utils.sqr(b));
        a = a / h;
        b = b / h;
        // c puts the line through p1 - R1·(a, b), parallel to p1 p2 at distance R1. With p1 = (0,
        // 0) and p2 = (1, 0), a = 0, b = -1 and c = R1, so the line is y = R1.
        final double c = -(a * (p1.getX() - parPPD.getR1() * a) + b * (p1.getY() - parPPD.getR1() * b));
        final Gerade g = new Gerade();
        g.setA(a);
        g.setB(b);
        g.setC(c);
        g.setClip(0);
        g.setKenn(0);
        addGerade(g);
    }

    public void resetManipulation() {
        anzHitsX = 0;
        anzHitsY = 0;
        ersteManipulation = false;
    }

    /**
     * Both axes must have returned to their start; the smaller count wins.
     */
    public int getAnzHits() {
        return Math.min(anzHitsX, anzHitsY);
    }

    public void mod2Axo(final double vonX, final double bisX, final double vonY, final double bisY) {
        // find the AxoDef command for parameter manipulation

        int cmdNr = 0;
        AxoDef axoDef = null;
        // Only the first command with ID 88 is used; cmdNr is its 1-based position. Without one,
        // nothing changes and nothing is repainted.
        for (int i = 0; i < cmds.size() && axoDef == null; i++) {
            if (cmds.get(i).getCmdID() == 88) {
                axoDef = (AxoDef) cmds.get(i);
                cmdNr = i + 1;
            }
        }
        if (axoDef == null)
            return;

        // Start values are taken on the first call only; resetManipulation clears the hit counters
        // but keeps the recorded start.
        if (ersteManipulation) {
            startX = axoDef.getR1();
            startY = axoDef.getR2();
            ersteManipulation = false;
        }

        // R1 moves by schrittX per call and bounces between vonX and bisX: on reaching a bound it
        // is clamped there and the step changes sign. A step of 0 sets the count to 2, so that
        // axis never holds back getAnzHits.
        if (schrittX != 0) {
            axoDef.setR1(axoDef.getR1() + schrittX);
            if (axoDef.getR1() >= bisX) {
                schrittX = -schrittX;
                axoDef.setR1(bisX);
            } else if (axoDef.getR1() <= vonX) {
                schrittX = -schrittX;
                axoDef.setR1(vonX);
            }
            // A hit counts whenever R1 comes back within 0.51 steps of its start. With start 1.0
            // and step 0.25, 1.0 counts and 1.25 does not, since 0.25 is more than 0.1275.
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
            if (cmds.get(cmdNr - 1).getCmdID() == 87)
                break;
        }
        verarbeiteCmds(cmdNr - 1);
        repaint();
    }

///////////////////////////////////////// SCHRAFFUR//////////////////////////////////
    private void schraffur(final Graphics2D g2, final List<Punkt> objPunkte, final List<Integer> grenzen, double winkel,
            final double len, boolean rand, final boolean ortho) {
        schraffurUP(g2, objPunkte, grenzen, winkel, len, rand);
        // The second pass is turned by 90 degrees and never redraws the border, which the first
        // pass drew when rand was set.
        if (ortho) {
            rand = false;
            winkel += 90.0;
            schraffurUP(g2, objPunkte, grenzen, winkel, len, rand);
        }
    }

    private double schraffurDistPG(final Punkt p, final double a, final double b) {
        return a * p.getX() + b * p.getY();
    }

    private Punkt schraffurMakeP(final Strecke st, final double t) {
        final double x = st.getxSt().getX() + t * st.getDx().getX();
        final double y = st.getxSt().getY() + t * st.getDx().getY();
        return new Punkt(x, y);
    }

    private void schraffurUP(final Graphics2D g2, final List<Punkt> objPunkte, final List<Integer> grenzen,
            final double winkel, double len, final boolean rand) {
        // Each entry of grenzen ends one boundary loop; the last one is the total point count.
        final int anz = grenzen.get(grenzen.size() - 1);
        // Degrees to radians (π/180). (a, b) = (sin, -cos) is a unit normal of the hatch
        // direction, and t = a·x + b·y orders points across the hatch lines.
        final double winkelb = 0.017453292519943295 * winkel + 1.0e-12;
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
        for (int j = 0; j < grenzen.size(); j++) {
            final int anzH = grenzen.get(j);
            final int iBegin = i;
            for (int k = iBegin; k < anzH; k++) {
                int i1;
                if (i == anzH)
                    i1 = iBegin;
                else
                    i1 = i;
                if (rand)
                    joinP(g2, objPunkte.get(i), objPunkte.get(i1));

                int i2;
                // Each edge is oriented so that i1 has the smaller t; ts collects the upper and th
                // the lower t of every edge.
                if (t.get(i1) > t.get(i)) {
                    i2 = i1;
                    i1 = i;
                } else
                    i2 = i;
                ts.add(t.get(i2));
                th.add(t.get(i1));

                final Punkt xSt = objPunkte.get(i1).clone();
                final Punkt dx = objPunkte.get(i2).clone();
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

        // The spacing is stretched so that num spacings fill the range exactly: a range of 10 and
        // len 3 give num 3 and spacing 10/3. Scaling (a, b) by it moves the scan line one spacing
        // per step.
        len = (tMax - tMin) / num;
        a *= len;
        b *= len;

        // xst und dx fuer stAct
        stAct.setDx(new Punkt(-b, a));
        double tAct = tMin;
        for (i = 0; i < num - 1; i++) {
            tAct = tAct + len;
            stAct.getxSt().setX(stAct.getxSt().x + a);
            stAct.getxSt().setY(stAct.getxSt().y + b);

            // Erzeuge Liste von Schnittpunkten fuer stAct mit allen Randkanten; setzt voraus
            // dass in objPunkte die Randelemente enthalten sind
            int anzS = 1;
            for (int j = 0; j < anz; j++)
                if (tAct > th.get(j) && tAct < t.get(j)) {
                    final InterSecResult interSecResult = StreckeUtils.interSec(stAct, st.get(j));
                    if (interSecResult.isInterSec()) {
                        ts.add(interSecResult.getT());
                        anzS++;
                    }
                }
            anzS--;

            int k = anzS - 1;
            Collections.sort(ts);

            for (int j = 0; j < anzS / 2; j++) {
                final int i1 = j + j + 1;
                final Punkt p1 = schraffurMakeP(stAct, ts.get(i1));
                final Punkt p2 = schraffurMakeP(stAct, ts.get(i1 + 1));
                joinP(g2, p1, p2);
            }
        }
    }
/////////////////////////// SPLINEZEICHEN/////////////////////////////////////

    private void drwSpl(final Graphics2D g2, final DrwSpl drwSpl) {
        final int layer = drwSpl.getI10();

        // For a rejected layer the method returns before the stroke is changed.
        if (!checkLayer(layer))
            return;

        line2Type(g2, drwSpl.getI8(), drwSpl.getI9()); // color, thickness
        final List<HermSpline> spline = getSpline(drwSpl.getI2()); // index
        final Punkt p1 = getPunkt(drwSpl.getI3()).clone(); // index
        final Punkt p2 = getPunkt(drwSpl.getI4()).clone();

        // Zeichne Splinekurve
        DoDrawSpData doDrawSpData = new DoDrawSpData(drwSpl.getI1(), spline, p1, p2, drwSpl.getI2(), drwSpl.getI3(),
                drwSpl.getR1(), drwSpl.getI5(), drwSpl.getI6() - 1, drwSpl.getI7() - 1, drwSpl.getR2(), drwSpl.getR3(),
                drwSpl.getI9());
        List<Path> ctrlP = SplineDrawService.doDrawSp(doDrawSpData);
        drawGeneralPath(g2, ctrlP);
    }
}
