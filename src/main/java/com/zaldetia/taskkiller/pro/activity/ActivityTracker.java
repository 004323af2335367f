/*
 * Keeps a static list of weak references to activities, so tracked activities can still be garbage
 * collected, and clears the window background when an activity is created.
 */
package com.zaldetia.taskkiller.pro.activity;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker extends Activity {
    /**
     * Shared by every instance; addActivity stores only WeakReference entries here, never the
     * activities themselves.
     */
    public static List activityRefs = new ArrayList();

    /**
     * 添加到Activity列表
     *
     * @param act 加入的Activity
     */
    public void addActivity(Activity act) {
        WeakReference weakReference = new WeakReference(act);
        activityRefs.add(weakReference);
    }

    /**
     * 从Activity列表移除指定的Activity
     *
     * @param activity 需要移除的Activity
     */
    public void removeActivity(Activity activity) {
        int size = activityRefs.size();
        for (int i = 0; i < size; i++) {
            // Compares the referent by identity; a collected entry yields null and cannot match a
            // non-null activity. Only the first match is removed.
            if ((Activity) ((WeakReference) activityRefs.get(i)).get() == activity) {
                activityRefs.remove(i);
                break;
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
    }
}
