/*
 * Wraps an Activity reference; the constructor accepts only a HostActivity and stores it as a
 * plain Activity.
 */
package app.ui;

import android.app.Activity;

public final class ActivityHolder {

    public static final int DEFAULT_VALUE = 0;

    public final Activity activity;

    public ActivityHolder(HostActivity activity) {
        this.activity = activity;
    }
}
