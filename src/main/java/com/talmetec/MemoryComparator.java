/*
 * Orders process entries by memory usage, largest first, by comparing the second entry's value
 * against the first's.
 */
package com.talmetec;

import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.Comparator;

class MemoryComparator implements Comparator {
    public int compareByMemory(AppEntry proc1, AppEntry proc2) {
        Long mem1 = proc1.getMemoryUsage();
        Long mem2 = proc2.getMemoryUsage();

        // Comparing 200 with 500 returns a negative value, so the entry using 500 sorts before the
        // one using 200.
        return mem2.compareTo(mem1);
    }

    public int compare(Object obj1, Object obj2) {
        return compareByMemory((AppEntry) obj1, (AppEntry) obj2);
    }
}
