/*
 * Abstract base for commands with one int. Its toString boxes the int into a one-element array and
 * hands that array to the inherited toString(Object[]).
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with one int
 *******************************************************************************
 */
public abstract class CommandI extends Command {

    /**
     * Protected so subclasses can read it directly; only the constructor sets it.
     */
    protected int i1;

    public CommandI(int i1) {
        this.i1 = i1;
    }

    @Override
    public String toString() {
        Object parameter[] = {i1};
        return this.toString(parameter);
    }

    public int getI1() {
        return i1;
    }
}
