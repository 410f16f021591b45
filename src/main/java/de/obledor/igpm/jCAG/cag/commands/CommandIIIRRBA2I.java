/*
 * Abstract base for commands with three ints, two doubles, one boolean and a list of int arrays.
 * The constructor is the only writer, and toString passes all seven values, with the list last, to
 * the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 ******************************************************************************
 * This class represents a command with three ints, 2 doubles, one boolean and a
 * List of int[]
 *******************************************************************************
 */
public abstract class CommandIIIRRBA2I extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected double r1;
    protected double r2;
    protected boolean b1;
    /**
     * A null list is stored as null, and getA2i1 then returns null.
     */
    protected List<int[]> a2i1;

    public CommandIIIRRBA2I(int i1, int i2, int i3, double r1, double r2, boolean b1, List<int[]> a2i1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.r1 = r1;
        this.r2 = r2;
        this.b1 = b1;
        // The list reference is kept rather than its contents, so edits the caller makes
        // afterwards show through getA2i1 and toString.
        this.a2i1 = a2i1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, i3, r1, r2, b1, a2i1};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }

    public int getI2() {
        return i2;
    }

    public int getI3() {
        return i3;
    }

    public double getR1() {
        return r1;
    }

    public double getR2() {
        return r2;
    }

    public List<int[]> getA2i1() {
        return a2i1;
    }

    public boolean isB1() {
        return b1;
    }

}
