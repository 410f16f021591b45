/*
 * Stores the three int parameters of a command and prints them through Command.toString, which
 * puts the subclass's getCmdName() in front: 4, 5, 6 under name X gives "X(4, 5, 6);".
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with 3 ints
 *******************************************************************************
 */
public abstract class CommandIII extends Command {

    protected int i1;
    protected int i2;
    protected int i3;

    public CommandIII(int i1, int i2, int i3) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
    }

    @Override
    public String toString() {
        // The array order is the printed order, so it has to follow i1, i2, i3.
        Object parameter[] = {i1, i2, i3};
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
}
