/*
 * Stores one geometric piece tagged with an int type. Each constructor fills only one of p, k or e
 * and leaves the other two null. Optional parameters t1 and t2 stay 0.0 until setParameter is
 * called.
 */
package de.obledor.igpm.jCAG.gui;

public class PolyType {

  protected int type;
  protected double t1, t2;
  protected Punkt p;
  protected Kreis k;
  protected Elipse e;

  public PolyType(int type, Punkt p) {
    this.type = type;
    // clone gives a new Punkt, so later changes to the caller's point don't reach this object.
    this.p = p.clone();
  }

  public PolyType(int type, Kreis k) {
    this.type = type;
    this.k = new Kreis(k);
  }

  public PolyType(int type, Elipse e) {
    this.type = type;
    this.e = new Elipse(e);
  }

  public void setParameter(double t1, double t2){
    this.t1 = t1;
    this.t2 = t2;
  }

  public int getType() {
    return type;
  }

  public double getT1() {
    return t1;
  }

  public double getT2() {
    return t2;
  }

  public Punkt getPunkt() {
    return p;
  }

  public Kreis getKreis() {
    return k;
  }

  public Elipse getEllipse() {
    return e;
  }
}
