/*
 * Reads screen metrics in pixels. getScreenHeight gets the window service and uses maximum window
 * metrics on API 30 and later, or the default display's real metrics before that. If the service
 * is missing, is not a WindowManager, or the lookup throws, it falls back to the system resources'
 * display height. getStatusBarHeight looks up the platform "status_bar_height" dimension.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils11 {

    public static final int getScreenHeight() {
        Object wrap;
        try {
            Object systemService = ViewUtils.getSystemService(AnalyticsParams.getAppContext().getApplicationContext(), "window");
            // A service of any other type is treated as missing, which leads to the resources
            // fallback below.
            if (!(systemService instanceof WindowManager)) {
                systemService = null;
            }
            wrap = (WindowManager) systemService;
            ResultWrapper.wrap(wrap);
        } catch (Throwable th) {
            wrap = new ResultFailure(th);
            ResultWrapper.wrap(wrap);
        }
        WindowManager windowManager = (WindowManager) (ResultWrapper.isFailure(wrap) ? null : wrap);
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                return windowManager.getMaximumWindowMetrics().getBounds().height();
            }
            // Real metrics cover the full display, including system bars, on releases before API
            // 30.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            PrivacyApiProxy.getDefaultDisplay(windowManager, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8CrHCieV2gn5zrfhQmDmkLO791QeeWyVuXGVtdteFV+XK8ZiKUGsMKB", null)).getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static final int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int identifier = ViewUtils.getIdentifier(system, "status_bar_height", "dimen", "android");
        // An identifier of 0 means the dimension is not defined, and the method then returns 0.
        if (identifier > 0) {
            return system.getDimensionPixelSize(identifier);
        }
        return 0;
    }
}
