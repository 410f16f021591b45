/*
 * Holds a command with six double parameters that have read-only getters. toString prints them in
 * field order through Command.toString, so under name X the values 1 to 6 give "X(1.0, 2.0, 3.0,
 * 4.0, 5.0, 6.0);".
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 6 doubles
 *******************************************************************************
 */
public abstract class CommandRRRRRR extends Command {

    protected double r1;
    protected double r2;
    protected double r3;
    protected double r4;
    protected double r5;
    protected double r6;

    public CommandRRRRRR(double r1, double r2, double r3, double r4, double r5, double r6) {
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
        this.r6 = r6;
    }

    @Override
    public String toString() {
        // A NaN or infinite value prints as "NaN" or "Infinity", because Double.toString formats
        // each entry.
        Object parameter[] = {r1, r2, r3, r4, r5, r6};
        return this.toString(parameter);
    }

    public double getR1() {
        return r1;
    }

    public double getR2() {
        return r2;
    }

    public double getR3() {
        return r3;
    }

    public double getR4() {
        return r4;
    }

    public double getR5() {
        return r5;
    }

    public double getR6() {
        return r6;
    }
}
