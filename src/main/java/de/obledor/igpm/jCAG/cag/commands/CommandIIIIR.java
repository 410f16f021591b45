/*
 * Abstract base for commands with four ints and one double, set once in the constructor and read
 * through getters. Its toString passes {i1, i2, i3, i4, r1} to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with four ints and one double
 *******************************************************************************
 */
public abstract class CommandIIIIR extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected int i4;
    protected double r1;

    public CommandIIIIR(int i1, int i2, int i3, int i4, double r1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.r1 = r1;
    }

    @Override
    public String toString() {
        // Autoboxing turns the ints into Integer and the double into Double, so the receiving
        // toString(Object[]) gets objects whose types still tell the two kinds apart.
        Object parameter[] = {i1, i2, i3, i4, r1};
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

    public int getI4() {
        return i4;
    }

    public double getR1() {
        return r1;
    }
}
