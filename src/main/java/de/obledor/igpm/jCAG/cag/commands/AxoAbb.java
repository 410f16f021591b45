package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents an AxoAbb-Command
 *******************************************************************************
 */
public class AxoAbb extends CommandII {

    /**
     * Stays null until setAxoBdy is called. The toString inherited from CommandII shows only the
     * two ints, not this field or axoDefResult.
     */
    private AxoBdy axoBdy;
    private AxoDefResult axoDefResult;

    /**
     * nSkBdy becomes i1 and nSkAx becomes i2.
     */
    public AxoAbb(int nSkBdy, int nSkAx) {
        super(nSkBdy, nSkAx);
    }

    @Override
    public int getCmdID() {
        return 89;
    }

    @Override
    public String getCmdName() {
        return "AxoAbb";
    }

    public AxoBdy getAxoBdy() {
        return axoBdy;
    }

    public void setAxoBdy(AxoBdy axoBdy) {
        this.axoBdy = axoBdy;
    }

    public AxoDefResult getAxoDefResult() {
        return axoDefResult;
    }

    public void setAxoDefResult(AxoDefResult axoDefResult) {
        this.axoDefResult = axoDefResult;
    }
}
