package de.obledor.igpm.jCAG.cag.commands;

/**
 * marks the start and end point of the part whose end or start point is the
 * nearest point to the position which is specified in the real world co-
 * ordinates. This marking can be used in several following commands.
 * 
 * @see Command#MarkPo
 */
public class MarkPo extends CommandIIIII {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		return 0xC9;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return "MarkPo";
	}

	/**
	 * Constructs an MarkPo command.
	 * 
	 * @param executeWhenFalse
	 *        the command is only executed when there is no other mark point. The
	 *        original mark point points to a part in this case. The AP value of
	 *        the execution should be zero
	 * @param markStartPoint
	 *        the marked point that has to be the start point of this part. 0 is
	 *        set when the marked point is unknown
	 * @param markEndPoint
	 *        the marked point that has to be the end point of this part. 0 is
	 *        set when the marked point is unknown
	 * @param xWish
	 *        wished x-coordinate of mark point in the real world
	 * @param yWish
	 *        wished  y- coordinate of mark point in the real world
	 * 
	 */
	public MarkPo( int executeWhenFalse, int markStartPoint,
	      int markEndPoint, int xWish,int yWish ) {
		// xWish and yWish are ints here and fill the fourth and fifth slots of CommandIIIII. Per
		// the parameter notes, a markStartPoint or markEndPoint of 0 means that point is unknown.
		super(executeWhenFalse, markStartPoint, markEndPoint, xWish,yWish);
	}
}
