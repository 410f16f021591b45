package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 ******************************************************************************
 * This class represents a command with one int and an List of int[].
 *******************************************************************************
 */
public abstract class CommandIA2I extends Command {

    protected int i1;
    protected List<int[]> a2i1;

    public CommandIA2I(int i1, List<int[]> a2i1) {
        this.i1 = i1;
        // The list is kept as passed, not copied, and may be null. Later changes by the caller
        // show up here.
        this.a2i1 = a2i1;
    }

    public int getI1() {
        return i1;
    }

    public List<int[]> getA2i1() {
        return a2i1;
    }
}
