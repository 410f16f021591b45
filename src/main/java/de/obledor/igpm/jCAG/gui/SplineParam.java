/*
 * Holds two spline positions, a first and a second slot, each made of a part index into a list of
 * spline pieces, a local parameter t and optionally a point. SplineService reads the first slot as
 * a start and writes a stepped target into the second slot with add. shift copies the second slot
 * back into the first, so a caller can walk along a spline piece by piece. Given points are stored
 * as clones.
 */
package de.obledor.igpm.jCAG.gui;

/*
 * Klasse speichert Splineparameter
 */
public class SplineParam {

    /**
     * These are the first slot's part index and parameter; the two- and three-argument
     * constructors start both slots equal.
     */
    int part1;	// Teilstueck
    int part2;	// Teilstueck
    double t1;	// Parameterwert
    double t2;	// Parameterwert
    /**
     * p1 and p2 stay null after the no-argument and two-argument constructors until a setter with
     * a point runs; spDistSimp reads p1 as its target point.
     */
    Punkt p1;
    Punkt p2;	// zusaetzliche Punkte
//------------------------------------------------------------

    // Konstruktoren
    public SplineParam() {

        part1 = 0;
        part2 = 0;
        t1 = 0.0;
        t2 = 0.0;
    } // end SplineParam()
//------------------------------------------------------------

    public SplineParam(int part, double t) {

        part1 = part;
        part2 = part;
        t1 = t;
        t2 = t;
    } // end SplineParam()
//------------------------------------------------------------

    public SplineParam(int part, double t, Punkt p) {

        part1 = part;
        part2 = part;
        p1 = p.clone();
        t1 = t;
        t2 = t;
        p2 = p.clone();
    } // end SplineParam()
//------------------------------------------------------------

// Parameter setzen
    public void setValues(int part, double t) {

        part1 = part;
        t1 = t;
    } // end setValues()
//------------------------------------------------------------

    public void setValues(int part, double t, Punkt p) {

        part1 = part;
        t1 = t;
        p1 = p.clone();
    } // end setValues()
//------------------------------------------------------------

    public void setSecondValues(int part, double t) {

        part2 = part;
        t2 = t;
    } // end setSecondValues()
//------------------------------------------------------------

    public void setSecondValues(int part, double t, Punkt p) {

        part2 = part;
        t2 = t;
        p2 = p.clone();
    } // end setSecondValues()
//------------------------------------------------------------

// erste Parameter = zweite Parameter
    public void shift() {

        // Only the part index and t are copied; p1 keeps the point it held before, so getP may not
        // match the new position afterwards.
        part1 = part2;
        t1 = t2;
    } // end shift()
//------------------------------------------------------------

    public int getPart() {

        return (part1);
    } // end getPart()
//------------------------------------------------------------

    public double getT() {

        return (t1);
    } // end getT()
//------------------------------------------------------------

    public int getPart2() {

        return (part2);
    } // end getPart2()
//------------------------------------------------------------

    public double getT2() {

        return (t2);
    } // end getT2()
//------------------------------------------------------------

    public Punkt getP() {

        return (p1);
    } // end getP()
//------------------------------------------------------------

    public Punkt getP2() {

        return (p2);
    } // end getP2()
} // end SplineParam
