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
		// A full 16-byte block resets indMove to -1; a shorter one keeps its length.
		indMove = nlen == 16 ? -1 : nlen;
		count = 0;
		return nlen;
	}
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		final int bytesRead = super.read(b, off, len);
		int newLen = 0;
		if (bytesRead == -1)
			newLen = count == 0 ? -1 : flushBuffer(b, off, len);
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
				// A short read means the file is ending, so a partial block is checked at once.
				if (count == 17 || bytesRead < len)
					newLen += flushBuffer(b, off + newLen, ind - newLen);
			}
		}
		return newLen;
	}

}
