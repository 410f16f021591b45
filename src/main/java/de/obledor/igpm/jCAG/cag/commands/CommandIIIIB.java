/*
 * Abstract base for commands with four ints and a boolean. Unlike the ints, the boolean can be
 * changed after construction through setB1. Its toString passes all five values in field order to
 * the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with four ints and one boolean
 *******************************************************************************
 */
public abstract class CommandIIIIB extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected int i4;
    protected boolean b1;

    public CommandIIIIB(int i1, int i2, int i3, int i4, boolean b1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.b1 = b1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, i3, i4, b1};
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

    public boolean isB1() {
        return b1;
    }

    /**
     * This is the only setter: the ints stay as constructed, while b1 may be flipped, and the next
     * toString reflects the new value.
     */
    public void setB1(boolean b1) {
        this.b1 = b1;
    }
}
