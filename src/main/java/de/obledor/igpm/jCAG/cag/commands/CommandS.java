/*
 * Abstract base for commands with a single string. Its toString wraps the string in a one-element
 * array for the inherited toString(Object[]), and a null string is passed on as a null element.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a command with a String Parameter
 *******************************************************************************
 */
public abstract class CommandS extends Command {

    protected String s;

    public CommandS(String s) {
        this.s = s;
    }

    @Override
    public String toString() {
        Object parameter[] = {s};
        return this.toString(parameter);
    }
}
