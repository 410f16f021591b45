/*
 * Abstract base for commands with two ints and two doubles, all four readable and writable after
 * construction. Its toString builds {i1, i2, r1, r2} from the current field values on each call
 * and passes it to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with two int and 2 double
 *******************************************************************************
 */
public abstract class CommandIIRR extends Command {

    protected int i1;
    protected int i2;
    protected double r1;
    protected double r2;

    public CommandIIRR(int i1, int i2, double r1, double r2) {
        this.i1 = i1;
        this.i2 = i2;
        this.r1 = r1;
        this.r2 = r2;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, r1, r2};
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

    public double getR2() {
        return r2;
    }

    /**
     * The setters accept any value without checks. For example, setR2(0.5) after construction
     * makes the next toString carry 0.5 as its fourth parameter.
     */
    public void setI1(int i1) {
        this.i1 = i1;
    }

    public void setI2(int i2) {
        this.i2 = i2;
    }

    public void setR1(double r1) {
        this.r1 = r1;
    }

    public void setR2(double r2) {
        this.r2 = r2;
    }
}
