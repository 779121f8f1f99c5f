/*
 * Runnable that passes one Aweme to AudioPreloader.preloadAweme inside a named trace section. It
 * forwards no position or flag, unlike PreloadAwemeRunnable, and catches no exceptions.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PreloadSingleAwemeRunnable implements Runnable {
    public final Aweme aweme;

    public PreloadSingleAwemeRunnable(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Aweme aweme = this.aweme;
        TraceLogger.beginSection("VideoPreloaderManagerUtil@ccfe.preload$2L");
        AudioPreloader.preloadAweme(aweme);
        TraceLogger.endSection("VideoPreloaderManagerUtil@ccfe.preload$2L");
    }
}
