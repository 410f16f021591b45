/*
 * Abstract base for commands with two ints and a double, where every field has a setter so a
 * command can be edited after construction. Its toString passes {i1, i2, r1} to the inherited
 * toString(Object[]) and so shows the current values.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with two int and a double
 *******************************************************************************
 */
public abstract class CommandIIR extends Command {

    protected int i1;
    protected int i2;
    protected double r1;

    public CommandIIR(int i1, int i2, double r1) {
        this.i1 = i1;
        this.i2 = i2;
        this.r1 = r1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, r1};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }

    public int getI2() {
        return i2;
    }

    public double getR1() {
        return r1;
    }

    public void setI1(int i1) {
        this.i1 = i1;
    }

    public void setI2(int i2) {
        this.i2 = i2;
    }

    public void setR1(double r1) {
        this.r1 = r1;
    }
}
