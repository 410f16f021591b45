package de.obledor.igpm.jCAG.gui;

/**
 * Result of an intersection test: a flag and the parameter t, both fixed at construction.
 */
public class InterSecResult {
    private boolean interSec = false;
    private double t;

    /**
     * Konstruktor
     * @param interSec
     * @param t
     */
    InterSecResult(boolean interSec, double t){
        this.interSec = interSec;
        this.t = t;
    }
    
    /**
     * Liefert, ob ein Schnitt vorliegt.
     * 
     * @return
     */
    public boolean isInterSec() {
        return interSec;
    }

    /**
     * Getter für t.
     * @return
     */
    public double getT() {
        return t;
    }

}
