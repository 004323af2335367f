/*
 * Output stream that raises AssertionError on every byte written to it.
 */
package com.talmetec;

import java.io.OutputStream;

class ThrowingOutputStream extends OutputStream {
	@Override
	public void write(int oneByte) {
		throw new AssertionError();
	}
}
