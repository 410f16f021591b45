/*
 * Decodes little-endian byte slices into Java values: signed and unsigned 16-bit integers, 8-byte
 * doubles, int arrays and pairs, and ISO-8859-1 strings. It also remaps characters through a fixed
 * table. Subclasses cut a slice at a running offset with subArray, pass it to one converter, and
 * advance the offset by the matching size constant. No instance state is kept, so the methods can
 * be called in any order.
 */
package de.obledor.igpm.jCAG.cag;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ByteParserService {
	/**
	 * Byte width of the signed 16-bit fields read by toInt, toIntArray and toIntArrayList.
	 */
	protected static final int SHORTINT_SIZE = 2;

	/**
	 * Byte width of a one-byte boolean field.
	 */
	protected static final int BOOLEAN_SIZE = 1;

	/**
	 * Byte width of the 8-byte floating-point fields read by toReal.
	 */
	protected static final int REAL_SIZE = 8;

	/**
	 * Byte width of the unsigned 16-bit fields read by toWord.
	 */
	protected static final int WORD_SIZE = 2;

	/**
	 * Copies len bytes starting at begin into a new array. If begin + len runs past the source, an
	 * ArrayIndexOutOfBoundsException is thrown, so truncated input shows up here. A negative len
	 * throws NegativeArraySizeException.
	 */
	protected byte[] subArray(byte[] bytes, int begin, int len) {
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			result[i] = bytes[i + begin];
		}
		return result;
	}

	/**
	 * Builds an unsigned little-endian value by walking from the last byte to the first and
	 * shifting left by 8 each step, so the last byte ends up most significant. For example, {0x34,
	 * 0x12} gives 0x1234 = 4660. The 0xFF mask stops negative bytes from sign-extending. An empty
	 * array gives 0, and input longer than four bytes loses its high bits.
	 */
	protected int toWord(byte[] bytes) {
		int ret = 0;
		for (int i = bytes.length; i > 0; i--) {
			ret <<= 8;
			ret |= bytes[i - 1] & 0xFF;
		}
		return ret;
	}

	/**
	 * Decodes each byte as one ISO-8859-1 char, so byte values 0x00–0xFF become U+0000–U+00FF one
	 * to one, which is the range symbolToUnicode switches over. If that charset name is rejected,
	 * it falls back to the platform default charset.
	 */
	protected String encodeString(byte[] bytes) {
		try {
			return new String(bytes, "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			return new String(bytes);
		}
	}

	/**
	 * Uses the same little-endian assembly as toWord, then reads the result as a two's-complement
	 * 16-bit value: anything from 0x8000 up is lowered by 0x10000. For example, {0xFE, 0xFF} gives
	 * 0xFFFE = 65534, which becomes -2. The sign step assumes a two-byte slice.
	 */
	protected int toInt(byte[] bytes) {
		int ret = 0;
		for (int i = bytes.length; i > 0; i--) {
			ret <<= 8;
			ret |= bytes[i - 1] & 0xFF;
		}
		if (ret >= 0x8000) {
			ret -= 0x10000;
		}
		return ret;
	}

	/**
	 * Wandelt 8 byte in eine Gleitkommazahl um.
	 * 
	 * @param bytes
	 *            Byte-Array (8 byte)
	 * @return real Zahl
	 */
	protected double toReal(byte[] bytes) {
		// kehre die Folge der 8 Byte
		byte[] b = new byte[REAL_SIZE];
		// Reverses the first 8 bytes because ByteBuffer reads big-endian by default, so the input
		// is treated as a little-endian IEEE 754 double. The input must hold at least 8 bytes, and
		// any bytes after the eighth are ignored.
		for (int i = 0; i < REAL_SIZE; i++) {
			b[i] = bytes[REAL_SIZE - i - 1];
		}
		return ByteBuffer.wrap(b).getDouble();
	}

	/**
	 * Produces length / 2 signed shorts in input order, so an odd trailing byte is dropped. For
	 * example, 5 bytes give 2 ints.
	 */
	protected int[] toIntArray(byte[] bytes) {
		int[] array = new int[bytes.length / SHORTINT_SIZE];
		for (int i = 0; i < array.length; i++)
			array[i] = toInt(subArray(bytes, i * SHORTINT_SIZE, SHORTINT_SIZE));

		return array;
	}

	/**
	 * Groups consecutive signed shorts into two-element arrays. The index moves twice per pass,
	 * once by ++i in the body and once by the loop. For example, 8 bytes give anzInts = 4: pass
	 * i=0 reads shorts 0 and 1, pass i=2 reads 2 and 3, giving two pairs. The input length is
	 * expected to be a multiple of four bytes so every pair is complete.
	 */
	protected List<int[]> toIntArrayList(byte[] bytes) {
		List<int[]> list = new ArrayList<int[]>();

		int anzInts = bytes.length / SHORTINT_SIZE;
		for (int i = 0; i < anzInts; i++) {
			int[] array = new int[2];
			array[0] = toInt(subArray(bytes, (i) * SHORTINT_SIZE, SHORTINT_SIZE));
			array[1] = toInt(subArray(bytes, (++i) * SHORTINT_SIZE, SHORTINT_SIZE));
			list.add(array);
		}

		return list;
	}

	/**
	 * Maps each char through a fixed switch. ASCII letters, some punctuation and U+00A0–U+00FF
	 * receive new code points. Cases that only break, and the default, keep the char unchanged.
	 * Each input char yields exactly one output char, so the length is preserved. Different inputs
	 * can share an output, for example U+00D2 and U+00E2 both give 174, so the mapping cannot be
	 * reversed.
	 */
	protected String symbolToUnicode(String str) {
		StringBuilder sb = new StringBuilder(str.length());

		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
			/* kleine Buchstaben */
			case 'a':
				c = 945;
				break;
			case 'b':
				c = 946;
				break;
			case 'c':
				c = 967;
				break;
			case 'd':
				c = 948;
				break;
			case 'e':
				c = 949;
				break;
			case 'f':
				c = 966;
				break;
			case 'g':
				c = 947;
				break;
			case 'h':
				c = 951;
				break;
			case 'i':
				c = 953;
				break;
			case 'j':
				c = 981;
				break;
			case 'k':
				c = 954;
				break;
			case 'l':
				c = 955;
				break;
			case 'm':
				c = 956;
				break;
			case 'n':
				c = 957;
				break;
			case 'o':
				c = 959;
				break;
			case 'p':
				c = 960;
				break;
			case 'q':
				c = 952;
				break;
			case 'r':
				c = 961;
				break;
			case 's':
				c = 963;
				break;
			case 't':
				c = 964;
				break;
			case 'u':
				c = 965;
				break;
			case 'v':
				c = 982;
				break;
			case 'w':
				c = 969;
				break;
			case 'x':
				c = 958;
				break;
			case 'y':
				c = 968;
				break;
			case 'z':
				c = 950;
				break;
			/* große Buchstaben */
			case 'A':
				c = 913;
				break;
			case 'B':
				c = 914;
				break;
			case 'C':
				c = 935;
				break;
			case 'D':
				c = 916;
				break;
			case 'E':
				c = 917;
				break;
			case 'F':
				c = 934;
				break;
			case 'G':
				c = 915;
				break;
			case 'H':
				c = 919;
				break;
			case 'I':
				c = 921;
				break;
			case 'J':
				c = 977;
				break;
			case 'K':
				c = 922;
				break;
			case 'L':
				c = 923;
				break;
			case 'M':
				c = 924;
				break;
			case 'N':
				c = 925;
				break;
			case 'O':
				c = 927;
				break;
			case 'P':
				c = 928;
				break;
			case 'Q':
				c = 920;
				break;
			case 'R':
				c = 929;
				break;
			case 'S':
				c = 931;
				break;
			case 'T':
				c = 932;
				break;
			case 'U':
				c = 933;
				break;
			case 'V':
				c = 962;
				break;
			case 'W':
				c = 937;
				break;
			case 'X':
				c = 926;
				break;
			case 'Y':
				c = 936;
				break;
			case 'Z':
				c = 918;
				break;
			/* Sonderzeichen 1 */
			case '\\':
				c = 8756;
				break;
			case '^':
				c = 8869;
				break;
			// This case and the other cases that break without assigning let the char pass through
			// unchanged, the same as the default.
			case '`':
				break;
			case '!':
				break;
			case '"':
				c = 8704;
				break;
			case '=':
				break;
			case '&':
				break;
			case '%':
				break;
			case '(':
				break;
			case ')':
				break;
			case '.':
				break;
			case '@':
				c = 8773;
				break;
			case '*':
				c = 8727;
				break;
			case '\'':
				c = 8715;
				break;
			case '-':
				c = 8722;
				break;
			case '$':
				c = 8707;
				break;
			case '~':
				c = 8764;
				break;
			// From here the cases match U+00A0–U+00FF, which encodeString produces from single
			// bytes 0xA0–0xFF.
			case ('\u00A0'):
				c = 8364;
				break;
			case ('\u00A1'):
				c = 978;
				break;
			case ('\u00A2'):
				c = 8242;
				break;
			case ('\u00A3'):
				c = 8804;
				break;
			case ('\u00A4'):
				c = 8260;
				break;
			case ('\u00A5'):
				c = 8734;
				break;
			case ('\u00A6'):
				c = 402;
				break;
			case ('\u00A7'):
				c = 9827;
				break;
			case ('\u00A8'):
				c = 9830;
				break;
			case ('\u00A9'):
				c = 9829;
				break;
			case ('\u00AA'):
				c = 9824;
				break;
			case ('\u00AB'):
				c = 8596;
				break;
			case ('\u00AC'):
				c = 8592;
				break;
			case ('\u00AD'):
				c = 8593;
				break;
			case ('\u00AE'):
				c = 8594;
				break;
			case ('\u00AF'):
				c = 8595;
				break;
			case ('\u00B0'):
				break;
			case ('\u00B1'):
				break;
			case ('\u00B2'):
				c = 8243;
				break;
			case ('\u00B3'):
				c = 8805;
				break;
			case ('\u00B4'):
				c = 215;
				break;
			case ('\u00B5'):
				c = 8733;
				break;
			case ('\u00B6'):
				c = 8706;
				break;
			case ('\u00B7'):
				c = 8226;
				break;
			case ('\u00B8'):
				c = 247;
				break;
			case ('\u00B9'):
				c = 8800;
				break;
			case ('\u00BA'):
				c = 8801;
				break;
			case ('\u00BB'):
				c = 8776;
				break;
			case ('\u00BC'):
				c = 8230;
				break;
			case ('\u00BD'):
				c = 9168;
				break;
			case ('\u00BE'):
				c = 9135;
				break;
			case ('\u00BF'):
				c = 8629;
				break;
			/* Sonderzeichen 2 */
			case ('\u00C0'):
				c = 8501;
				break;
			case ('\u00C1'):
				c = 8465;
				break;
			case ('\u00C2'):
				c = 8476;
				break;
			case ('\u00C3'):
				c = 8472;
				break;
			case ('\u00C4'):
				c = 8855;
				break;
			case ('\u00C5'):
				c = 8853;
				break;
			case ('\u00C6'):
				c = 8709;
				break;
			case ('\u00C7'):
				c = 8745;
				break;
			case ('\u00C8'):
				c = 8746;
				break;
			case ('\u00C9'):
				c = 8835;
				break;
			case ('\u00CA'):
				c = 8839;
				break;
			case ('\u00CB'):
				c = 8836;
				break;
			case ('\u00CC'):
				c = 8834;
				break;
			case ('\u00CD'):
				c = 8838;
				break;
			case ('\u00CE'):
				c = 8712;
				break;
			case ('\u00CF'):
				c = 8713;
				break;
			case ('\u00D0'):
				c = 8736;
				break;
			case ('\u00D1'):
				c = 8711;
				break;
			case ('\u00D2'):
				c = 174;
				break;
			case ('\u00D3'):
				c = 169;
				break;
			case ('\u00D4'):
				c = 8482;
				break;
			case ('\u00D5'):
				c = 8719;
				break;
			case ('\u00D6'):
				c = 8730;
				break;
			case ('\u00D7'):
				c = 8901;
				break;
			case ('\u00D8'):
				c = 172;
				break;
			case ('\u00D9'):
				c = 8743;
				break;
			case ('\u00DA'):
				c = 8744;
				break;
			case ('\u00DB'):
				c = 8660;
				break;
			case ('\u00DC'):
				c = 8656;
				break;
			case ('\u00DD'):
				c = 8657;
				break;
			case ('\u00DE'):
				c = 8658;
				break;
			case ('\u00DF'):
				c = 8659;
				break;
			/* Sonderzeichen 3 */
			case ('\u00E0'):
				c = 9674;
				break;
			case ('\u00E1'):
				c = 9001;
				break;
			case ('\u00E2'):
				c = 174;
				break;
			case ('\u00E3'):
				c = 169;
				break;
			case ('\u00E4'):
				c = 8482;
				break;
			case ('\u00E5'):
				c = 8721;
				break;
			case ('\u00E6'):
				c = 9115;
				break;
			case ('\u00E7'):
				c = 9116;
				break;
			case ('\u00E8'):
				c = 9117;
				break;
			case ('\u00E9'):
				c = 9121;
				break;
			case ('\u00EA'):
				c = 9122;
				break;
			case ('\u00EB'):
				c = 9123;
				break;
			case ('\u00EC'):
				c = 9127;
				break;
			case ('\u00ED'):
				c = 9128;
				break;
			case ('\u00EE'):
				c = 9129;
				break;
			case ('\u00EF'):
				c = 9130;
				break;
			case ('\u00F0'):
				break;
			case ('\u00F1'):
				c = 9002;
				break;
			case ('\u00F2'):
				c = 8747;
				break;
			case ('\u00F3'):
				c = 8992;
				break;
			case ('\u00F4'):
				c = 9134;
				break;
			case ('\u00F5'):
				c = 8993;
				break;
			case ('\u00F6'):
				c = 9118;
				break;
			case ('\u00F7'):
				c = 9119;
				break;
			case ('\u00F8'):
				c = 9120;
				break;
			case ('\u00F9'):
				c = 9124;
				break;
			case ('\u00FA'):
				c = 9125;
				break;
			case ('\u00FB'):
				c = 9126;
				break;
			case ('\u00FC'):
				c = 9131;
				break;
			case ('\u00FD'):
				c = 9132;
				break;
			case ('\u00FE'):
				c = 9133;
				break;
			case ('\u00FF'):
				break;
			default:
				break;
			}
			// Appends exactly once per input char, whether or not it was remapped.
			sb.append(c);
		}

		return sb.toString();
	}
}
