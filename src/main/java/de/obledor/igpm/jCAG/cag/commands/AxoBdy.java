/*
 * A six-double command whose values are stored by CommandRRRRRR. It adds only its fixed id and
 * name from Constants, and an AxoAbb can hold one of these through setAxoBdy.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents an AxoBdy-Command.
 *******************************************************************************
 */

public class AxoBdy extends CommandRRRRRR {

    public AxoBdy(double r1, double r2, double r3,
                  double r4, double r5, double r6) {
        super(r1, r2, r3, r4, r5, r6);
    }

    @Override
    public int getCmdID() {
        return Constants.CMD_AXOBDY;
    }

    @Override
    public String getCmdName() {
        return Constants.CMD_NAME_AXOBDY;
    }
}
