/*
 * Abstract base for commands with one int and one double, both changeable through setters. Its
 * toString passes the current {i1, r1} to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with one int and one double
 *******************************************************************************
 */
public abstract class CommandIR extends Command {

    protected int i1;
    protected double r1;

    public CommandIR(int i1, double r1) {
        this.i1 = i1;
        this.r1 = r1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, r1};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }

    public double getR1() {
        return r1;
    }

    /**
     * There is no range check here: any int is accepted and appears in the next toString.
     */
    public void setI1(int i1) {
        this.i1 = i1;
    }

    public void setR1(double r1) {
        this.r1 = r1;
    }
}
