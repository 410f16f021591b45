/*
 * Holds a command with four ints and two doubles. toString prints them in field order through
 * Command.toString. The two doubles are the only values that can be changed after construction.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 4 ints and 2 doubles
 *******************************************************************************
 */
public abstract class CommandIIIIRR extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected int i4;
    protected double r1;
    protected double r2;

    public CommandIIIIRR(int i1, int i2, int i3, int i4, double r1, double r2) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.r1 = r1;
        this.r2 = r2;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, i3, i4, r1, r2};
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

    public double getR2() {
        return r2;
    }

    /**
     * setR1 and setR2 replace the doubles in place. Since toString reads the fields on each call,
     * the printed text follows the latest values, e.g. "X(1, 2, 3, 4, 0.5, 1.5);" after setting
     * 0.5 and 1.5.
     */
    public void setR1(double r1) {
        this.r1 = r1;
    }

    public void setR2(double r2) {
        this.r2 = r2;
    }
}
