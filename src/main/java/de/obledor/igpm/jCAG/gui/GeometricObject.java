package de.obledor.igpm.jCAG.gui;

public abstract class GeometricObject {

    /**
     * Number of the drawing command that produced the object. It is 0 until setCommand is called.
     */
    protected int command;

    /**
     * Setzt das Kommando, das das Objekt gezeichnet hat.
     *
     * @param command
     */
    public void setCommand(int command) {
        this.command = command;
    }

    /**
     * Liefert das Kommando, das das Objekt gezeichnet hat.
     *
     * @return Kommando.
     */
    public int getCommand() {
        return command;
    }
}
