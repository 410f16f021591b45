/*
 * Holds five ints and one boolean for a command. toString lists them in field order through
 * Command.toString, so under name X the values 1, 2, 3, 4, 5, true print as "X(1, 2, 3, 4, 5,
 * true);".
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 5 ints and a boolean
 *******************************************************************************
 */
public abstract class CommandIIIIIB extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected int i4;
    protected int i5;
    protected boolean b1;

    public CommandIIIIIB(int i1, int i2, int i3, int i4, int i5, boolean b1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.b1 = b1;
    }

    @Override
    public String toString() {
        // The boolean comes last in the array, so the printed text always ends with true or false
        // before ");".
        Object parameter[] = {i1, i2, i3, i4, i5, b1};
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

    public boolean isB1() {
        return b1;
    }

    /**
     * b1 is the only value with a setter, and a change shows up in the next toString call.
     */
    public void setB1(boolean b1) {
        this.b1 = b1;
    }
}
