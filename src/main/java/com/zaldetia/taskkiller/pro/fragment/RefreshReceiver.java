/*
 * Handles ACTION_REFRESH_MEMORY broadcasts for MemoryFragment: it redraws the memory status view
 * when it exists and, if the settings enable the notification, starts NotificationService.
 */
package com.zaldetia.taskkiller.pro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldetia.taskkiller.pro.core2.AppSettings;
import com.zaldetia.taskkiller.pro.service.NotificationService;

class RefreshReceiver extends BroadcastReceiver {
    final MemoryFragment memoryFragment;

    RefreshReceiver(MemoryFragment fragment) {
        memoryFragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        if (MemoryFragment.ACTION_REFRESH_MEMORY.equals(intent.getAction())) {
            // The view is null until onCreateView runs, but the receiver is already registered in
            // onCreate.
            if (memoryFragment.memoryStatusView != null) {
                memoryFragment.memoryStatusView.refresh();
            }

            AppSettings settings = AppSettings.getInstance(context);
            if (settings.isShowNotification()) {
                context.startService(new Intent(context, NotificationService.class));
            }

        }
    }
}
