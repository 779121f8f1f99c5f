/*
 * Shows the "fresh_click_show_error" error on the held AwemeListFragmentImpl unless its loadStatus
 * equals 1.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Task for fresh click error handling
public final class FreshClickErrorTask implements Function0<Unit> {
    public final AwemeListFragmentImpl impl;

    public FreshClickErrorTask(AwemeListFragmentImpl impl) {
        this.impl = impl;
    }

    @Override
    public Unit invoke() {
        // A loadStatus of 1 skips the error; any other value, such as 0 or 2, calls showError with
        // both boolean flags false.
        if (this.impl.loadStatus != 1) {
            this.impl.showError("fresh_click_show_error", false, false);
        }
        return Unit.INSTANCE;
    }
}
