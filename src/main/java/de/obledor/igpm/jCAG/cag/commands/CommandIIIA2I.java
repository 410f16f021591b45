/*
 * Abstract base for commands with three ints and a list of int arrays. Its toString passes all
 * four values, with the list last, to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 ******************************************************************************
 * This class represents a command with three ints and a List of int[]
 *******************************************************************************
 */
public abstract class CommandIIIA2I extends Command {

    protected int i1;
    protected int i2;
    protected int i3;
    protected List<int[]> a2i1;

    public CommandIIIA2I(int i1, int i2, int i3, List<int[]> a2i1) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        // The caller's list object itself is stored, so later changes to it show through getA2i1
        // and toString. A null list is kept as null.
        this.a2i1 = a2i1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1, i2, i3, a2i1};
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

    public List<int[]> getA2i1() {
        return a2i1;
    }
}
