/*
 * Turns a byte count into a short string such as 1.46KB, dividing by 1024 for each unit step. The
 * precise variants use fewer decimals, and a null Long counts as zero.
 */
package com.talmetec;

public class FileSizeFormatter {
	static final int DECIMAL_BASE = 1000;
	static final int BINARY_BASE = 1024;
	
	/**
	 * The numeric base of the binary prefixes, the same base as a byte.
	 */
	public static final int BINARY_SCALE = 1024;

	public static String formatSize(long bytes) {
		return formatSize(bytes, false);
	}
	
	private static String formatSize(long bytes, boolean pretty) {
		// A unit step happens once the value passes 900, so 950 bytes becomes 0.93KB rather than
		// 950B. 1500 bytes gives 1.46KB, or 1.5KB from the precise variants.
		float factor = DECIMAL_BASE * 0.9f;
		String suffix = "B";
		
		float fileSize = bytes;
		if (fileSize > factor) {
			suffix = "KB";
			fileSize /= BINARY_BASE;
		}
		if (fileSize > factor) {
			suffix = "MB";
			fileSize /= BINARY_BASE;
		}
		if (fileSize > factor) {
			suffix = "GB";
			fileSize /= BINARY_BASE;
		}
		if (fileSize > factor) {
			suffix = "TB";
			fileSize /= BINARY_BASE;
		}
		if (fileSize > factor) {
			suffix = "PB";
			fileSize /= BINARY_BASE;
		}
		
		float limit = 100;
		// Values under 1 always get two decimals, so null or 0 bytes print as 0.00B. String.format
		// uses the default locale, so the decimal separator may be a comma.
		String formatString = "%.0f";
		
		if (fileSize < 1) {
			formatString = "%.2f";// 0.50GB
		} else if (fileSize < 10) {
			if (pretty) {
				formatString = "%.1f";// 9.5GB
			} else {
				formatString = "%.2f";// 9.51GB
			}
		} else if (fileSize < limit) {
			if (pretty) {
				formatString = "%.0f";//50GB
			} else {
				formatString = "%.2f";// 50.01GB
			}
		} else {
			formatString = "%.0f";// 900GB
		}
		
		return String.format(formatString, fileSize) + suffix;
	}
	
	public static String formatSize(Long bytes) {
		return formatSize(bytes, false);
	}
	
	private static String formatSize(Long bytes, boolean pretty) {
		long tmp = 0;
		if(bytes != null) {
			tmp = bytes.longValue();
		}
		return formatSize(tmp, pretty);
	}
	
	public static String formatSizePrecise(long bytes) {
		return formatSize(bytes, true);
	}
	
	public static String formatSizePrecise(Long bytes) {
		return formatSize(bytes, true);
	}
}
