/*
 * Abstract base for commands with three ints and two doubles, stored once and exposed through
 * getters. Its toString passes {i1, i2, i3, r1, r2} to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with three ints/ and 2 double
 *******************************************************************************
 */
public abstract class CommandIIIRR extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected double r1;
    protected double r2;

    public CommandIIIRR(int i1, int i2, int i3, double r1, double r2) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.r1 = r1;
        this.r2 = r2;
    }

    @Override
    public String toString() {
        // Boxing each value keeps int and double apart as Integer and Double in the array, in the
        // same order as the constructor arguments.
        Object parameter[] = {i1, i2, i3, r1, r2};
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
}
