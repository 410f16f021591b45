/*
 * Holds a command with ten ints followed by three doubles. The values are set only by the
 * constructor and read through getters. toString prints all thirteen in field order through
 * Command.toString, with the doubles after the last int.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 10 ints and 3 doubles
 *******************************************************************************
 */
public abstract class CommandIIIIIIIIIIRRR extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected int i4;
    protected int i5;
    protected int i6;
    protected int i7;
    protected int i8;
    protected int i9;
    protected int i10;
    /**
     * The doubles print in Java's Double.toString form, so 2 prints as "2.0" and 1e-4 as "1.0E-4".
     */
    protected double r1;
    protected double r2;
    protected double r3;

    public CommandIIIIIIIIIIRRR(int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, double r1, double r2, double r3) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.i6 = i6;
        this.i7 = i7;
        this.i8 = i8;
        this.i9 = i9;
        this.i10 = i10;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
    }

    @Override
    public String toString() {
        // Worked example under name X: ints 1 to 10 and doubles 0.5, 0.001, 2.0 give "X(1, 2, 3,
        // 4, 5, 6, 7, 8, 9, 10, 0.5, 0.001, 2.0);". 0.001 stays in plain notation because
        // Double.toString switches to exponent form only below 10^-3.
        Object parameter[] = {i1, i2, i3, i4, i5, i6, i7, i8, i9, i10, r1, r2, r3};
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

    public int getI5() {
        return i5;
    }

    public int getI6() {
        return i6;
    }

    public int getI7() {
        return i7;
    }

    public int getI8() {
        return i8;
    }

    public int getI9() {
        return i9;
    }

    public int getI10() {
        return i10;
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
}
