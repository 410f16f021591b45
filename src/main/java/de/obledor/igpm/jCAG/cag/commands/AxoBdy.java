package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents an AxoBdy-Command.
 *******************************************************************************
 */

public class AxoBdy extends CommandRRRRRR {

    /**
     * The six values are handed to the superclass in this exact order, so swapping two arguments
     * swaps their meaning.
     */
    public AxoBdy(double smoothCoeffKn, double smoothCoeffDiag, double bodyLength,
                  double bodyWidth, double perimFact, double areaFact) {
        super(smoothCoeffKn, smoothCoeffDiag, bodyLength, bodyWidth, perimFact, areaFact);
    }

    @Override
    public int getCmdID() {
        return 87;
    }

    @Override
    public String getCmdName() {
        return "AxoBdy";
    }
}
