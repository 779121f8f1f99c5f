/*
 * Runnable that centers the card carousel on a position and then calls an optional completion
 * callback. Any exception that ExceptionFilter marks as ignorable is swallowed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CenterOnTask implements Runnable {
    public final Function0<Unit> onComplete;
    public final CardCarouselView presenter;
    public final int position;
    public final boolean smooth;

    public CenterOnTask(CardCarouselView cardCarouselView, int i, boolean z, Function0<Unit> function0) {
        this.presenter = cardCarouselView;
        this.position = i;
        this.smooth = z;
        this.onComplete = function0;
    }

    public final void applyCenterOn() {
        this.presenter.centerOn(this.position, this.smooth);
        // Jump without animation if the smooth scroll did not land on the target.
        if (this.presenter.viewPager.getCurrentItem() != this.position && this.position < this.presenter.adapter.getItemCount()) {
            this.presenter.centerOn(this.position, false);
        }
        // The callback runs whether or not the fallback jump happened.
        Function0<Unit> function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceLogger.beginSection("AiThemeCardCarouselView@1881.applyPendingCenterOn$1");
        try {
            applyCenterOn();
        } catch (Throwable th) {
            // Throwables the filter does not ignore are rethrown, so only those the filter accepts
            // end here.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AiThemeCardCarouselView@1881.applyPendingCenterOn$1");
    }
}
