/*
 * A mutable holder for six doubles, a boolean flag and a CombAbContainer, each with a plain getter
 * and setter that does no checking. An AxoAbb keeps one of these through setAxoDefResult.
 */
package de.obledor.igpm.jCAG.cag.commands;

import de.obledor.igpm.jCAG.gui.CombAbContainer;

public class AxoDefResult {

    /**
     * On construction the fields start at 0.0 and false, so a getter called before its setter
     * returns that default rather than failing.
     */
    private double xGA, yGA, xb, yb, dist, scal;
    private boolean zentP;
    /**
     * Kept by reference exactly as passed, which may be null.
     */
    private CombAbContainer combAbContainer;

    public double getxGA() {
        return xGA;
    }

    public double getyGA() {
        return yGA;
    }

    public double getXb() {
        return xb;
    }

    public double getYb() {
        return yb;
    }

    public boolean isZentP() {
        return zentP;
    }

    public double getDist() {
        return dist;
    }

    public double getScal() {
        return scal;
    }

    public CombAbContainer getCombAbContainer() {
        return combAbContainer;
    }

    public void setxGA(double xGA) {
        this.xGA = xGA;
    }

    public void setyGA(double yGA) {
        this.yGA = yGA;
    }

    public void setXb(double xb) {
        this.xb = xb;
    }

    public void setYb(double yb) {
        this.yb = yb;
    }

    public void setZentP(boolean zentP) {
        this.zentP = zentP;
    }

    public void setDist(double dist) {
        this.dist = dist;
    }

    public void setScal(double scal) {
        this.scal = scal;
    }

    public void setCombAbContainer(CombAbContainer combAbContainer) {
        this.combAbContainer = combAbContainer;
    }

}
