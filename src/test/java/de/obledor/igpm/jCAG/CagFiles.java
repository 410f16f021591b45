package de.obledor.igpm.jCAG;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Builds CAG and DTA files for tests, little-endian as the program reads them. */
public final class CagFiles {

	private CagFiles() {
	}

	/**
	 * A command block: the id as int16, then each field. Integer: int16, Double: 8 bytes, Boolean:
	 * flag byte, int[][]: int16 pairs, int[]: int16 values, String: ISO-8859-1 bytes and 2 bytes 0.
	 */
	public static byte[] cmd(int id, Object... fields) {
		ByteBuffer b = buffer().putShort((short) id);
		for (Object f : fields) {
			if (f instanceof Integer i) {
				b.putShort(i.shortValue());
			} else if (f instanceof Double d) {
				b.putDouble(d);
			} else if (f instanceof Boolean flag) {
				b.put((byte) (flag ? 1 : 0));
			} else if (f instanceof int[][] pairs) {
				Arrays.stream(pairs).forEach(p -> b.putShort((short) p[0]).putShort((short) p[1]));
			} else if (f instanceof int[] ints) {
				Arrays.stream(ints).forEach(v -> b.putShort((short) v));
			} else if (f instanceof String s) {
				b.put(s.getBytes(StandardCharsets.ISO_8859_1)).putShort((short) 0);
			} else {
				throw new IllegalArgumentException("Unsupported field: " + f);
			}
		}
		return Arrays.copyOf(b.array(), b.position());
	}

	/** A 256-byte header with the count at byte 14, the length table (first entry 0), the blocks. */
	public static File writeCag(File file, byte[]... blocks) {
		ByteBuffer b = buffer().put(new byte[256]).putShort(14, (short) blocks.length).putShort((short) 0);
		Arrays.stream(blocks).forEach(block -> b.putShort((short) block.length));
		Arrays.stream(blocks).forEach(b::put);
		return write(file, b);
	}

	/** Rows as DtaParserService reads them, cmd and a line's clip (index 4) as int16; null is empty. */
	public static File writeDta(File file, double[][] points, double[][] lines, double[][] circles, double[][] ellipses) {
		double[][][] sections = {points, lines, circles, ellipses};
		ByteBuffer b = buffer();
		for (int s = 0; s < 4; s++) {
			sections[s] = sections[s] == null ? new double[0][] : sections[s];
			b.putShort((short) sections[s].length);
		}
		b.putShort((short) 0);
		for (int s = 0; s < 4; s++) {
			for (double[] row : sections[s]) {
				for (int j = 0; j < row.length; j++) {
					if (j == 0 || (s == 1 && j == 4)) {
						b.putShort((short) row[j]);
					} else {
						b.putDouble(row[j]);
					}
				}
				b.putShort((short) 0);
			}
		}
		return write(file, b);
	}

	private static ByteBuffer buffer() {
		return ByteBuffer.allocate(1 << 20).order(ByteOrder.LITTLE_ENDIAN);
	}

	private static File write(File file, ByteBuffer b) {
		try {
			Files.write(file.toPath(), Arrays.copyOf(b.array(), b.position()));
			return file;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
