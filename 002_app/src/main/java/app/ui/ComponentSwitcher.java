/*
 * Enables one component class and disables another within the calling activity's own package, and
 * reports success as a boolean. A blank package name, a blank class name after trimming, or any
 * exception from the package manager yields false.
 */
package app.ui;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.bytedance.ies.foundation.activity.BaseActivity;

import kotlin.text.StringsKt;

public final class ComponentSwitcher {

    public static boolean enableComponents(BaseActivity baseActivity, String enabledName, String disabledName) {
        String packageName = baseActivity.getPackageName();
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return false;
        }
        String enabledClass = StringsKt.trim(enabledName).toString();
        String disabledClass = StringsKt.trim(disabledName).toString();
        if (enabledClass.length() == 0 || disabledClass.length() == 0) {
            return false;
        }
        PackageManager packageManager = baseActivity.getPackageManager();
        try {
            ComponentName enabledComponent = new ComponentName(packageName, enabledClass);
            ComponentName disabledComponent = new ComponentName(packageName, disabledClass);
            // Per PackageManager, state 1 enables a component, state 2 disables it, and flag 1
            // keeps the app process from being killed. The enable call runs first, so if the
            // disable call throws, the first component is already enabled.
            packageManager.setComponentEnabledSetting(enabledComponent, 1, 1);
            packageManager.setComponentEnabledSetting(disabledComponent, 2, 1);
            return true;
        } catch (Exception e) {
            // The component state could not be changed.
            return false;
        }
    }
}
