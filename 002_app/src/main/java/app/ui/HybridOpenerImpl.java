/*
 * Opener that hands each open call to an optional delegate and does nothing when none was given;
 * its registration id comes from BaseBidHolder.
 */
package app.ui;

import android.content.Context;

public final class HybridOpenerImpl extends BaseBidHolder implements HybridOpener {
    public final HybridOpenerDelegate delegate;

    public HybridOpenerImpl(HybridOpenerDelegate hybridOpenerDelegate) {
        this.delegate = hybridOpenerDelegate;
    }

    @Override
    public final void open(Context context, String str, SparkContextInfo sparkContextInfo) {
        HybridOpenerDelegate hybridOpenerDelegate = this.delegate;
        if (hybridOpenerDelegate != null) {
            hybridOpenerDelegate.open(context, str, sparkContextInfo);
        }
    }
}
