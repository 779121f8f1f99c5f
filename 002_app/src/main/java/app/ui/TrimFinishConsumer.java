/*
 * Consumer of background events that finishes the helper's activity unless the event asks to keep
 * it, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.TiktokBaseMainHelper;

public final class TrimFinishConsumer<T> implements Consumer {
    public final TiktokBaseMainHelper helper;

    public TrimFinishConsumer(TiktokBaseMainHelper tiktokBaseMainHelper) {
        this.helper = tiktokBaseMainHelper;
    }

    @Override
    public void accept(Object o) {
        TraceLogger.beginSection("TiktokBaseMainHelper@f503.finishActivityWhenTrimIfNeed$1");
        // The argument is cast to BackgroundEvent, so any other type throws ClassCastException.
        if (!((BackgroundEvent) o).keepActivity) {
            this.helper.finishActivity();
        }
        TraceLogger.endSection("TiktokBaseMainHelper@f503.finishActivityWhenTrimIfNeed$1");
    }
}
