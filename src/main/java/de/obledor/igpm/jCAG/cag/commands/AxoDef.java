/*
 * A command built from three ints, four doubles and a boolean, passed in that order to
 * CommandIIIRRRRB. Its id and name come from Constants.CMD_DEFAXO and CMD_NAME_DEFAXO.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents an AxoDef-Command
 *******************************************************************************
 */
public class AxoDef extends CommandIIIRRRRB {

    public AxoDef(int i1, int i2, int i3, double r1, double r2,
                  double r3, double r4, boolean b1) {
        super(i1, i2, i3, r1, r2, r3, r4, b1);
    }

    @Override
    public int getCmdID() {
        return Constants.CMD_DEFAXO;
    }

    @Override
    public String getCmdName() {
        return Constants.CMD_NAME_DEFAXO;
    }
}
