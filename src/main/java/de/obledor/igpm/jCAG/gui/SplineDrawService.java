/*
 * Turns a chain of Hermite spline sections into drawing steps (Path lists) for styled lines.
 * doDrawSp first picks the spline range, either the whole spline or the stretch between two points
 * projected onto it. It then measures that range's length and adds filled arrow heads (covApex)
 * where the line type asks for them. Finally it cuts the range into solid, dashed, dash-dot or
 * dash-with-circle pieces, each emitted by plotPolysPart as cubic control points.
 */
package de.obledor.igpm.jCAG.gui;

import java.util.LinkedList;
import java.util.List;

public class SplineDrawService {

  final static double maxStepBez = 0.7853980633974483;
  /**
   * Default arrow-head length, used when no head size comes from a negative length.
   */
  final static double apexLen = 0.5;
  /**
   * Default head angle in degrees; it is passed through Utils.bogenmass before tan.
   */
  final static double apexAngle = 12.5;
  /**
   * Threshold below which a requested length is replaced and a total length counts as nothing to
   * draw.
   */
  final static double epsLoc = 0.001;

  // Builds a filled arrow head at the given spline position
  private static List<Path> covApex(List<HermSpline> sp, int part, double phi,
                                    double len, double angle) {
    List<Path> ctrlP = new LinkedList<Path>();

    Punkt p0 = new Punkt(), ph = new Punkt(), th = new Punkt();
    p0 = sp.get(part).curveValue(phi, th);
    // len / |derivative| converts the length into a parameter step. A negative len gives a
    // negative step, so the head points the other way.
    double dphi = len / th.norm();
    th = sp.get(part).derivValue(phi + dphi);
    // Averages the step estimates at phi and phi+dphi and halves the result, so two steps of dphi
    // cover about len. For example, with |th| = 2 at both points and len = 0.5: 0.25 and 0.25 give
    // dphi = 0.125.
    dphi = 0.25 * (dphi + len / th.norm());
    len = Math.abs(len);
    // Half-width at the head's middle; it is doubled at the base, so the sides open at the given
    // angle.
    double h = 0.5 * Math.tan(Utils.bogenmass(angle)) * len;
    phi += dphi;
    ph = sp.get(part).curveValue(phi, th);
    Punkt nh = PunktUtils.doNorm(PunktUtils.ortho(th));
    Punkt p1_1 = PunktUtils.add(h, ph, nh);
    Punkt p1_2 = PunktUtils.add(-h, ph, nh);
    phi += dphi;
    h += h;
    ph = sp.get(part).curveValue(phi, th);
    nh = PunktUtils.doNorm(PunktUtils.ortho(th));
    Punkt p2_1 = PunktUtils.add(h, ph, nh);
    Punkt p2_2 = PunktUtils.add(-h, ph, nh);
    // Moves each middle point to 2·p1 − 0.5·(p0 + p2), the quadratic Bezier control point that
    // makes the curve pass through the original p1 at its midpoint.
    p1_1 = PunktUtils.add(2, -0.5, p1_1, PunktUtils.add(p0, p2_1));
    p1_2 = PunktUtils.add(2, -0.5, p1_2, PunktUtils.add(p0, p2_2));

    // The outline runs from one base corner through the tip p0 to the other base corner, then is
    // closed and filled.
    ctrlP.add(PathUtils.createMoveTo(p2_2));
    ctrlP.add(PathUtils.createQuadTo(p1_2));
    ctrlP.add(PathUtils.createQuadTo(p0));
    ctrlP.add(PathUtils.createQuadTo(p1_1));
    ctrlP.add(PathUtils.createQuadTo(p2_1));
    ctrlP.add(PathUtils.createClose());
    ctrlP.add(PathUtils.createFill());

    return ctrlP;
  }

  /**
   * Emits a MOVETO followed by cubic control points covering section part1 from t1 to section
   * part2 at t2, ending with DRAW. The t values are parameters within a section, not fractions of
   * it.
   */
  public static List<Path> plotPolysPart(List<HermSpline> spline, int part1, int part2,
                                         double t1, double t2) {
    List<Path> ctrlP = new LinkedList<Path>();

    // Partial spline part curve
    HermSpline up = spline.get(part1).getUpper(t1 / spline.get(part1).getT());
    ctrlP.add(PathUtils.createMoveTo(up.getP0()));
    if (part2 > part1) {
      ctrlP.add(PathUtils.createCurveTo(up.getP1()));
      ctrlP.add(PathUtils.createCurveTo(up.getP2()));
      ctrlP.add(PathUtils.createCurveTo(up.getP3()));
      for (int i = part1 + 1; i < part2; i++) {
        ctrlP.add(PathUtils.createCurveTo(spline.get(i).getP1()));
        ctrlP.add(PathUtils.createCurveTo(spline.get(i).getP2()));
        ctrlP.add(PathUtils.createCurveTo(spline.get(i).getP3()));
      }
      // t2 is capped at the section's parameter length, so the ratio passed to getLower is at most
      // 1.
      if (t2 > spline.get(part2).getT()) {
        t2 = spline.get(part2).getT();
      }
      HermSpline lo = spline.get(part2).getLower(t2 / spline.get(part2).getT());
      ctrlP.add(PathUtils.createCurveTo(lo.getP1()));
      ctrlP.add(PathUtils.createCurveTo(lo.getP2()));
      ctrlP.add(PathUtils.createCurveTo(lo.getP3()));
    } else {
      // up already starts at t1, so the fraction is measured over T − t1. For example, T = 2, t1 =
      // 0.5 and t2 = 1.5 give 1/1.5 ≈ 0.667.
      HermSpline mid = up.getLower((t2 - t1) / (spline.get(part2).getT() - t1));
      ctrlP.add(PathUtils.createCurveTo(mid.getP1()));
      ctrlP.add(PathUtils.createCurveTo(mid.getP2()));
      ctrlP.add(PathUtils.createCurveTo(mid.getP3()));
    }
    ctrlP.add(PathUtils.createDraw());
    return ctrlP;
  }

  public static List<Path> plotPolysPart(List<HermSpline> spline, SplineParam sParam) {
    return plotPolysPart(spline, sParam.getPart(), sParam.getPart2(), sParam.getT(),
        sParam.getT2());
  }

  /**
   * Line types 1–12 select solid, dashed, dash-dot or dash-with-circle lines, with or without
   * arrow heads or shortened ends. The sign of numParts picks which end gets a head or a
   * shortening. A negative len sizes the heads from the line instead of using the defaults.
   */
  public static List<Path> doDrawSp(DoDrawSpData doDrawSpData) {

    List<Path> ctrlP = new LinkedList<Path>();

    // Any line type outside 1..12 yields an empty list.
    if (!(doDrawSpData.getLineType() >= 1 && doDrawSpData.getLineType() <= 12)) {
      return ctrlP;
    }
    // Normalize
    List<HermSpline> spline = doDrawSpData.getSpline();
    double length = doDrawSpData.getLen();
    if (Math.abs(length) < epsLoc) {
      // A near-zero dash or head length falls back to 0.2.
      length = 0.2;
    }
    int part1 = doDrawSpData.getPart1();
    int part2 = doDrawSpData.getPart2();
    double t1 = doDrawSpData.getT1();
    double t2 = doDrawSpData.getT2();

    /*------ Preliminaries ------*/
    if (doDrawSpData.getNumP1() == 0) { // whole spline
      part1 = 0;
      part2 = doDrawSpData.getNumSections() - 1;
      t1 = 0.0;
      t2 = spline.get(part2).getT();
    } else { // this is actually a point
      SplineParam sParam = new SplineParam(part1, t1, doDrawSpData.getP1());
      // Each endpoint is projected onto the spline; if either projection fails, nothing is drawn.
      if (!SplineService.spDistSimp(sParam, spline, 30, 1e-08)) {
        return ctrlP; // no point at all!
      }
      t1 = sParam.getT();
      part1 = sParam.getPart();
      sParam.setValues(part2, t2, doDrawSpData.getP2());
      if (!SplineService.spDistSimp(sParam, spline, 30, 1e-08)) {
        return ctrlP; // no point at all!
      }
      t2 = sParam.getT();
      part2 = sParam.getPart();
    }
    double totLen = SplineService.spPartLength(spline, part1, t1, part2, t2);
    if (totLen < epsLoc) {
      return ctrlP;
    }
    // Keeps heads or dashes from exceeding half the line: the length becomes ±40% of totLen,
    // keeping its sign. For example, totLen 1 and length 0.6 give 0.4.
    if (totLen < Math.abs(2 * length)) {
      if (length < 0) {
        length = -0.4 * totLen;
      } else {
        length = 0.4 * totLen;
      }
    }
    // arrow heads
    int lineType = doDrawSpData.getLineType();
    // Type 12 puts a head at both ends and then draws a solid line.
    if (doDrawSpData.getLineType() == 12) {
      if (length < 0) {
        ctrlP.addAll(covApex(spline, part1, t1, -0.5 * length, 0.1
                                 * Math.abs(doDrawSpData.getNumParts())));
        ctrlP.addAll(covApex(spline, part2, t2, 0.5 * length, 0.1
                                 * Math.abs(doDrawSpData.getNumParts())));
      } else {
        ctrlP.addAll(covApex(spline, part1, t1, apexLen, apexAngle));
        ctrlP.addAll(covApex(spline, part2, t2, -apexLen, apexAngle));
      }
      lineType = 1;
    }
    // Types 5–7 add one head, at the start when numParts < 0 and otherwise at the end. They then
    // become types 1–3.
    if (lineType > 4 && lineType < 8) {
      if (doDrawSpData.getNumParts() < 0) {
        if (length < 0 && lineType < 7) {
          ctrlP.addAll(covApex(spline, part1, t1, -0.5 * length, 0.1
                                   * Math.abs(doDrawSpData.getNumParts())));
        } else {
          ctrlP.addAll(covApex(spline, part1, t1, apexLen, apexAngle));
        }
      } else {
        if (lineType < 7 && length < 0) {
          ctrlP.addAll(covApex(spline, part2, t2, 0.5 * length,
                               0.1 * Math.abs(doDrawSpData.getNumParts())));
        } else {
          ctrlP.addAll(covApex(spline, part2, t2, -apexLen, apexAngle));
        }
      }
      lineType -= 4;
      length = Math.abs(length);
    }
    // maybe shorten arrow
    if (lineType == 8 || lineType == 10 || (lineType == 9 || lineType == 11)
        && doDrawSpData.getNumParts() > 0) {
      totLen -= length;
      t1 += length;
      while (t1 > spline.get(part1).getT()) {
        t1 -= spline.get(part1).getT();
        part1++; // next section
      }
    }
    // Types 8 and 10 also shorten the end, while 9 and 11 do so only when numParts < 0. A negative
    // t2 borrows from earlier sections.
    if (lineType == 8 || lineType == 10 || (lineType == 9 || lineType == 11)
        && doDrawSpData.getNumParts() < 0) {
      totLen -= length;
      t2 -= length;
      while (t2 < 0) {
        part2--; // previous section
        t2 += spline.get(part2).getT();
      }
    }
    length = Math.abs(length);
    int numParts = Math.abs(doDrawSpData.getNumParts());
    int part = part1;
    double t = t1;
    // After shortening, types 8 and 9 draw as solid lines and types 10 and 11 as dashed lines.
    if (lineType > 7) {
      if (lineType > 9) {
        lineType = 2;
      } else {
        lineType = 1;
      }
    }
    switch (lineType) {
    case 1:
      numParts = 1;
      break;
    case 2:
    case 4:
      // Dashes and gaps share one length. numParts dashes plus numParts−1 gaps are stretched to
      // fill totLen exactly. For example, totLen 10 and length 1 give 5 dashes of 10/9.
      numParts = (int) Math.ceil(totLen / (2 * length));
      length = totLen / (2 * numParts - 1);
      break;
    case 3:
      // numParts is reduced until (4·numParts − 1) pieces of the given length fit; if none fit,
      // the line is drawn solid.
      while ((4 * numParts - 1) * length > totLen) {
        numParts--;
      }
      if (numParts == 0) {
        numParts = 1;
        lineType = 1;
      }
    }
    if (lineType == 1) {
      length = totLen;
    }
    if (lineType == 3) { // drawing first part for the use of dash-dot
      SplineParam sParam = new SplineParam(part, t);
      // Each pass plots the piece that SplineService.add selects from sParam, then calls shiftAdd
      // to move sParam on by length.
      for (int i = 0; i < numParts; i++) {
        SplineService.add(spline, sParam, length);
        ctrlP.addAll(plotPolysPart(spline, sParam));
        SplineService.shiftAdd(spline, sParam, length);
        // The start for the following loop is placed (2·numParts − 1)·length before t2, stepping
        // back through sections while t is negative.
        t = t2 - (2 * numParts - 1) * length;
        part = part2;
        while (t < 0) {
          part--;
          t += spline.get(part).getT();
        }
      }
    }

    SplineParam sParam = new SplineParam(part, t);
    for (int i = 0; i < numParts; i++) {
      SplineService.add(spline, sParam, length);
      ctrlP.addAll(plotPolysPart(spline, sParam));
      SplineService.shiftAdd(spline, sParam, length);
    }

    // Circles go at the midpoints of the gaps. Starting half a dash before t1 and stepping 2·dash
    // lands the first circle at 1.5·dash, and numParts−1 circles are drawn with a radius of
    // 0.015·width.
    if (lineType == 4) { // dashes with circles
      length *= 0.5;
      double lenH = 4 * length;
      t = t1 - length;
      part = part1;
      for (int i = 1; i < numParts; i++){
        t += lenH;
        while (t > spline.get(part).getT()) {
          t -= spline.get(part).getT();
          part++;
        }
        ctrlP.addAll(KreisDrawService.doCircle(spline.get(part).curveValue(t), 0.015
            * doDrawSpData.getWidth()));
      }
    }
    return ctrlP;
  }

}
