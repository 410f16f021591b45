/*
 * Abstract base for commands with one int and two doubles, each with a getter and setter. Its
 * toString passes {i1, r1, r2} from the current fields to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with one int and 2 double
 *******************************************************************************
 */
public abstract class CommandIRR extends Command {

    protected int i1;
    protected double r1;
    protected double r2;

    public CommandIRR(int i1, double r1, double r2) {
        this.i1 = i1;
        this.r1 = r1;
        this.r2 = r2;
    }

    @Override
    public String toString() {
        // The array is rebuilt on every call, so values set through the setters are reflected
        // immediately.
        Object parameter[] = {i1, r1, r2};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }

    public double getR1() {
        return r1;
    }

    public double getR2() {
        return r2;
    }

    public void setI1(int i1) {
        this.i1 = i1;
    }

    public void setR1(double r1) {
        this.r1 = r1;
    }

    public void setR2(double r2) {
        this.r2 = r2;
    }
}
