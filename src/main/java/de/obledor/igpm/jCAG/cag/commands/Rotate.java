package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 * Rotates an existing part
 */
public class Rotate extends CommandIIIRBBA2I {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x3C;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "Rotate";
	}

	/**
	 * Constructs a Rotate command.
	 * 
	 * @param valueXWish
	 *            id to save the new upper left position in x
	 * @param valueYWish
	 *            id to save the new upper left position in y
	 * @param centerID
	 *            id to save the rotation center
	 * @param degreeangle
	 *            Wished rotate angle in degree
	 * @param saveHelplines
	 *            if helplines are to be saved
	 * @param changesizepos
	 *            if the size or position of the part is to be changed. If only
	 *            the size is to be changed, the rotate angle does not have to
	 *            be specified
	 * @param savePart
	 *            If the part is to be saved
	 */
	public Rotate(int valueXWish, int valueYWish, int centerID,
	      double degreeangle, boolean saveHelplines, boolean changesizepos,
	      List<int[]> savePart) {
		// Three ints, the angle in degrees as a double, two booleans, then the part list, in the
		// order CommandIIIRBBA2I expects. degreeangle is a primitive double, so a value must still
		// be passed even when only the size changes.
		super(valueXWish, valueYWish, centerID, degreeangle, saveHelplines,
		      changesizepos, savePart);
	}
}
