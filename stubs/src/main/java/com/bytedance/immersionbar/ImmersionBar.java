// Stand-in for the maker's immersive status bar library (outside code that no registry serves): it holds
// an activity's bar settings until TuxImmersionBar applies them.
package com.bytedance.immersionbar;

import android.app.Activity;

public final class ImmersionBar {
    public final Activity activity;
    public boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /** The settings for the activity's bars. */
    public static ImmersionBar LJIIZILJ(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Dark status bar icons, for a light bar. */
    public ImmersionBar LJIILIIL(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }
}
