/*
 * Holds a command with seven ints, a double and an int array. toString passes them to
 * Command.toString, which prints the array with Arrays.toString as the last parameter. Under name
 * X the ints 1 to 7, 0.5 and {1, 2} give "X(1, 2, 3, 4, 5, 6, 7, 0.5, [1, 2]);".
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 7 ints, a double and a int[]
 *******************************************************************************
 */
public abstract class CommandIIIIIIIRAI extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected int i4;
    protected int i5;
    protected int i6;
    protected int i7;
    protected double r1;
    /**
     * This is a plain int array, unlike the List of int[] in other command shapes, so it prints as
     * one flat bracketed list.
     */
    protected int[] ai1;

    public CommandIIIIIIIRAI(int i1, int i2, int i3, int i4, int i5, int i6, int i7, double r1, int[] ai1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.i6 = i6;
        this.i7 = i7;
        this.r1 = r1;
        // The array reference is kept as passed, and getAi1 hands out that same array, so writes
        // into it change this command.
        this.ai1 = ai1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, i3, i4, i5, i6, i7, r1, ai1};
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

    public double getR1() {
        return r1;
    }

    public int[] getAi1() {
        return ai1;
    }
}
