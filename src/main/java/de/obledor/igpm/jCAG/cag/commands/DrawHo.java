/*
 * DrawHo command with ID CMD_DRAWHO (218) and name "DrawHo", holding seven ints, one double and an
 * int array, with its own text form.
 */
package de.obledor.igpm.jCAG.cag.commands;

//drawho (id,source,gencol,lineFatness,alphaStart,alphaEnd,n,alpha,ai1)
public class DrawHo extends CommandIIIIIIIRAI {

	public DrawHo(int i1, int i2, int i3, int i4, int i5, int i6, int i7, double r1, int[] ai1) {
		super(i1, i2, i3, i4, i5, i6, i7, r1, ai1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DRAWHO;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DRAWHO;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		string.append("DrawHo(");
		string.append(i1);
		string.append(", ");
		string.append(i2);
		string.append(", ");
		string.append(i3);
		string.append(", ");
		string.append(i4);
		string.append(", ");
		string.append(i5);
		string.append(", ");
		string.append(i6);
		string.append(", ");
		string.append(i7);
		string.append(", ");
		string.append(r1);
		string.append(", ");
		string.append(ai1[0]);
		// ai1[0] sets how many later entries print, taken modulo 15: 17 prints ai1[1] and ai1[2],
		// while 15 or a negative value prints none; ai1 must be that long, or indexing throws.
		for (int i = 1; i <= ai1[0] % 15; i++) {
			string.append(", ");
			string.append(ai1[i]);
		}
		string.append(");");
		return string.toString();
	}
}
