/*
 * Writes data in blocks of up to 16 bit-inverted bytes, each block followed by one check byte, the
 * inverse of the XOR of the stored bytes.
 */
package ru.elbevia.utils.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SPrintStream extends PrintStream {
	private ByteBuffer buffer = ByteBuffer.allocate(16);
	private int count = 0;
	private byte currentSum = 0;
	
	public SPrintStream(File file) throws FileNotFoundException {
		super(file);
	}

	public SPrintStream(OutputStream out) {
		super(out);
	}
	
	/**
	 * A partial block is written with its own check byte, so 5 pending bytes become 6 on output;
	 * an empty one writes nothing.
	 */
	private void flushBuffer() {
		if (count > 0) {
			super.write(buffer.array(), 0, count);
			super.write(new byte[]{(byte) (~currentSum)}, 0, 1);
		}
		((Buffer) buffer).clear();
		count = 0;
		currentSum = 0;
	}
	
	@Override
	public void write(byte[] buf, int off, int len) {
		for (int ind = 0;ind < len;) {
			while (count < 16 && ind < len) {
				buffer.put((byte) (~buf[off + ind]));
				currentSum ^= (~buf[off + ind]);
				count++; ind++;
			}
			if (count == 16)
				flushBuffer();
		}
	}
	
	@Override
	public void close() {
		flush();
		flushBuffer();
		super.close();
	}

}
