/*
 * Abstract base for commands with two ints, kept in constructor order. Its toString passes {i1,
 * i2} to the inherited toString(Object[]), so the printed order follows the field order.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with two int
 *******************************************************************************
 */
public abstract class CommandII extends Command {

    protected int i1;
    protected int i2;

    public CommandII(int i1, int i2) {
        this.i1 = i1;
        this.i2 = i2;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }

    public int getI2() {
        return i2;
    }
}
