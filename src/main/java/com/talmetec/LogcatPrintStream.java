/*
 * Forwards each complete printed line to Logger.log under a fixed priority and a non-null tag.
 */
package com.talmetec;

class LogcatPrintStream extends LinePrintStream {
	private final int priority;
	private final String tag;

	public LogcatPrintStream(int priority, String tag) {
		if (tag == null) {
			throw new NullPointerException("tag");
		}
		this.priority = priority;
		this.tag = tag;
	}

	@Override
	protected void writeLine(String message) {
		Logger.log(priority, tag, message);
	}
}
