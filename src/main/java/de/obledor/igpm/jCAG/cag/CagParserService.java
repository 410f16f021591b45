/*
 * Turns a binary CAG file into a list of Command objects. readCagFile loads the whole file into
 * one byte array, hands the first RECORD_SIZE bytes to parseRecord to learn the command count nC,
 * then reads a table of per-block lengths. It slices each command block out by those lengths and
 * passes it to parseCommand, which reads a leading identifier, decodes the fields that follow with
 * the byte helpers inherited from ByteParserService, and builds the matching command object. The
 * only state shared across steps is the running byte offset in readCagFile, so blocks must be
 * taken in file order.
 */
package de.obledor.igpm.jCAG.cag;

import de.obledor.igpm.jCAG.cag.commands.AxoAbb;
import de.obledor.igpm.jCAG.cag.commands.AxoBdy;
import de.obledor.igpm.jCAG.cag.commands.AxoDef;
import de.obledor.igpm.jCAG.cag.commands.CoQuad;
import de.obledor.igpm.jCAG.cag.commands.Command;
import de.obledor.igpm.jCAG.cag.commands.Constants;
import de.obledor.igpm.jCAG.cag.commands.Cover;
import de.obledor.igpm.jCAG.cag.commands.Cover3;
import de.obledor.igpm.jCAG.cag.commands.DefCir;
import de.obledor.igpm.jCAG.cag.commands.DefCiv;
import de.obledor.igpm.jCAG.cag.commands.DefEl5;
import de.obledor.igpm.jCAG.cag.commands.DefElQ;
import de.obledor.igpm.jCAG.cag.commands.DefEll;
import de.obledor.igpm.jCAG.cag.commands.DefLas;
import de.obledor.igpm.jCAG.cag.commands.DefLia;
import de.obledor.igpm.jCAG.cag.commands.DefLin;
import de.obledor.igpm.jCAG.cag.commands.DefPoR;
import de.obledor.igpm.jCAG.cag.commands.DefPoc;
import de.obledor.igpm.jCAG.cag.commands.DefPoi;
import de.obledor.igpm.jCAG.cag.commands.DefPonE;
import de.obledor.igpm.jCAG.cag.commands.DefPonL;
import de.obledor.igpm.jCAG.cag.commands.DefPos;
import de.obledor.igpm.jCAG.cag.commands.Devide;
import de.obledor.igpm.jCAG.cag.commands.DoDFac;
import de.obledor.igpm.jCAG.cag.commands.DoDist;
import de.obledor.igpm.jCAG.cag.commands.DoDstV;
import de.obledor.igpm.jCAG.cag.commands.DrawCi;
import de.obledor.igpm.jCAG.cag.commands.DrawEl;
import de.obledor.igpm.jCAG.cag.commands.DrawH0;
import de.obledor.igpm.jCAG.cag.commands.DrawHo;
import de.obledor.igpm.jCAG.cag.commands.DrawMHo;
import de.obledor.igpm.jCAG.cag.commands.DrwSpl;
import de.obledor.igpm.jCAG.cag.commands.ElAxis;
import de.obledor.igpm.jCAG.cag.commands.End;
import de.obledor.igpm.jCAG.cag.commands.ISCC_A;
import de.obledor.igpm.jCAG.cag.commands.ISCC_S;
import de.obledor.igpm.jCAG.cag.commands.ISCiCi;
import de.obledor.igpm.jCAG.cag.commands.ISCiEl;
import de.obledor.igpm.jCAG.cag.commands.ISCiSp;
import de.obledor.igpm.jCAG.cag.commands.ISElEl;
import de.obledor.igpm.jCAG.cag.commands.ISElSp;
import de.obledor.igpm.jCAG.cag.commands.ISLC_S;
import de.obledor.igpm.jCAG.cag.commands.ISLE_S;
import de.obledor.igpm.jCAG.cag.commands.ISLiCi;
import de.obledor.igpm.jCAG.cag.commands.ISLiEl;
import de.obledor.igpm.jCAG.cag.commands.ISLiLi;
import de.obledor.igpm.jCAG.cag.commands.ISLiSp;
import de.obledor.igpm.jCAG.cag.commands.ISSpSp;
import de.obledor.igpm.jCAG.cag.commands.Infor2;
import de.obledor.igpm.jCAG.cag.commands.Inform;
import de.obledor.igpm.jCAG.cag.commands.JoinPo;
import de.obledor.igpm.jCAG.cag.commands.MarkPo;
import de.obledor.igpm.jCAG.cag.commands.MidPoi;
import de.obledor.igpm.jCAG.cag.commands.NParts;
import de.obledor.igpm.jCAG.cag.commands.OrthOp;
import de.obledor.igpm.jCAG.cag.commands.ParPPD;
import de.obledor.igpm.jCAG.cag.commands.ParaPo;
import de.obledor.igpm.jCAG.cag.commands.PolyL2;
import de.obledor.igpm.jCAG.cag.commands.PolyLi;
import de.obledor.igpm.jCAG.cag.commands.Rotate;
import de.obledor.igpm.jCAG.cag.commands.SScale;
import de.obledor.igpm.jCAG.cag.commands.Script;
import de.obledor.igpm.jCAG.cag.commands.Spline;
import de.obledor.igpm.jCAG.cag.commands.TgCiCi;
import de.obledor.igpm.jCAG.cag.commands.TgCiEl;
import de.obledor.igpm.jCAG.cag.commands.TgCiSp;
import de.obledor.igpm.jCAG.cag.commands.TgElEl;
import de.obledor.igpm.jCAG.cag.commands.TgElSp;
import de.obledor.igpm.jCAG.cag.commands.TgLiCi;
import de.obledor.igpm.jCAG.cag.commands.TgLiEl;
import de.obledor.igpm.jCAG.cag.commands.TgLiSp;
import de.obledor.igpm.jCAG.cag.commands.TgPoCi;
import de.obledor.igpm.jCAG.cag.commands.TgPoEl;
import de.obledor.igpm.jCAG.cag.commands.TgPoSp;
import de.obledor.igpm.jCAG.cag.commands.TgSpSp;
import de.obledor.igpm.jCAG.cag.commands.TransF;
import de.obledor.igpm.jCAG.cag.commands.UnknowCommandException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Declares no instance fields of its own; each readCagFile call works on its own local buffer,
 * offset and result list, and the logger is the only static member besides the record width.
 */
public class CagParserService extends ByteParserService {

	/**
	 * Fixed width of the file header. readCagFile always skips exactly this many bytes after
	 * parseRecord, whatever record length value the header itself stores.
	 */
	private static final int RECORD_SIZE = 256; 
	/**
	 * Receives every header field, each block length and each decoded command at debug level, and
	 * open, read and unknown-identifier failures at error level.
	 */
	private static final Logger logger = Logger.getLogger(CagParserService.class);

	public CagParserService() {
		super();
	}
	
	
	/**
	 * Diese Methode parst die angegebene Cag-Datei und liefert eine dazu passende Command-Liste.
	 * @param cagFile die zu parsende Cag-Datei
	 * @return Liste von Command
	 */
	public List<Command> readCagFile(File cagFile) {
		// Decoded commands are collected here in file order. The list is created before the try
		// and only ever added to, so the method never returns null; a failure to open or read the
		// file returns it empty.
		List<Command> cmdList = new ArrayList<Command>();
		// Declared outside the try so the finally block can reach it; it stays null when opening
		// fails, which the null check there handles.
		FileInputStream fis = null;
		
		logger.debug("Read CAG-File: " + cagFile);
		System.out.println("Read CAG-File: " + cagFile);
		
		try {
			fis = new FileInputStream(cagFile);

			logger.debug("Dateigröße (Byte) " + cagFile.length());
			// The buffer is sized from File.length() cast to int, and all later parsing indexes
			// into this array through offset rather than reading from the stream again.
			int length = (int) cagFile.length();
			byte[] byteArray = new byte[length];

			int offset = 0;
			fis.read(byteArray, 0, length);

			// Record lesen
			int nC = this.parseRecord(subArray(byteArray, offset, RECORD_SIZE));
			// Advancing by the constant rather than by a length read from the header puts the
			// block length table at byte RECORD_SIZE for every file.
			offset += RECORD_SIZE;
			
			// Command-Längen lesen
			int[] cmdLen = new int[nC+1];
			// The length table holds nC + 1 entries of SHORTINT_SIZE bytes each. Example: nC = 3
			// gives four entries, so the first command block starts at RECORD_SIZE + 4 *
			// SHORTINT_SIZE. Entry 0 is read and logged but never used to slice a block.
			for (int i=0; i<nC+1; i++) {
				cmdLen[i] = toInt(subArray(byteArray, offset, SHORTINT_SIZE));
				logger.debug("Länge von Befehl " + i + ": " + cmdLen[i]);
				offset += SHORTINT_SIZE;
			}
			
			// Lese Command
			for (int i=1; i<(nC+1); i++) {
				// Block i spans cmdLen[i] bytes starting where block i - 1 ended, so the start of
				// each block is RECORD_SIZE, plus the table, plus the sum of all earlier lengths.
				// The slice includes the block's own leading identifier, which parseCommand reads
				// first.
				byte[] cmdData = subArray(byteArray, offset, cmdLen[i]);
				try {
					// parseCommand decodes only within cmdData, so how many bytes a case actually
					// consumes never moves the start of the next block; that position depends only
					// on the length table.
					Command cmd = this.parseCommand(cmdData);
					// Commands with identifier 0x00 are parsed but left out of the returned list; the
					// offset still moves past their block.
					if (cmd.getCmdID() == Constants.CMD_END) {
						offset += cmdLen[i];
						continue;
					} else {
						cmdList.add(cmd);
					}
				} catch (UnknowCommandException e) {
					// An unknown identifier drops just this block: the message is logged and the
					// offset update below still moves past it, so later blocks stay aligned.
					logger.error(e.getMessage());
				}
				// Reached both for added commands and after an unknown identifier; the End branch
				// advances on its own before continue, so each block moves the offset exactly
				// once.
				offset += cmdLen[i];
			}

		} catch (FileNotFoundException e) {
			// Opening failed, so nothing has been parsed yet and the empty list is returned after
			// the error is printed and logged.
			e.printStackTrace();
			logger.error(e.getMessage());
		} catch (IOException e) {
			// The single read above is the only other I/O in the try and it precedes any decoding,
			// so this path also returns an empty list.
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			// Runs on every path. An exception while closing is caught and dropped, so it cannot
			// replace the list being returned.
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException ex) {
			}
		}

		// The result never contains End commands and holds at most nC entries, one per block that
		// decoded to a known identifier.
		return cmdList;
	}	
	
	/**
	 * Walks the header with a running index i, reading short integers and fixed-width text fields
	 * in a set order; only the command count is returned and every other field goes to the debug
	 * log. The fields add up to 16 short integers and 224 bytes of text, which fills RECORD_SIZE
	 * exactly when SHORTINT_SIZE is 2. Text fields are built with new String(byte[]), which
	 * decodes with the platform default charset and keeps any filler bytes inside the field width.
	 */
	private int parseRecord(byte[] data) {
		int i = 0;
		// This leading length is logged only; it does not limit how much of data is read.
		int len = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		String version = new String(subArray(data, i, 10));
		i += 10;
		// recordLen is logged only; readCagFile advances by RECORD_SIZE no matter what this field
		// holds.
		int recordLen = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		// nC sets both the size of the block length table and the number of blocks readCagFile
		// decodes, so a wrong value here misaligns everything after the header.
		int nC = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		// The per-kind counts from nP to nS, and the last-index values further down, take part in
		// no later parsing step; they only shift the positions of the fields after them.
		int nP = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int nG = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int nK = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int nE = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int nS = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		// Text widths here and below (22, then 31, 7, 31, 31 and 92 bytes) must match the file
		// exactly, because each later field's position is the sum of all earlier widths.
		String copyRight = new String(subArray(data, i, 22));
		i += 22;
		int lastP = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int lastG = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int lastK = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int lastE = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		int lastS = toInt(subArray(data, i, SHORTINT_SIZE));
		i += SHORTINT_SIZE;
		String str = new String(subArray(data, i, 31));
		i += 31;
		String id = new String(subArray(data, i, 7));
		i += 7;
		String street = new String(subArray(data, i, 31));
		i += 31;
		String city = new String(subArray(data, i, 31));
		i += 31;
		String note = new String(subArray(data, i, 92));
		i += 92;
		// Three trailing short integers are sliced and their values discarded.
		subArray(data, i, SHORTINT_SIZE);
		i += SHORTINT_SIZE;
		subArray(data, i, SHORTINT_SIZE);
		i += SHORTINT_SIZE;
		subArray(data, i, SHORTINT_SIZE);
		i += SHORTINT_SIZE;

		logger.debug("Länge: " + len);
		logger.debug("Version: " + version);
		logger.debug("Recordgröße: " + recordLen);
		logger.debug("Anzahl Commands: " + nC);
		logger.debug("Anzahl Points: " + nP);
		logger.debug("Anzahl G: " + nG);
		logger.debug("Anzahl K: " + nK);
		logger.debug("Anzahl E: " + nE);
		logger.debug("Anzahl S: " + nS);
		logger.debug("CopyRight: " + copyRight);
		logger.debug("Letzter Punkt: " + lastP);
		logger.debug("Letzter G: " + lastG);
		logger.debug("Letzter K: " + lastK);
		logger.debug("Letzter E: " + lastE);
		logger.debug("Letzter S: " + lastS);
		logger.debug("Name: " + str);
		logger.debug("Ident: " + id);
		logger.debug("Straße: " + street);
		logger.debug("Stadt: " + city);
		logger.debug("Bemerkungen: " + note);

		// Only this value leaves the method.
		return nC;
	}

	/**
	 * Decodes one block whose first SHORTINT_SIZE bytes are the command identifier. Each case
	 * reads its fields in a fixed order with a running offset: short integers through toInt, reals
	 * through toReal and flags as single raw bytes, then passes them to the matching constructor.
	 * The read order in a case is the block layout for that identifier, so swapping two reads
	 * changes which values reach the constructor. Unknown identifiers throw
	 * UnknowCommandException, which readCagFile catches per block.
	 */
	private Command parseCommand(byte[] data) throws UnknowCommandException {
		Command cmd = null;
		int cmdIdentifier = toInt(subArray(data, 0, SHORTINT_SIZE));
		int offset = SHORTINT_SIZE;
		
		switch(cmdIdentifier) {
			// Identifier 0 carries no fields; readCagFile leaves the resulting End out of its
			// list.
			case 0x00: {
				cmd = new End();
				break;
			}
			// Two reals follow the identifier directly, at offsets SHORTINT_SIZE and SHORTINT_SIZE
			// + REAL_SIZE.
			case 0x01: {
				double a = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double b = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefPos(a, b);
				break;
			}
			// One short integer then two reals, so the reals start at 2 * SHORTINT_SIZE and 2 *
			// SHORTINT_SIZE + REAL_SIZE.
			case 0x02: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double a = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double b = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefPoi(n, a, b);
				break;
			}
			// Two short integers precede the two reals, so the second real starts at 3 *
			// SHORTINT_SIZE + REAL_SIZE.
			case 0x03: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double a = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double w = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefPoR(n, m, a, w);
				break;
			}
			// One short integer then two reals, the same layout as 0x02 but built into a different
			// command type.
			case 0x04: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				double v = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double abst = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefPonL(n, v, abst);
				break;
			}
			// One short integer then a single real; 0x06 and 0x16 read the same layout.
			case 0x05: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				double wX = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefPoc(n, wX);
				break;
			}
			case 0x06: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				double a = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefPonE(n, a);
				break;
			}
			// Two short integers after the identifier, 3 * SHORTINT_SIZE bytes in all; 0x59, 0x66,
			// 0x67 and 0x79 read the same layout.
			case 0x0B: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				cmd = new DefLin(n, m);
				break;
			}
			// Two short integers then one real; 0x0D, 0x69 and 0x6A share this layout, so only the
			// identifier decides the command type.
			case 0x0C: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double wX = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefLia(n, m, wX);
				break;
			}
			case 0x0D: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double v = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefLas(n, m, v);
				break;
			}
			// Three short integers; 0x1F reads the identical layout into DefEll.
			case 0x15: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				cmd = new DefCir(n, m, k);
				break;
			}
			case 0x16: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				double r = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DefCiv(n, r);
				break;
			}
			case 0x1F: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				cmd = new DefEll(n, m, k);
				break;
			}
			// Four short integers then one flag byte at 5 * SHORTINT_SIZE. A flag is true only
			// when its byte is greater than zero; Java bytes are signed, so stored values from
			// 0x80 to 0xFF read as false.
			case 0x20: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean a = data[offset] > 0;
				offset++;
				cmd = new DefElQ(n, m, l, k, a);
				break;
			}
			// Five short integers with no reals or flags.
			case 0x21: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int s = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				cmd = new DefEl5(n, m, l, k, s);
				break;
			}
			// After the short integer n, the whole rest of the block, data.length - offset bytes,
			// goes to toIntArrayList, so the number of entries follows from the block length in
			// the length table rather than from a stored count.
			case 0x29: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, data.length-offset));
				cmd = new Spline(n, ptListe);
				break;
			}
			// Three short integers, one real and two flag bytes come before the list, which again
			// runs to the end of the block. The list therefore starts at 4 * SHORTINT_SIZE +
			// REAL_SIZE + 2.
			case 0x3C: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double winkel = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				boolean a = data[offset] > 0;
				offset++;
				boolean in = data[offset] > 0;
				offset++;
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, data.length-offset));
				cmd = new Rotate(n, m, k, winkel, a, in, ptListe);
				break;
			}
			// Same shape as 0x3C but with four short integers and no real, so the flags sit at 5 *
			// SHORTINT_SIZE and 5 * SHORTINT_SIZE + 1 and the list follows them.
			case 0x41: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean a = data[offset] > 0;
				offset++;
				boolean in = data[offset] > 0;
				offset++;
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, data.length-offset));
				cmd = new TransF(n, m, k, l, a, in, ptListe);
				break;
			}
			// No integer fields: six reals start right after the identifier, read as origin and
			// length for x, then y, then z.
			case 0x57: {
				double xOrig = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double xLen = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double yOrig = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double yLen = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double zOrig = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double zLen = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new AxoBdy(xOrig, xLen, yOrig, yLen, zOrig, zLen);
				break;
			}
			case 0x58: {				
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;				
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;			
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double phis = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double tetas = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double scal = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double dist = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				// This flag sits at offset 2 + 3*2 + 4*8 = 40, after the four reals.
				boolean g = data[offset] > 0;			
				cmd = new AxoDef(n, m, k, phis, tetas, scal, dist, g);
				break;
			}
			case 0x59: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				cmd = new AxoAbb(n, m);
				break;
			}
			// Two short integers, passed to the constructor in read order.
			case 0x65: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				cmd = new MidPoi(n, k);
				break;
			}
			case 0x66: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				cmd = new OrthOp(n, m);
				break;
			}
			case 0x67: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				cmd = new ParaPo(n, m);
				break;
			}
			// Four short integers then a flag at 5 * SHORTINT_SIZE, read with the same
			// greater-than-zero rule.
			case 0x68: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean a = data[offset] > 0;
				cmd = new DoDist(n, m, k, l, a);
				break;
			}
			case 0x69: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double abs = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new ParPPD(n, m, abs);
				break;
			}
			case 0x6A: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double abs = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DoDstV(n, m, abs);
				break;
			}
			// Five short integers then a flag at 6 * SHORTINT_SIZE. The third value is held in l
			// and the fourth in k, and the constructor receives n, m, l, k, s in that same read
			// order.
			case 0x6B: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int s = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean a = data[offset] > 0;
				cmd = new DoDFac(n, m, l, k, s, a);
				break;
			}
			// Two short integers then two reals p and q.
			case 0x6C: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new Devide(n, m, p, q);
				break;
			}
			// The third short integer is passed on as anzT; nothing here checks its range, so zero
			// or negative values reach NParts unchanged.
			case 0x6D: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int anzT = toInt(subArray(data, offset, SHORTINT_SIZE));
				cmd = new NParts(n, m, anzT);
				break;
			}
			// A single short integer follows the identifier.
			case 0x6F: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				cmd = new ElAxis(n);
				break;
			}
			case 0x79: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				cmd = new ISLiLi(n, m);
				break;
			}
			// Two short integers then two consecutive flag bytes, in before doZuPo; 0x7B and 0x83
			// read this exact layout.
			case 0x7A: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean in = data[offset] > 0;
				offset++;
				boolean doZuPo = data[offset] > 0;
				cmd = new ISLiCi(n, m, in, doZuPo);
				break;
			}
			case 0x7B: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean in = data[offset] > 0;
				offset++;
				boolean doZuPo = data[offset] > 0;
				cmd = new ISLiEl(n, m, in, doZuPo);
				break;
			}
			// Three short integers then one real; 0xA3 and 0xA6 share this layout.
			case 0x7C: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new ISLiSp(n, m, k, p);
				break;
			}
			// Four short integers and one flag; 0x81 and 0x8B read the same layout into different
			// command types.
			case 0x80: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				cmd = new ISLC_S(n, m, k, l, doZuPo);
				break;
			}
			case 0x81: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				cmd = new ISLE_S(n, m, k, l, doZuPo);
				break;
			}
			case 0x83: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean in = data[offset] > 0;
				offset++;
				boolean doZuPo = data[offset] > 0;
				cmd = new ISCiCi(n, m, in, doZuPo);
				break;
			}
			// Two short integers then two reals; 0x8D has the same layout.
			case 0x84: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new ISCiEl(n, m, p, q);
				break;
			}
			// Three short integers then two reals; 0x8E, 0xA9 and 0xAB read the same layout.
			case 0x85: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new ISCiSp(n, m, k, p, q);
				break;
			}
			// Five short integers then one flag at 6 * SHORTINT_SIZE.
			case 0x8A: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int s = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				cmd = new ISCC_A(n, m, k, l, s, doZuPo);
				break;
			}
			case 0x8B: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				cmd = new ISCC_S(n, m, k, l, doZuPo);
				break;
			}
			case 0x8D: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new ISElEl(n, m, p, q);
				break;
			}
			case 0x8E: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new ISElSp(n, m, k, p, q);
				break;
			}
			// Four short integers then two reals; 0xA7, 0xA8, 0xAA and 0xAC use the same layout.
			case 0x97: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new ISSpSp(n, m, k, l, p, q);
				break;
			}
			// Two short integers then two flags, with doZuPo before in, the reverse of the order
			// in 0x7A, 0x7B and 0x83; 0xA2, 0xA4 and 0xA5 follow this order too.
			case 0xA1: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				offset++;
				boolean in = data[offset] > 0;
				cmd = new TgPoCi(n, m, doZuPo, in);
				break;
			}
			case 0xA2: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				offset++;
				boolean in = data[offset] > 0;
				cmd = new TgPoEl(n, m, doZuPo, in);
				break;
			}
			case 0xA3: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgPoSp(n, m, k, p);
				break;
			}
			case 0xA4: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				offset++;
				boolean in = data[offset] > 0;
				cmd = new TgLiCi(n, m, doZuPo, in);
				break;
			}
			case 0xA5: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				boolean doZuPo = data[offset] > 0;
				offset++;
				boolean in = data[offset] > 0;
				cmd = new TgLiEl(n, m, doZuPo, in);
				break;
			}
			case 0xA6: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgLiSp(n, m, k, p);
				break;
			}
			case 0xA7: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgCiCi(n, m, k, l, p, q);
				break;
			}
			case 0xA8: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgCiEl(n, m, k, l, p, q);
				break;
			}
			case 0xA9: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgCiSp(n, m, k, p, q);
				break;
			}
			case 0xAA: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgElEl(n, m, k, l, p, q);
				break;
			}
			case 0xAB: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgElSp(n, m, k, p, q);
				break;
			}
			case 0xAC: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new TgSpSp(n, m, k, l, p, q);
				break;
			}
			// Six short integers and three reals precede the text, which starts at 7 *
			// SHORTINT_SIZE + 3 * REAL_SIZE. The text slice stops two bytes before the block end,
			// so the last two bytes are never part of the string. Example: with sizes 2 and 8 and
			// a 70-byte block, the text gets 70 - 38 - 2 = 30 bytes.
			case 0xB8: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int fu = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double f = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double ft = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double fs = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				String text = encodeString(subArray(data, offset, data.length-offset-2));
				// When the field o equals 11 the decoded text is passed through symbolToUnicode;
				// for any other value it stays as encodeString returned it. 0xFB applies the same
				// rule.
				if (o == 11) text = symbolToUnicode(text);
				cmd =  new Infor2(n, m, k, l, o, fu, f, ft, fs, text);
				break;
			}
			// The text starts right after the identifier and also leaves out the last two bytes of
			// the block, so a block of exactly SHORTINT_SIZE + 2 bytes yields an empty text slice.
			case 0xB9: {
				String text = encodeString(subArray(data, offset, data.length-offset-2));
				cmd = new Inform(text);
				break;
			}
			// Four reals in the order min x, max x, min y, max y.
			case 0xC7: {
				double minX = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double maxX = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double minY = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double maxY = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new SScale(minX, maxX, minY, maxY);
				break;
			}
			// Five short integers; the last one is named p but read as an integer, not a real.
			case 0xC9: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int p = toInt(subArray(data, offset, SHORTINT_SIZE));
				cmd = new MarkPo(n, m, k, l, p);
				break;
			}
			// Seven short integers then one real at 8 * SHORTINT_SIZE.
			case 0xD3: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int u = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int s = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double a = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new JoinPo(n, m, k, l, o, u, s, a);
				break;
			}
			// Eight short integers and two reals, then the list runs from 9 * SHORTINT_SIZE + 2 *
			// REAL_SIZE to the end of the block.
			case 0xD9: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int freq = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int spitz = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int w = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double atop = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double aalp = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, data.length-offset));
				cmd = new DrawMHo(n, m, k, l, o, freq, spitz, w, atop, aalp, ptListe);
				break;
			}
			// Seven short integers and one real, then the rest of the block goes to toIntArray
			// rather than toIntArrayList, giving one flat int array instead of a list of int
			// arrays.
			case 0xDA: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int freq = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int aus = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double a = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				int[] ptPo = toIntArray(subArray(data, offset, data.length-offset));
				cmd = new DrawHo(n, m, k, l, o, freq, aus, a, ptPo);
				break;
			}
			// Eight short integers and one real with no trailing list; 0xDD and 0xE7 read the
			// identical layout into DrawCi and DrawEl.
			case 0xDB: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int freq = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int aus = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int w = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double a = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DrawH0(n, m, k, l, o, freq, aus, w, a);
				break;

			}
			case 0xDD: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int freq = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int aus = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int w = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double a = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DrawCi(n, m, k, l, o, freq, aus, w, a);
				break;
			}
			case 0xE7: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int freq = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int aus = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int w = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double a = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DrawEl(n, m, k, l, o, freq, aus, w, a);
				break;
			}
			// Unlike the other list cases, the list length comes from the field k: exactly 4 * k
			// bytes are sliced after the in flag, so any bytes beyond them in the block are
			// ignored. Example: k = 5 takes 20 bytes.
			case 0xEE: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int freq = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double ft = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double fs = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				boolean in = data[offset] > 0;
				offset++;
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, 4*k));
				cmd =  new PolyL2(n, m, k, l, o, freq, ft, fs, in, ptListe);
				break;
			}
			// Same rule as 0xEE with only three short integers before the two reals and the flag,
			// so the 4 * k bytes start at 4 * SHORTINT_SIZE + 2 * REAL_SIZE + 1.
			case 0xEF: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double ft = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double fs = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				boolean in = data[offset] > 0;
				offset++;
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, 4*k));
				cmd = new PolyLi(n, m, k, ft, fs, in, ptListe);
				break;
			}
			// Ten short integers then three reals, with no list or text.
			case 0xF1: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int p = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int s = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int z = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int w = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int farb = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int farb2 = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int farb3 = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double ft = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double fs = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double dgPr = toReal(subArray(data, offset, REAL_SIZE));
				cmd = new DrwSpl(n, m, k, p, s, z, w, farb, farb2, farb3, ft, fs, dgPr);
				break;
			}
			// Three short integers, then the list runs to the end of the block.
			case 0xF7: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, data.length-offset));
				cmd = new Cover3(n, m, k, ptListe);
				break;
			}
			// Six short integers; as with 0xC9, the last one is named p but read as an integer.
			case 0xF8: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int p = toInt(subArray(data, offset, SHORTINT_SIZE));
				cmd = new CoQuad(n, m, k, l, o, p);
				break;
			}
			// One short integer, two reals and two flags, doZuPo then in, precede the list, which
			// runs to the block end.
			case 0xF9: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double p = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double q = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				boolean doZuPo = data[offset] > 0;
				offset++;
				boolean in = data[offset] > 0;
				offset++;
				List<int[]> ptListe = toIntArrayList(subArray(data, offset, data.length-offset));
				cmd = new Cover(n, p, q, doZuPo, in, ptListe);
				break;
			}
			// Same layout as 0xB8: six short integers and three reals before a text that omits the
			// last two bytes of the block, with the same symbolToUnicode step when o equals 11.
			case 0xFB: {
				int n = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int m = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int k = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int l = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int o = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				int u = toInt(subArray(data, offset, SHORTINT_SIZE));
				offset += SHORTINT_SIZE;
				double grW = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double da = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				double dc = toReal(subArray(data, offset, REAL_SIZE));
				offset += REAL_SIZE;
				String text = encodeString(subArray(data, offset, data.length-offset-2));
				if (o == 11) text = symbolToUnicode(text);
				cmd = new Script(n, m, k, l, o, u, grW, da, dc, text);
				break;
			}
			// Each identifier without a case above lands here; the exception carries the
			// identifier, and readCagFile logs its message and moves on to the next block.
			default:
				throw new UnknowCommandException(cmdIdentifier);
		}
		
		// cmd is never null at this point, because every case assigns it before break and the
		// default branch throws.
		logger.debug("Befehl : " + cmd.toString());
		return cmd;
	}

}
