/*
 * Holds a command with eight ints, two doubles and a list of int arrays, in that order. toString
 * passes all eleven to Command.toString, which prints the list with Arrays.deepToString. The test
 * data builds this list from (x, y) pairs.
 */
package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 ******************************************************************************
 * This class represents a command with 8 ints, 2 doubles and a List of int[]
 *******************************************************************************
 */
public abstract class CommandIIIIIIIIRRA2I extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected int i4;
    protected int i5;
    protected int i6;
    protected int i7;
    protected int i8;
    protected double r1;
    protected double r2;
    /**
     * The list itself is stored; neither the constructor nor getA2i1 copies it, so changes made
     * through either reference show in later toString output.
     */
    protected List<int[]> a2i1;

    public CommandIIIIIIIIRRA2I(int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, double r1, double r2, List<int[]> a2i1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.i6 = i6;
        this.i7 = i7;
        this.i8 = i8;
        this.r1 = r1;
        this.r2 = r2;
        this.a2i1 = a2i1;
    }

    @Override
    public String toString() {
        // Command.toString sees the List and prints its elements as nested arrays: {1, -1} and
        // {300, 4} give "[[1, -1], [300, 4]]", and an empty list gives "[]". A null list is not an
        // instanceof List and prints as "null".
        Object parameter[] = {i1, i2, i3, i4, i5, i6, i7, i8, r1, r2, a2i1};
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

    public double getR1() {
        return r1;
    }

    public double getR2() {
        return r2;
    }

    public List<int[]> getA2i1() {
        return a2i1;
    }
}
