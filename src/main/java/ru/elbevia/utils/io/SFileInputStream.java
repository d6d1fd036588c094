package ru.elbevia.utils.io;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads files written by SPrintStream: each block is 16 inverted data bytes plus one check byte,
 * and a wrong check byte raises an IOException.
 */
public class SFileInputStream extends FileInputStream {
	private byte buffer[] = new byte[17];
	private int count = 0;
	private int indMove = -1;
	
	public SFileInputStream(File file) throws FileNotFoundException {
		super(file);
	}

	public SFileInputStream(FileDescriptor fdObj) {
		super(fdObj);
	}
	
	/**
	 * Checks the buffered block, where the last byte is the check byte, then copies the data bytes
	 * into b.
	 */
	private int flushBuffer(byte b[], int off, int len) throws IOException {
		byte currentSum = 0;
		for (int i = 0;i < count - 1;i++) {
			currentSum ^= (~buffer[i]);
		}
		if (buffer[count - 1] != currentSum)
			throw new IOException("File was changed");
		final int nlen = Math.min(count - 1, len);
		for (int i = 0;i < nlen;i++) {
			b[off++] = buffer[i];
		}
		// The data bytes that did not fit into b move to the end of the buffer, where the next
		// reads take them from indMove on; 16 means none are left.
		System.arraycopy(buffer, nlen, buffer, 17 - count + nlen, count - 1 - nlen);
		indMove = 17 - count + nlen;
		count = 0;
		return nlen;
	}
	
	@Override
	public int read() throws IOException {
		final byte[] one = new byte[1];
		int r;
		// Single bytes come out only once their block is complete, so it reads on until then.
		while ((r = read(one, 0, 1)) == 0);
		return r == -1 ? -1 : one[0] & 0xff;
	}
	
	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}
	
	@Override
	public long skip(long n) throws IOException {
		final byte[] skipped = new byte[17];
		long left = n;
		int r;
		while (left > 0 && (r = read(skipped, 0, (int) Math.min(left, skipped.length))) != -1)
			left -= r;
		return n - left;
	}
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		final int bytesRead = super.read(b, off, len);
		int newLen = 0;
		if (bytesRead == -1) {
			// The data bytes left from the reads before come first, then the last block's.
			while (indMove >= 0 && indMove < 16 && newLen < len)
				b[off + newLen++] = buffer[indMove++];
			if (count > 0 && (indMove < 0 || indMove == 16))
				newLen += flushBuffer(b, off + newLen, len - newLen);
			if (newLen == 0)
				newLen = -1;
		}
		else {
			for (int ind = 0;ind < bytesRead;) {
				while (count < 17 && ind < bytesRead) {
					// Inverting back restores the original byte, so the data bytes and the check
					// byte come out in their written form.
					buffer[count] = (byte) (~b[off + ind]);
					if (indMove >= 0 && indMove < 16) {
						b[off + ind] = buffer[indMove++];
						newLen++;
					}
					count++;
					ind++;
				}
				// A short read means the file is ending, so a partial block is checked at once, or
				// at the end of the file while data bytes of the block before are still left.
				if (count == 17 || bytesRead < len && (indMove < 0 || indMove == 16))
					newLen += flushBuffer(b, off + newLen, ind - newLen);
			}
		}
		return newLen;
	}

}
