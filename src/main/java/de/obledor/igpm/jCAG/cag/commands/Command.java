package de.obledor.igpm.jCAG.cag.commands;

import java.util.Arrays;
import java.util.List;

/**
 ******************************************************************************
 * This class is the base of every command of a CAG file
 *******************************************************************************
 */
public abstract class Command {

    public abstract int getCmdID();

    public abstract String getCmdName();

    /**
     * Gives the text of the command list, e.g. "DefPos(1.0, 2.0);". A list of int[] is printed as
     * its pairs.
     */
    protected String toString(Object[] parameter) {
        StringBuilder string = new StringBuilder(getCmdName());
        string.append('(');
        for (int i = 0; i < parameter.length; i++) {
            if (i > 0) {
                string.append(", ");
            }
            Object p = parameter[i];
            if (p instanceof List) {
                p = Arrays.deepToString(((List<?>) p).toArray());
            } else if (p instanceof int[]) {
                p = Arrays.toString((int[]) p);
            }
            string.append(p);
        }
        string.append(");");
        return string.toString();
    }
}
