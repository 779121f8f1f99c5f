/*
 * Turns AppLog insert options on and off according to LiveHostApplogOpt switches. The two options
 * are transaction inserts and an insert cache. The cache is configured with a whitelist, a maximum
 * interval and a maximum count. Enabling also posts an IntArgRunnable on MainHandler2 after the
 * delay from getOptTime().
 */
package app.ui;

import adapters.IntArgRunnable;

import com.bytedance.android.livesdk.livesetting.performance.LiveHostApplogOpt;
import com.bytedance.applog.AppLog;

import java.util.HashSet;

final public class AppLogCacheHelper {
    public final void enableInsertOptions() {
        if (LiveHostApplogOpt.isTransactionEnabled()) {
            AppLog.setInsertByTransactionEnabled(true);
        }
        if (LiveHostApplogOpt.isCacheEnabled()) {
            LiveHostApplogOpt opt = LiveHostApplogOpt.INSTANCE;
            HashSet whiteList = ArrayUtils.toHashSet(opt.getValue().whiteList);
            int maxCount = opt.getValue().maxCount;
            AppLog.enableInsertCache(whiteList, opt.getValue().maxInterval, maxCount);
        }
        MainHandler2.postDelayed(new IntArgRunnable(this, 274), LiveHostApplogOpt.getOptTime());
    }

    /**
     * Checks the same two switches that enableInsertOptions checks, so while the switches are
     * unchanged it turns off only the options enabling turned on.
     */
    public static void disableInsertOptions() {
        if (LiveHostApplogOpt.isCacheEnabled()) {
            AppLog.disableInsertCache();
        }
        if (LiveHostApplogOpt.isTransactionEnabled()) {
            AppLog.setInsertByTransactionEnabled(false);
        }
    }
}
