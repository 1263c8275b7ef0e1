/*
 * Checks StreamUtils copying and reading against an in-memory source and a throttled one mixing
 * zero-length and short reads, so each method must loop until its count or the end.
 */
package streams;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;

public class StreamUtilsTest {

	private static final byte[] DATA = "hello, streams".getBytes();

	// At most 3 bytes a read, and 0 bytes on every other read before the end.
	private static InputStream trickle() {
		return new ByteArrayInputStream(DATA) {
			boolean zero;

			@Override
			public int read(byte[] b, int off, int len) {
				zero = !zero;
				// The pos < count check makes the exhausted stream fall through to super.read and
				// return -1 instead of answering 0 forever.
				return zero && pos < count ? 0 : super.read(b, off, Math.min(len, 3));
			}
		};
	}

	@Test
	public void copiesPastShortAndZeroReads() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamUtils.copy(new ByteArrayInputStream(DATA), out);
		StreamUtils.copyWithBuffer(trickle(), out, 5);
		assertEquals("hello, streamshello, streams", out.toString());
	}

	@Test
	public void readsWholeOrEmptyStream() throws Exception {
		assertArrayEquals(DATA, StreamUtils.readBytes(new ByteArrayInputStream(DATA)));
		assertEquals(0, StreamUtils.readBytes(new ByteArrayInputStream(new byte[0])).length);
	}

	@Test
	public void readFullyFillsAtOffsetUntilEnd() throws Exception {
		byte[] b = new byte[10];
		assertEquals(7, StreamUtils.readFully(trickle(), b, 2, 7));
		// "hello, " fills indices 2 to 8, while 0, 1 and 9 stay zero, proving the offset and the
		// 7-byte limit.
		assertEquals("\0\0hello, \0", new String(b));
		// Only 14 bytes exist, so asking for 20 returns the short count at end of stream.
		assertEquals(14, StreamUtils.readFully(new ByteArrayInputStream(DATA), new byte[20], 0, 20));
	}
}
