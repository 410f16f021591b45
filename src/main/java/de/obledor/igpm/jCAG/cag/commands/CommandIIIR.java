/*
 * Abstract base for commands with three ints and a double, all read-only after construction. Its
 * toString passes them in field order to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with three ints and a double
 *******************************************************************************
 */
public abstract class CommandIIIR extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected double r1;

    public CommandIIIR(int i1, int i2, int i3, double r1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.r1 = r1;
    }

    @Override
    public String toString() {
        // The double goes last, after the three ints, matching the order of the constructor
        // arguments.
        Object parameter[] = {i1, i2, i3, r1};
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
}
