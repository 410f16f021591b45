/*
 * Holds the parameters of a command that carries two ints followed by two booleans. toString
 * passes them in that order to Command.toString, so a subclass named X with 1, 2, true, false
 * prints "X(1, 2, true, false);".
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 2 ints and 2 booleans
 *******************************************************************************
 */
public abstract class CommandIIBB extends Command {

    protected int i1;
    protected int i2;
    protected boolean b1;
    protected boolean b2;

    public CommandIIBB(int i1, int i2, boolean b1, boolean b2) {
        this.i1 = i1;
        this.i2 = i2;
        this.b1 = b1;
        this.b2 = b2;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, b1, b2};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }

    public int getI2() {
        return i2;
    }

    public boolean isB1() {
        return b1;
    }

    public boolean isB2() {
        return b2;
    }

    /**
     * Of the four values, only b1 has a setter. i1, i2 and b2 keep their constructor values unless
     * code writes the protected fields directly.
     */
    public void setB1(boolean b1) {
        this.b1 = b1;
    }
}
