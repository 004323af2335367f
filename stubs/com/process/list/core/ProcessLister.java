/*
 * Stand-in for the running-process lister library (not served by any registry): lists the
 * processes of application uids (10000 and up) from /proc, each named by its command line.
 */
package com.process.list.core;

import com.process.list.core.model.ProcessEntry;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ProcessLister {
	private static final int FIRST_APPLICATION_UID = 10000;

	public static List<ProcessEntry> listRunningProcesses() {
		List<ProcessEntry> processes = new ArrayList<ProcessEntry>();
		File[] dirs = new File("/proc").listFiles();
		if (dirs == null) {
			return processes;
		}
		for (File dir : dirs) {
			if (!dir.getName().matches("\\d+")) {
				continue;
			}
			try {
				int uid = -1;
				for (String line : Files.readAllLines(new File(dir, "status").toPath())) {
					if (line.startsWith("Uid:")) {
						uid = Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
					}
				}
				// the command line's first argument, up to the first NUL
				String name = new String(Files.readAllBytes(new File(dir, "cmdline").toPath()), "UTF-8").split("\0")[0];
				if (uid >= FIRST_APPLICATION_UID && name.length() > 0) {
					processes.add(new ProcessEntry(name, Integer.parseInt(dir.getName()), uid));
				}
			} catch (IOException e) {
				// the process ended while it was read
			}
		}
		return processes;
	}
}
