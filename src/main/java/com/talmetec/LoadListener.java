/*
 * Callbacks for one process load: start, the sorted result list, then end.
 */
package com.talmetec;

import java.util.List;

public interface LoadListener {
    public abstract void onLoadStart();

    public abstract void onLoadResult(List resultList);

    public abstract void onLoadEnd();
}
