/*
 * Holds a command with three ints, four doubles and a boolean. toString prints them in field order
 * through Command.toString, so under name X the values 1, 2, 3, 0.5, 1.5, 2.5, 3.5, false give
 * "X(1, 2, 3, 0.5, 1.5, 2.5, 3.5, false);".
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 3 ints, 4 doubles and a boolean
 *******************************************************************************
 */
public abstract class CommandIIIRRRRB extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected double r1;
    protected double r2;
    protected double r3;
    protected double r4;
    protected boolean b1;

    public CommandIIIRRRRB(int i1, int i2, int i3, double r1, double r2, double r3, double r4, boolean b1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.b1 = b1;
    }

    @Override
    public String toString() {
        // The boolean is printed last, after all four doubles, in the same order the constructor
        // takes them.
        Object parameter[] = {i1, i2, i3, r1, r2, r3, r4, b1};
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

    public double getR3() {
        return r3;
    }

    public double getR4() {
        return r4;
    }

    public boolean isB1() {
        return b1;
    }

    /**
     * Only r1 and r2 have setters; r3, r4, the ints and b1 keep their constructor values unless
     * the protected fields are written directly.
     */
    public void setR1(double r1) {
        this.r1 = r1;
    }

    public void setR2(double r2) {
        this.r2 = r2;
    }
}
