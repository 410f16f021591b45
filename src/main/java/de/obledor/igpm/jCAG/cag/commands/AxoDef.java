package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents an AxoDef-Command
 *******************************************************************************
 */
public class AxoDef extends CommandIIIRRRRB {

    /**
     * Arguments are passed on in order: nBdy, xP and yP become the three ints, and selPrMajAx
     * becomes the boolean.
     */
    public AxoDef(int nBdy, int xP, int yP, double omega, double scalFactor,
                  double smootCoeff, double preselGam, boolean selPrMajAx) {
        super(nBdy, xP, yP, omega, scalFactor, smootCoeff, preselGam, selPrMajAx);
    }

    @Override
    public int getCmdID() {
        return 88;
    }

    @Override
    public String getCmdName() {
        return "AxoDef";
    }
}
