/*
 * On message 0x14 cancels the auto-kill notification and stops the manual kill service.
 */
package com.zaldetia.taskkiller.pro.service;

import android.os.Handler;
import android.os.Message;

import com.zaldetia.taskkiller.pro.core2.SystemOptimizer;

class ManualKillHandler extends Handler {
	ManualKillHandler(ManualKillService owner) {
		super();
		service = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0x14) {
			SystemOptimizer.getInstance(service.getBaseContext()).cancelAutoKillNotification();
			service.stopSelf();
		}
	}

	 final ManualKillService service;
}
