/*
 * Copies everything an input stream yields into an output stream through one fixed-size buffer,
 * and reuses that copy to collect a whole stream into a byte array.
 */
package streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {

	private static int bufferSize = 4096;

	public static void copy(InputStream in, OutputStream out) throws IOException {
		copyWithBuffer(in, out, bufferSize);
	}

	public static void copyWithBuffer(InputStream in, OutputStream out, int bufferSize) throws IOException {
		byte[] buffer = new byte[bufferSize];
		int bytesRead = -1;
		// A read of -1 marks the end of the stream; a read of 0 writes nothing and the loop reads
		// again.
		while ((bytesRead = in.read(buffer, 0, bufferSize)) >= 0) {
			out.write(buffer, 0, bytesRead);
		}
	}

	public static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toByteArray();
	}

	// Reads until len bytes are read or the stream ends; returns the number of bytes read.
	public static int readFully(InputStream inputStream, byte[] b, int off, int len) throws IOException {
		int totalBytesRead;
		int bytesRead;
		for (totalBytesRead = 0; totalBytesRead < len; totalBytesRead += bytesRead) {
			bytesRead = inputStream.read(b, totalBytesRead + off, len - totalBytesRead);
			// At end of stream the shorter total is returned, so asking for 10 bytes with only 6
			// left gives 6.
			if (bytesRead < 0) {
				break;
			}
		}
		return totalBytesRead;
	}
}
