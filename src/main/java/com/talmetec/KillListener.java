/*
 * Callbacks for one kill run, called by KillProcessesTask as start, prepare, each killed process,
 * then finished with the memory saved.
 */
package com.talmetec;

import com.zaldetia.taskkiller.pro.model.AppEntry;

import java.util.List;

public interface KillListener {
    public abstract void onKillStart();

    public abstract void onKillFinished(List list, long memorySaved);

    public abstract void onProcessKilled(AppEntry appInfo);

    public abstract void onKillPrepare();
}
