package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents a CoQuad-Command
 *******************************************************************************
 */
public class CoQuad extends CommandIIIIII {

    /**
     * All six ints are passed on unchanged and in this order. This class adds only its id and
     * name.
     */
    public CoQuad(int nBdy, int nQuad, int nPara, int nEck, int nEckP, int nCor) {
        super(nBdy, nQuad, nPara, nEck, nEckP, nCor);

    }

    @Override
    public int getCmdID() {
        return 248;
    }

    @Override
    public String getCmdName() {
        return "CoQuad";
    }
}
