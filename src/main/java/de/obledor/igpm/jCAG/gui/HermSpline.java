package de.obledor.igpm.jCAG.gui;

import java.util.List;

/** Java class for cubic hermite splines */
public class HermSpline {

  /** the basic coefficients */
  private Punkt a, b, c, d;

  /** derived bezier coefficients */
  private Punkt p0, p1, p2, p3;

  /** the spline's parameter length: the local parameter t runs from 0 to T */
  private double T;

  /**
   * Convergence bound for the parameter step in the Newton loops, and the size under which a
   * Newton denominator counts as zero.
   */
  private final static double eps=1e-7;

  /** the default constructor generates a horizontal spline */
  public HermSpline() {
    // toBezier at the end recomputes p0..p3 from a..d and T, so the Bezier points set here are
    // replaced. The curve is x = t², y = 0 for t in [0,1].
    a=new Punkt(0.,0.);
    p3=new Punkt(1.,0.);
    b=new Punkt(0.,0.);
    p2=new Punkt(2./3,0.);
    c=new Punkt(1.,0.);
    p1=new Punkt(1./3,0.);
    d=new Punkt(0.,0.);
    p0=new Punkt(0.,0.);
    T=1.;
    toBezier();
  }

  
  /** constructor: all parameters known */
  public HermSpline(final Punkt a0, final Punkt b0, final Punkt c0, final Punkt d0, final double T0) {
    // T0 is not checked; a T0 of 0 makes p1, p2 and p3 all equal to a.
    a=new Punkt(a0);
    b=new Punkt(b0);
    c=new Punkt(c0);
    d=new Punkt(d0);
    T=T0;
    toBezier();
  }

  /** constructor: Bezier parameters known, the hermite coefficients and T are not set */
  public HermSpline(final Punkt p00, final Punkt p10, final Punkt p20, final Punkt p30, final boolean IS_BEZIER) {
    // Only p0..p3 are set: a..d stay null and T stays 0, so only the Bezier getters and
    // getLower/getUpper apply to such an instance. The boolean only selects this overload and its
    // value is never read.
    p0=new Punkt(p00);
    p1=new Punkt(p10);
    p2=new Punkt(p20);
    p3=new Punkt(p30);
  }

  /**
   * constructor from end points and end tangents (the tangents get normalized)
   * @param p0 start point
   * @param tg0 start tangent
   * @param p3 end point
   * @param tg3 end tangent
   */
  public HermSpline(final Punkt p0, final Punkt tg0, final Punkt p3, final Punkt tg3) {
    Punkt ph,th;
    double pd2,q,aQuad,bQuad,cQuad;

    // doNorm is called on the argument objects themselves, not on copies.
    tg0.doNorm();
    tg3.doNorm();
    // setup ph and th
    ph=new Punkt(p3);
    ph.sub(p0);
    th=new Punkt(tg3);
    th.add(tg0);
    // solve the quadratic equation for T
    aQuad=PunktUtils.scalProd(th,th)-16.;
    bQuad=-12.*PunktUtils.scalProd(th,ph);
    cQuad=36.*PunktUtils.scalProd(ph,ph);
    pd2=-0.5*bQuad/aQuad;
    q=cQuad/aQuad;
    // With unit tangents |th| <= 2, so aQuad lies in [-16,-12]. That makes q <= 0, so the root is
    // real and the + root is the non-negative one. Example: p0=(0,0), p3=(1,0), tg0=tg3=(1,0)
    // gives aQuad=-12, bQuad=-24, cQuad=36, pd2=-1, q=-3 and T=1.
    T=pd2+Math.sqrt(pd2*pd2-q);
    
    // If p3 equals p0, then ph is zero, T is 0 and edT is infinite.
    double edT=1./T;
    double edT2=edT*edT;
    // compute hermite spline coeffs
    a=new Punkt(p0);
    b=new Punkt(tg0);
    // c=-edT*(tg0+th)+3.*edT2*ph
    Punkt h=new Punkt(th);
    h.add(tg0);
    c=new Punkt(ph);
    c.mul(3.*edT2);
    c.add(-edT,h);
    // d=edT2*th-2.*edT*edT2*ph;
    d=new Punkt(ph);
    d.mul(-2.*edT*edT2);
    d.add(edT2,th);
    // upd bezier coeffs
    this.p0=new Punkt(p0);
    p1=new Punkt(p0);
    p1.add(T/3.,tg0);
    p2=new Punkt(p3);
    p2.add(-T/3.,tg3);
    this.p3=new Punkt(p3);
  }

  /** get a */
  public Punkt getA() {
    // The getters return the fields themselves; changing one does not update the other
    // representation.
    return a;
  }

  /** get b */
  public Punkt getB() {
    return b;
  }

  /** get c */
  public Punkt getC() {
    return c;
  }

  /** get d */
  public Punkt getD() {
    return d;
  }

  /** get p0 */
  public Punkt getP0() {
    return p0;
  }

  /** get p1 */
  public Punkt getP1() {
    return p1;
  }

  /** get p2 */
  public Punkt getP2() {
    return p2;
  }

  /** get p3 */
  public Punkt getP3() {
    return p3;
  }

  /** get T */
  public double getT() {
    return T;
  }

  /** transfers the hermite spline to a bezier spline of same curve */
  public void toBezier() {
    // The Bezier points describe the same curve with s = t/T in [0,1]. Example: a=0, b=(1,0),
    // c=d=0, T=2 gives p0=(0,0), p1=(2/3,0), p2=(4/3,0), p3=(2,0).
    double t=T;
    p0=new Punkt(a);
    p1=new Punkt(b); p1.mul(t/3); p1.add(p0);
    t*=T; p2=new Punkt(c); p2.mul(t/3); p2.add(p1); p2.add(p1); p2.sub(p0);
    t*=T; p3=new Punkt(d); p3.mul(t);
    Punkt ph=new Punkt(p2);
    ph.sub(p1); ph.mul(3.); p3.add(ph); p3.add(p0);
  }

  /** split the bezier polygon at t and return the lower part as bezier spline */
  public HermSpline getLower(final double t) {
    // t here is the Bezier parameter in [0,1], not the local t in [0,T]; outside that range the
    // result is null. The result carries only Bezier points.
    if (t<0. || t>1.) return null;
    Punkt q0=p0.clone(); Punkt q1=p1.clone(); Punkt q2=p2.clone(); Punkt q3=p3.clone();
    final double et=1-t;
    // Each level runs from q3 downward, so every step reads its lower neighbour before that
    // neighbour changes. q0 stays p0.
    q3.CastStep(t,et,q2); q2.CastStep(t,et,q1); q1.CastStep(t,et,q0);
    q3.CastStep(t,et,q2); q2.CastStep(t,et,q1);
    q3.CastStep(t,et,q2);
    return new HermSpline(q0,q1,q2,q3,true);
  }
  
  /** split the bezier polygon at t and return the upper part as bezier spline */
  public HermSpline getUpper(final double t) {
    if (t<0. || t>1.) return null;
    Punkt q0=p0.clone(); Punkt q1=p1.clone(); Punkt q2=p2.clone(); Punkt q3=p3.clone();
    final double et=1-t;
    // Mirror of getLower: each level runs from q0 upward, so q3 stays p3.
    q0.CastStep(et,t,q1); q1.CastStep(et,t,q2); q2.CastStep(et,t,q3);
    q0.CastStep(et,t,q1); q1.CastStep(et,t,q2);
    q0.CastStep(et,t,q1);
    return new HermSpline(q0,q1,q2,q3,true);
  }

  /** spline's curve value */
  public Punkt curveValue(final double t) {
    // Horner form of a + b t + c t² + d t³. t is not range-checked, so values outside [0,T]
    // extrapolate.
    Punkt r=new Punkt(d); r.mul(t); r.add(c); r.mul(t); r.add(b); r.mul(t); r.add(a);
    return r;
  }

  /** spline's curve value and first deriv */
  public Punkt curveValue(final double t, final Punkt v) {
    Punkt r=new Punkt(d); r.mul(t); r.add(c); r.mul(t); r.add(b); r.mul(t); r.add(a);
    // v receives b + 2c t + 3d t²; its previous content is overwritten.
    Punkt vL=new Punkt(d); vL.mul(1.5*t); vL.add(c); vL.mul(2*t); vL.add(b);
    v.setValues(vL);
    return r;
  }
  
    /** get first derivative */
  public Punkt derivValue(final double t) {
    Punkt vL=new Punkt(d); vL.mul(1.5*t); vL.add(c); vL.mul(2*t); vL.add(b);
    return vL;
  }

  /** approximates the normalized tangent at _b from its neighbours _a and _c
   * @param _a previous hinge point
   * @param _b hinge point for tangent approximation
   * @param _c successive hinge point
   * @param where -1 or 1 to bias towards the previous or next segment, otherwise unbiased
   * @return the approximation of the deriv at _b
   */
 public static Punkt approxDeriv(final Punkt _a, final Punkt _b, final Punkt _c, final int where) {
   // _a and _c must differ from _b, because h1 or h2 of 0 divides by zero.
   Punkt b=new Punkt(_b), c=new Punkt(_c);
   double h1=PunktUtils.distanceP(b,_a), h2=PunktUtils.distanceP(b,c);
   c.sub(b); c.mul(1./h2);
   b.sub(_a); b.mul(1./h1);
   // c becomes the second divided difference under chord-length parameters (-h1, 0, h2). b then
   // becomes the derivative at _b of the parabola through the three points.
   c.sub(b); c.mul(1./(h1+h2));
   b.add(h1,c);

   switch (where) {
     // For -1 the result is the normalized sum of the parabola's unit tangent at _a and the unit
     // chord from _a to _b. For 1 it uses the tangent at _c and the chord from _b to _c.
     case -1 : b.add(-2.*h1,c); b.doNorm(); c=_b.clone(); c.sub(_a); c.doNorm(); b.add(c); break;
     case 1 : b.add( 2.*h2,c); b.doNorm(); c=_c.clone(); c.sub(_b); c.doNorm(); b.add(c); break;
     default: // don't change deriv 
   }
   b.doNorm();
   return b;
 }
     
 /** compute the intersection of line g with spline spline closest to the start point in sParam */
  public static Punkt intersecLinSpl(final Gerade g, final List<HermSpline> spline, final SplineParam sParam) {
    
    // part and t are read as the start, and are then reused to hold the closest hit.
    int part=sParam.getPart();
    double t=sParam.getT();
    final int nxy1=spline.size();
    Punkt P=spline.get(part).curveValue(t);
    
    Punkt n=new Punkt(g.getA(),g.getB());
    final double gc=g.getC();
    Punkt Ph=new Punkt();
    double min=1.e50;
    for (int i=0; i<nxy1;i++){
      // A point x lies on g where n·x + gc = 0. The coefficients of that cubic in the local t are
      // passed in descending powers.
      double t2[]=Utils.kubGl(n.scalProd(spline.get(i).getD()),
              n.scalProd(spline.get(i).getC()),
              n.scalProd(spline.get(i).getB()),
              n.scalProd(spline.get(i).getA())+gc);
      for (int j=0; j<t2.length; j++) {
        // A root exactly at a joint can appear both as t=T of one part and t=0 of the next; the
        // strict < below keeps the earlier part.
        if (t2[j]>=0. && t2[j]<=spline.get(i).getT()){
          final Punkt isP=spline.get(i).curveValue(t2[j]);
          double dist=PunktUtils.distanceP(isP,P);
          if (dist<min) { min=dist; part=i; t=t2[j]; Ph.setValues(isP); }
        } 
      }
    }
    // When nothing is hit, null is returned and sParam is left unchanged.
    if (min<1.e50) { sParam.setValues(part,t,Ph); return Ph; }
    return null;
  }

  /** helper for the curve intersections: parameter step intersecting both tangents */
  public static Punkt tangentIntersec(final Punkt x0, final Punkt dx, final Punkt y0, final Punkt dy) {
    double epsLoc=1.e-14;
    // Solves x0 + u·dx = y0 + v·dy for (u,v), one Newton step towards the point where the two
    // tangents meet.
    Punkt bh=PunktUtils.sub(y0,x0);
    double    a11=dx.getX();  double a12=-dy.getX(); double b1=bh.getX();
    double    a21=dx.getY();  double a22=-dy.getY(); double b2=bh.getY();
    // cancel a21 by Givens rotation
    double r=Math.sqrt(Utils.sqr(a11)+Utils.sqr(a21));
    // Returns null for a near-zero dx, or when a22 vanishes because the tangents are parallel.
    if (r<epsLoc) return null;
    double c=a11/r; double s=a21/r; a11=r;
    double h=c*a12+s*a22; a22=-s*a12+c*a22; a12=h;
    h  =c*b1 +s*b2; b2=-s*b1 +c*b2; b1=h;
    // Gauss-Elimination
    if (Math.abs(a22)<epsLoc) return null;
    b2/=a22; b1=(b1-b2*a12)/a11;
    return new Punkt(b1,b2);
  }

  /** compute the intersection of circle ci0 with spline sp1, starting from the values in sParam */
  public static boolean intersecCirSpl(final Kreis ci0, final List<HermSpline> sp1, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;
    double t0=sParam.getT();
    int part1=sParam.getPart2();
    double t1=sParam.getT2();
    int nxy1=sp1.size();

    int maxCount=30;
    Punkt dx=new Punkt(), dy=new Punkt();
    double norm_duv=1.;
    // The loop ends only when the unclamped step norm is at most eps, so a clamped step never ends
    // it.
    while (maxCount>0 && norm_duv>epsLoc) {
      final Punkt x0=KreisUtils.curveValue(ci0,t0,dx), y0=sp1.get(part1).curveValue(t1,dy);
      final Punkt duv=tangentIntersec(x0,dx,y0,dy);
      if (duv==null) return false;
      norm_duv=PunktUtils.norm(duv);
      if (norm_duv>1.) duv.mul(1./norm_duv); // limit the norm of the step in u-v to 1 or less
      t0+=duv.getX(); t1+=duv.getY();
      // At most one part is crossed per step. At the first or last part, t is clamped to the end
      // instead.
      if (t1>sp1.get(part1).getT()) {
         if (part1<nxy1-1) { t1-=sp1.get(part1).getT(); part1++; } else t1=sp1.get(part1).getT();
      } else if (t1<0.) {
         if (part1>0) { part1--; t1+=sp1.get(part1).getT(); } else t1=0.;
      }
      --maxCount;
    }

    if (norm_duv>epsLoc) return false;
    // cleanup and setup results
    final Punkt x0=KreisUtils.curveValue(ci0,t0); // compute the exact result on the curve
    // The circle is a single curve, so its part is 0. The stored point lies on the circle, not on
    // the spline.
    sParam.setValues(0,t0,x0); sParam.setSecondValues(part1,t1);
    return true;
  }

  /** compute the intersection of ellipse el0 with spline sp1, starting from the values in sParam */
  public static boolean intersecEllSpl(final Elipse el0, final List<HermSpline> sp1, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;
    double t0=sParam.getT();
    int part1=sParam.getPart2();
    double t1=sParam.getT2();
    int nxy1=sp1.size();
 
    int maxCount=30;
    Punkt dx=new Punkt(), dy=new Punkt();
    double norm_duv=1.;
    while (maxCount>0 && norm_duv>epsLoc) {
      final Punkt x0=ElipseUtils.curveValue(el0,t0,dx), y0=sp1.get(part1).curveValue(t1,dy);
      final Punkt duv=tangentIntersec(x0,dx,y0,dy);
      if (duv==null) return false;
      norm_duv=PunktUtils.norm(duv);
      if (norm_duv>1.) duv.mul(1./norm_duv); // limit the norm of the step in u-v to 1 or less
      t0+=duv.getX(); t1+=duv.getY();
      if (t1>sp1.get(part1).getT()) {
         if (part1<nxy1-1) { t1-=sp1.get(part1).getT(); part1++; } else t1=sp1.get(part1).getT();
      } else if (t1<0.) {
         if (part1>0) { part1--; t1+=sp1.get(part1).getT(); } else t1=0.;
      }
      --maxCount;
    }

    if (norm_duv>epsLoc) return false;
    // cleanup and setup results
    final Punkt x0=ElipseUtils.curveValue(el0,t0); // compute the exact result on the curve
    sParam.setValues(0,t0,x0); sParam.setSecondValues(part1,t1);
    return true;
  }

  
  /** compute the intersection of spline sp0 and spline sp1, starting from the values in sParam */
  public static boolean intersecSplSpl(final List<HermSpline> sp0, final List<HermSpline> sp1, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;
    int part0=sParam.getPart();
    double t0=sParam.getT();
    int part1=sParam.getPart2();
    double t1=sParam.getT2();
    int nxy0=sp0.size(); 
    int nxy1=sp1.size();
 
    int maxCount=30;
    Punkt dx=new Punkt(), dy=new Punkt();
    double norm_duv=1.;
    while (maxCount>0 && norm_duv>epsLoc) {
      final Punkt x0=sp0.get(part0).curveValue(t0,dx), y0=sp1.get(part1).curveValue(t1,dy);
      final Punkt duv=tangentIntersec(x0,dx,y0,dy);
      if (duv==null) return false;
      norm_duv=PunktUtils.norm(duv);
      if (norm_duv>1.) duv.mul(1./norm_duv); // limit the norm of the step in u-v to 1 or less
      t0+=duv.getX(); t1+=duv.getY();
      // Unlike the circle and ellipse cases, both parameters here can cross or clamp at part
      // boundaries.
      if (t0>sp0.get(part0).getT()) {
         if (part0<nxy0-1) { t0-=sp0.get(part0).getT(); part0++; } else t0=sp0.get(part0).getT();
      } else if (t0<0.) {
         if (part0>0) { part0--; t0+=sp0.get(part0).getT(); } else t0=0.;
      }
      if (t1>sp1.get(part1).getT()) {
         if (part1<nxy1-1) { t1-=sp1.get(part1).getT(); part1++; } else t1=sp1.get(part1).getT();
      } else if (t1<0.) {
         if (part1>0) { part1--; t1+=sp1.get(part1).getT(); } else t1=0.;
      }
      --maxCount;
    }

    if (norm_duv>epsLoc) return false;
    // cleanup and setup results
    final Punkt x0=sp0.get(part0).curveValue(t0,dx); // compute the exact result on the curve
    sParam.setValues(part0,t0,x0);
    sParam.setSecondValues(part1,t1);
    return true;
  }

  /** spline's curve value, first and second deriv */
  public Punkt curveValue(final double t, final Punkt v, final Punkt v2) {
    Punkt r=new Punkt(d); r.mul(t); r.add(c); r.mul(t); r.add(b); r.mul(t); r.add(a);
    Punkt vL=new Punkt(d); vL.mul(1.5*t); vL.add(c); vL.mul(2*t); vL.add(b);
    v.setValues(vL); 
    // Second derivative 6d t + 2c.
    vL=new Punkt(d); vL.mul(3*t); vL.add(c); vL.mul(2.);
    v2.setValues(vL); 
    return r;
  }
  
    /** get first and second derivative */
  public Punkt derivValue(final double t, final Punkt v2) {
    Punkt r=new Punkt(d); r.mul(1.5*t); r.add(c); r.mul(2*t); r.add(b);
    Punkt vL=new Punkt(d); vL.mul(3*t); vL.add(c); vL.mul(2.);
    v2.setValues(vL); 
    return r;
  }
  
    /** Max iterations for tangent point computations  */
  private final static int cMaxTgCompIter = 30;

  /** compute the point on spline[spl_part] from which tangent through Punkt P can be placed
    * starts from spline[spl_part].curveValue(spl_t)
    */
  public static Punkt tangentPoiSpl(final Punkt P, final List<HermSpline> spline, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;

    int part=sParam.getPart();
    double t=sParam.getT();
    int nxy1=spline.size();
    Punkt dx=new Punkt(), dxx=new Punkt();
    double dt=1.;
    
     int maxCount=cMaxTgCompIter; // try to get solution for at most 30 steps of Newton
     // dt starts at 1 only to enter the loop. On failure, null is returned and sParam is left
     // unchanged.
     while (Math.abs(dt)>epsLoc && maxCount>0) {
        // get the curve and compute point on curve p0
        final Punkt x0=spline.get(part).curveValue(t,dx,dxx);
        x0.sub(P);
        double h=dxx.scalProdOrtho(x0);
        // Newton step on dx.scalProdOrtho(x0 - P) = 0. When h is too small, a fixed step of 0.001
        // replaces the division and also keeps the loop running.
        if (Math.abs(h)>eps) dt=-dx.scalProdOrtho(x0)/h; else dt=0.001;
        // limit step size
        if (Math.abs(dt)>maxStep) { dt=Math.signum(dt)*maxStep; }
        t+=dt;
        // check domain, do transition if needed
        if (t>spline.get(part).getT()) { // we're beyond the right end of prev. part
          if (part<nxy1-1) { t-=spline.get(part).getT(); part++; } else t=spline.get(part).getT();
        } else if (t<0.) { // we're beyond the left end of prev. part
          if (part>0) { part--; t+=spline.get(part).getT(); } else t=0.;
        }
        --maxCount;
    }
    // cleanup and setup results
     if (Math.abs(dt)>epsLoc) return null;
    final Punkt x0=spline.get(part).curveValue(t); // compute the exact result on the curve
    sParam.setValues(part,t,x0);
    return x0;
  }

  /** compute the point on spline[spl_part] at which the tangent is parallel to line g
    * starts from spline[spl_part].curveValue(spl_t[part])
     * @param g the line for which to compute the point on spline
    */
  public static Punkt tangentLinSpl(final Gerade g, final List<HermSpline> spline, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;

    int part=sParam.getPart();
    double t=sParam.getT();
    final int nxy1=spline.size();
    Punkt n=new Punkt(g.getA(),g.getB());
    Punkt dxx=new Punkt();
    double dt=1.;
    
     int maxCount=cMaxTgCompIter; // try to get solution for at most 30 steps of Newton
     while (Math.abs(dt)>epsLoc && maxCount>0) {
        // dxx receives the second derivative; dx is the first.
        final Punkt dx=spline.get(part).derivValue(t,dxx);
        double h=dxx.scalProd(n);
        if (Math.abs(h)>eps) dt=-dx.scalProd(n)/h; else dt=0.001;
        // limit step size
        if (Math.abs(dt)>maxStep) { dt=Math.signum(dt)*maxStep; }
        t+=dt;
        // check domain, do transition if needed
        if (t>spline.get(part).getT()) { // we're beyond the right end of prev. part
          if (part<nxy1-1) { t-=spline.get(part).getT(); part++; } else t=spline.get(part).getT();
        } else if (t<0.) { // we're beyond the left end of prev. part
          if (part>0) { part--; t+=spline.get(part).getT(); } else t=0.;
        }
        --maxCount;
    }
    // cleanup and setup results
    if (Math.abs(dt)>epsLoc) return null;
    final Punkt x0=spline.get(part).curveValue(t);
    sParam.setValues(part,t,x0);
    return x0;
  }

  /** Newton step for tangent computations of curves */
  public static Punkt newtonStepTg(final Punkt x0, final Punkt dx, final Punkt dy, final Punkt dxx, final Punkt dyy) {
    // x0 must already be the difference of the two curve points, as callers pass it after
    // x0.sub(y0). Returns (du,dv), or null when the system is near singular.
    double epsLoc=1.e-14;
    double    a11=dxx.scalProdOrtho(x0); double a12=-dx.scalProdOrtho(dy); double b1=-dx.scalProdOrtho(x0);
    double    a21=-a12;                  double a22=dyy.scalProdOrtho(x0);  double b2=-dy.scalProdOrtho(x0);

    // cancel a21 by Givens rotation
    double r=Math.sqrt(Utils.sqr(a11)+Utils.sqr(a21));

    if (r<epsLoc) return null;
    double c=a11/r; double s=a21/r; a11=r;
    double h=c*a12+s*a22; a22=-s*a12+c*a22; a12=h;
    h  =c*b1 +s*b2; b2=-s*b1 +c*b2; b1=h;

    // Gauss-Elimination
    if (Math.abs(a22)<epsLoc) return null;
    b2/=a22; b1=(b1-b2*a12)/a11;
    return new Punkt(b1,b2);
  }
    
  /** compute the common tangent of circle ci0 and spline sp1 */
  public static boolean tangentCirSpl(final Kreis ci0, final List<HermSpline> sp1, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;

    double t0=sParam.getT();
    int part1=sParam.getPart2();
    double t1=sParam.getT2();
    final int nxy1=sp1.size();
 
    int maxCount=cMaxTgCompIter;
    Punkt dx=new Punkt(), dy=new Punkt(), dxx=new Punkt(), dyy=new Punkt();
    double norm_duv=1.;
    while (norm_duv>epsLoc && maxCount>0) {
      final Punkt x0=KreisUtils.curveValue(ci0,t0,dx,dxx), y0=sp1.get(part1).curveValue(t1,dy,dyy);
      // x0 now holds x0 - y0, so both points are evaluated again after the loop.
      x0.sub(y0);
      Punkt duv=newtonStepTg(x0,dx,dy,dxx,dyy);
      if (duv==null) return false;
      norm_duv=PunktUtils.norm(duv);
      if (norm_duv>1.) duv=PunktUtils.mul(duv,1./norm_duv); // limit the norm of the step in u-v to 1 or less
      t0+=duv.getX(); t1+=duv.getY();
      if (t1>sp1.get(part1).getT()) {
         if (part1<nxy1-1) { t1-=sp1.get(part1).getT(); ++part1; } else t1=sp1.get(part1).getT();
      } else if (t1<0.) {
         if (part1>0) { --part1; t1+=sp1.get(part1).getT(); } else t1=0.;
      }
      --maxCount;
    }

    if (norm_duv>epsLoc) return false;
    // cleanup and setup results
    final Punkt x0=KreisUtils.curveValue(ci0,t0), y0=sp1.get(part1).curveValue(t1);
    sParam.setValues(0,t0,x0);
    // A common tangent touches both curves, so the spline point is stored too.
    sParam.setSecondValues(part1,t1,y0);
    return true;
  }

  /** compute the common tangent of ellipse el0 and spline sp1 */
  public static boolean tangentEllSpl(final Elipse el0, final List<HermSpline> sp1, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;

    double t0=sParam.getT();
    int part1=sParam.getPart2();
    double t1=sParam.getT2();
    final int nxy1=sp1.size();
 
    int maxCount=cMaxTgCompIter;
    Punkt dx=new Punkt(), dy=new Punkt(), dxx=new Punkt(), dyy=new Punkt();
    double norm_duv=1.;
    while (norm_duv>epsLoc && maxCount>0) {
      final Punkt x0=ElipseUtils.curveValue(el0,t0,dx,dxx), y0=sp1.get(part1).curveValue(t1,dy,dyy);
      x0.sub(y0);
      Punkt duv=newtonStepTg(x0,dx,dy,dxx,dyy);
      if (duv==null) return false;
      norm_duv=PunktUtils.norm(duv);
      if (norm_duv>1.) duv=PunktUtils.mul(duv,1./norm_duv); // limit the norm of the step in u-v to 1 or less
      t0+=duv.getX(); t1+=duv.getY();
      if (t1>sp1.get(part1).getT()) {
         if (part1<nxy1-1) { t1-=sp1.get(part1).getT(); ++part1; } else t1=sp1.get(part1).getT();
      } else if (t1<0.) {
         if (part1>0) { --part1; t1+=sp1.get(part1).getT(); } else t1=0.;
      }
      --maxCount;
    }

    if (norm_duv>epsLoc) return false;
    // cleanup and setup results
    final Punkt x0=ElipseUtils.curveValue(el0,t0), y0=sp1.get(part1).curveValue(t1);
    sParam.setValues(0,t0,x0);
    sParam.setSecondValues(part1,t1,y0);
    return true;
  }

  /** compute the common tangent of two splines sp0 and sp1 */
  public static boolean tangentSplSpl(final List<HermSpline> sp0, final List<HermSpline> sp1, final SplineParam sParam) {
    double epsLoc=eps, maxStep=1.;

    int part0=sParam.getPart();
    double t0=sParam.getT();
    int part1=sParam.getPart2();
    double t1=sParam.getT2();
    int nxy0=sp0.size(); 
    int nxy1=sp1.size();
 
    int maxCount=cMaxTgCompIter;
    Punkt dx=new Punkt(), dy=new Punkt(), dxx=new Punkt(), dyy=new Punkt();
    double norm_duv=1.;
    while (norm_duv>epsLoc && maxCount>0) {
      final Punkt x0=sp0.get(part0).curveValue(t0,dx,dxx), y0=sp1.get(part1).curveValue(t1,dy,dyy);
      x0.sub(y0);
      Punkt duv=newtonStepTg(x0,dx,dy,dxx,dyy);
      if (duv==null) return false;
      norm_duv=PunktUtils.norm(duv);
      if (norm_duv>1.) duv=PunktUtils.mul(duv,1./norm_duv); // limit the norm of the step in u-v to 1 or less
      t0+=duv.getX(); t1+=duv.getY();
      if (t0>sp0.get(part0).getT()) {
         if (part0<nxy0-1) { t0-=sp0.get(part0).getT(); ++part0; } else t0=sp0.get(part0).getT();
      } else if (t0<0.) {
         if (part0>0) { --part0; t0+=sp0.get(part0).getT(); } else t0=0.;
      }
      if (t1>sp1.get(part1).getT()) {
         if (part1<nxy1-1) { t1-=sp1.get(part1).getT(); ++part1; } else t1=sp1.get(part1).getT();
      } else if (t1<0.) {
         if (part1>0) { --part1; t1+=sp1.get(part1).getT(); } else t1=0.;
      }
      --maxCount;
    }

    if (norm_duv>epsLoc) return false;
    // cleanup and setup results
    final Punkt x0=sp0.get(part0).curveValue(t0), y0=sp1.get(part1).curveValue(t1);
    sParam.setValues(part0,t0,x0);
    sParam.setSecondValues(part1,t1,y0);
    return true;
  }

}
