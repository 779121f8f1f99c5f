package app.ui;

import android.content.Context;

import com.bytedance.ttwebview_aab.utils.ProcessUtils;

/** Process checks: a feature is enabled for the app's main process, whose name is the package's. */
public final class IntentFactory {
    public static boolean isEnabledFor(Context context) {
        return context != null && context.getPackageName().equals(ProcessUtils.getCurProcessName(context));
    }
}
