/*
 * Abstract base for commands with one int, two doubles, two booleans and a list of int arrays, all
 * set only in the constructor. Its toString passes the six values in field order to the inherited
 * toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 ******************************************************************************
 * This class represents a command with 1 ints, 2 doubles, 2 boolean and a List
 * of int[]
 *******************************************************************************
 */
public abstract class CommandIRRBBA2I extends Command {

    protected int i1;
    protected double r1;
    protected double r2;
    protected boolean b1;
    protected boolean b2;
    protected List<int[]> a2i1;

    public CommandIRRBBA2I(int i1, double r1, double r2, boolean b1, boolean b2, List<int[]> a2i1) {
        this.i1 = i1;
        this.r1 = r1;
        this.r2 = r2;
        this.b1 = b1;
        this.b2 = b2;
        // The list is kept by reference, so the command and its creator share it. Later edits by
        // either one appear in getA2i1 and toString.
        this.a2i1 = a2i1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, r1, r2, b1, b2, a2i1};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }

    public double getR1() {
        return r1;
    }

    public double getR2() {
        return r2;
    }

    public boolean isB1() {
        return b1;
    }

    public boolean isB2() {
        return b2;
    }

    public List<int[]> getA2i1() {
        return a2i1;
    }
}
