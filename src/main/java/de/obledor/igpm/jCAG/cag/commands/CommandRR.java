/*
 * Abstract base for commands with two doubles and no ints, fixed after construction. Its toString
 * passes {r1, r2} as boxed Double values to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 2 double
 *******************************************************************************
 */
public abstract class CommandRR extends Command {

    protected double r1;
    protected double r2;

    /**
     * The arguments keep their order: the first becomes r1 and the second r2.
     */
    public CommandRR(double r1, double r2) {
        this.r1 = r1;
        this.r2 = r2;
    }

    @Override
    public String toString() {
        Object parameter[] = {r1, r2};
        return this.toString(parameter);
    }

    public double getR1() {
        return r1;
    }

    public double getR2() {
        return r2;
    }
}
