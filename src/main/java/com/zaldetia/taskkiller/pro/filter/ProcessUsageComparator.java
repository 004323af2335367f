/*
 * Orders ProcessUsage entries by CPU usage, highest first, so TopProcessFilter can walk the sorted
 * list from the busiest process down.
 */
package com.zaldetia.taskkiller.pro.filter;

import com.zaldetia.taskkiller.pro.model.ProcessUsage;

import java.util.Comparator;

class ProcessUsageComparator implements Comparator 
{
	ProcessUsageComparator(TopProcessFilter owner)
	{
		super();
		this.owner = owner;
	}
	/**
	 * Returns -1 when a uses more CPU, so a sorts first, and 0 on equal usage; for example 40
	 * against 10 gives -1.
	 */
	public int compareUsage(ProcessUsage aProcess, ProcessUsage bProcess) {
		int aProcPercs = aProcess.getCpuUsage();
		int bProcPercs = bProcess.getCpuUsage();
		int result = 0;
		if (aProcPercs > bProcPercs) {
			result = -1;
		} else if (aProcPercs < bProcPercs) {
			result = 1;
		}
		return result;
	}

	@Override
	public int compare(Object first,
			Object second) {
		return compareUsage((ProcessUsage) first,(ProcessUsage) 
				second);
	}

	 final TopProcessFilter owner;
}
