/*
 * A two-int command that takes its id and name from Constants.CMD_AXOABB and CMD_NAME_AXOABB.
 * After construction it can also hold an AxoBdy command and an AxoDefResult, each attached through
 * its own setter.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 ******************************************************************************
 * This class represents an AxoAbb-Command
 *******************************************************************************
 */
public class AxoAbb extends CommandII {

    /**
     * Both links stay null until their setters are called, because the constructor sets only the
     * two ints.
     */
    private AxoBdy axoBdy;
    private AxoDefResult axoDefResult;

    public AxoAbb(int i1, int i2) {
        super(i1, i2);
    }

    @Override
    public int getCmdID() {
        return Constants.CMD_AXOABB;
    }

    @Override
    public String getCmdName() {
        return Constants.CMD_NAME_AXOABB;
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
