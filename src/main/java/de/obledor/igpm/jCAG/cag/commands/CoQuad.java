/*
 * A command with six int parameters, all stored by CommandIIIIII. It adds only its id and name
 * from Constants.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a CoQuad-Command
 *******************************************************************************
 */
public class CoQuad extends CommandIIIIII {

    /**
     * The six ints reach the superclass in the same order they are passed here.
     */
    public CoQuad(int i1, int i2, int i3, int i4, int i5, int i6) {
        super(i1, i2, i3, i4, i5, i6);

    }

    @Override
    public int getCmdID() {
        return Constants.CMD_COQUAD;
    }

    @Override
    public String getCmdName() {
        return Constants.CMD_NAME_COQUAD;
    }
}
