/*
 * Collects printed text in a buffer and passes it on one line at a time to the subclass's
 * writeLine, without the line terminators. Text-producing calls append to the buffer and then call
 * flushLines, which emits every complete line and keeps the unfinished tail for later. flush and
 * the println family also emit that tail and clear the buffer. Byte writes, close and error
 * tracking are ignored, and the wrapped stream throws if any byte reaches it.
 */
package com.talmetec;

import java.io.PrintStream;
import java.util.Formatter;
import java.util.Locale;

abstract class LinePrintStream extends PrintStream {
	private final StringBuilder buffer = new StringBuilder();
	/**
	 * Writes formatted output straight into buffer, so format and printf share the same pending
	 * text as print.
	 */
	private final Formatter formatter = new Formatter(buffer, null);

	protected LinePrintStream() {
		super(new ThrowingOutputStream());
	}


	protected abstract void writeLine(String message);

	/**
	 * With isFlush false, "ab\ncd" emits "ab" and leaves "cd" in the buffer; with isFlush true it
	 * also emits "cd" and empties the buffer. Consecutive newlines emit empty lines.
	 */
	private void flushLines(boolean isFlush) {
		int lineStartIndex = 0;
		int bufferLen = buffer.length();
		for (int i = lineStartIndex; i < bufferLen;) {
			int endIndex = buffer.indexOf("\n", i);
			if (endIndex == -1) {
				break;
			}
			String line = buffer.substring(i, endIndex);
			writeLine(line);
			i = endIndex + 1;
			lineStartIndex = i;
		}

		if (isFlush) {
			if (lineStartIndex < bufferLen) {
				String line = buffer.substring(lineStartIndex);
				writeLine(line);
			}
			buffer.setLength(0);
		} else {
			// Drops only the emitted prefix; lineStartIndex is 0 when no newline was found, so
			// then nothing is removed.
			buffer.delete(0, lineStartIndex);
		}
	}

	@Override
	public boolean checkError() {
		return false;
	}

	@Override
	public void write(int oneByte) {
	}

	@Override
	public void write(byte[] buffer) {
	}

	@Override
	public void write(byte[] buffer, int offset, int count) {
	}

	@Override
	public void close() {
	}

	@Override
	protected void setError() {
	}

	@Override
	public synchronized void flush() {
		flushLines(true);
	}

	@Override
	public synchronized PrintStream append(char c) {
		print(c);
		return this;
	}

	@Override
	public synchronized PrintStream append(CharSequence csq) {
		buffer.append(csq);
		flushLines(false);
		return this;
	}

	@Override
	public synchronized PrintStream append(CharSequence csq, int start, int end) {
		buffer.append(csq, start, end);
		flushLines(false);
		return this;
	}

	@Override
	public PrintStream format(String format, Object... args) {
		return format(Locale.getDefault(), format, args);
	}

	@Override
	public synchronized PrintStream format(Locale l, String format,
			Object... args) {
		if (format == null) {
			throw new NullPointerException("format");
		}
		formatter.format(l, format, args);
		flushLines(false);
		return this;
	}

	@Override
	public PrintStream printf(String format, Object... args) {
		return format(format, args);
	}

	@Override
	public PrintStream printf(Locale locale, String format, Object... args) {
		return format(locale, format, args);
	}

	@Override
	public synchronized void print(char c) {
		// A single char can only finish a line when it is a newline, so any other char just waits
		// in the buffer.
		buffer.append(c);
		if (c == '\n') {
			flushLines(false);
		}
	}

	@Override
	public synchronized void print(char[] charArray) {
		buffer.append(charArray);
		flushLines(false);
	}

	@Override
	public synchronized void print(double d) {
		// Number and boolean text holds no newline, so these print overloads skip flushLines and
		// leave the text pending.
		buffer.append(d);
	}

	@Override
	public synchronized void print(float f) {
		buffer.append(f);
	}

	@Override
	public synchronized void print(int i) {
		buffer.append(i);
	}

	@Override
	public synchronized void print(long l) {
		buffer.append(l);
	}

	@Override
	public synchronized void print(Object o) {
		buffer.append(o);
		flushLines(false);
	}

	@Override
	public synchronized void print(String str) {
		buffer.append(str);
		flushLines(false);
	}

	@Override
	public synchronized void print(boolean b) {
		buffer.append(b);
	}

	@Override
	public synchronized void println() {
		// With an empty buffer nothing is emitted, so a bare println writes no blank line.
		flushLines(true);
	}

	@Override
	public synchronized void println(char c) {
		buffer.append(c);
		flushLines(true);
	}

	@Override
	public synchronized void println(char[] charArray) {
		buffer.append(charArray);
		flushLines(true);
	}

	@Override
	public synchronized void println(double d) {
		buffer.append(d);
		flushLines(true);
	}

	@Override
	public synchronized void println(float f) {
		buffer.append(f);
		flushLines(true);
	}

	@Override
	public synchronized void println(int i) {
		buffer.append(i);
		flushLines(true);
	}

	@Override
	public synchronized void println(long l) {
		buffer.append(l);
		flushLines(true);
	}

	@Override
	public synchronized void println(Object o) {
		buffer.append(o);
		flushLines(true);
	}
	
	@Override
	public synchronized void println(String message) {
		// Splits the message directly instead of copying it into buffer. The last segment is
		// emitted even without a trailing newline, and "a\n" yields only "a".
		if (buffer.length() == 0) {// 如果以前没有打印内容
			int lineStartIndex = 0;
			int messageStringLen = message.length();
			for (int i = lineStartIndex; i < messageStringLen;) {
				int endIndex = message.indexOf('\n', i);
				if (endIndex == -1) {
					break;
				}
				String line = message.substring(i, endIndex);
				writeLine(line);
				i = endIndex + 1;
				lineStartIndex = i;
			}

			if (lineStartIndex < messageStringLen) {
				String line = message.substring(lineStartIndex);
				writeLine(line);
			}
		} else {
			buffer.append(message);
			flushLines(true);
		}
	}
	
	@Override
	public synchronized void println(boolean b) {
		buffer.append(b);
		flushLines(true);
	}
}
