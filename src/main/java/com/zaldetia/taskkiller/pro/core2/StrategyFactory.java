/*
 * Picks the ProcessFilter that decides which processes to kill. The choice depends on the
 * requested StrategyType and on the security level stored in AppSettings. The memory strategy
 * chooses among three filters by level, and the CPU strategy always uses TopProcessFilter with the
 * level passed on.
 */
package com.zaldetia.taskkiller.pro.core2;

import android.content.Context;

import com.zaldetia.taskkiller.pro.filter.ProcessFilter;
import com.zaldetia.taskkiller.pro.filter.ServiceProcessFilter;
import com.zaldetia.taskkiller.pro.filter.SinglePackageFilter;
import com.zaldetia.taskkiller.pro.filter.TopProcessFilter;
import com.zaldetia.taskkiller.pro.filter.UserAppFilter;

public class StrategyFactory {

    private static ProcessFilter createStrategyForType(Context context, int modeType) {
        ProcessFilter filter = null;
        // Level 0 maps to ServiceProcessFilter, 1 to UserAppFilter and 2 to SinglePackageFilter.
        // Any other level leaves the filter null, so callers must handle a null result.
        switch (modeType) {
            case 0:
                filter = ServiceProcessFilter.getInstance(context);
                break;
            case 1:
                filter = UserAppFilter.getInstance(context);
                break;
            case 2:
                filter = SinglePackageFilter.getInstance(context);
                break;
            default:
                break;
        }
        return filter;
    }

    public static ProcessFilter getStrategy(Context context, StrategyType strategyType) {
        AppSettings appSettings = AppSettings.getInstance(context);
        int modeType = appSettings.getSecurityLevel();
        return resolveStrategy(context, strategyType, modeType);
    }

    /**
     * 创建 策略
     */
    private static ProcessFilter resolveStrategy(Context context, StrategyType strategyType,
                                                 int modeType) {
        ProcessFilter filter = null;
        if (StrategyType.MEMORY_STRATEGY == strategyType) {
            filter = createStrategyForType(context, modeType);
        } else if (StrategyType.CPU_STRATEGY == strategyType) {
            // Here the level is not interpreted but handed to TopProcessFilter.
            filter = TopProcessFilter.getInstance(context, modeType);
        }
        // null when strategyType is null, because neither comparison matches.
        return filter;
    }
}
