package com.zaldetia.taskkiller.pro.model;

/**
 * One row of top: a process id and its CPU use in whole percent.
 */
public class ProcessUsage {
	private final int pid;
	private final int cpuUsage;

	public ProcessUsage(int pid, int cpuUsage) {
		this.pid = pid;
		this.cpuUsage = cpuUsage;
	}

	public int getPid() {
		return pid;
	}

	public int getCpuUsage() {
		return cpuUsage;
	}
}
