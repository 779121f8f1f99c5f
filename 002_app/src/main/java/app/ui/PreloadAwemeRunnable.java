/*
 * Runnable that passes one Aweme, with its position and a boolean flag, to AudioPreloader.preload
 * inside a named trace section. Unlike DealMediasRunnable it has no exception filter, so any
 * throwable escapes before endSection runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PreloadAwemeRunnable implements Runnable {
    public final Aweme aweme;
    public final boolean flag;
    public final int position;

    public PreloadAwemeRunnable(Aweme aweme, int i, boolean z) {
        this.aweme = aweme;
        this.position = i;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Aweme aweme = this.aweme;
        int i = this.position;
        boolean z = this.flag;
        TraceLogger.beginSection("VideoPreloaderManagerUtil@ccfe.preload$1L");
        AudioPreloader.preload(aweme, i, z);
        TraceLogger.endSection("VideoPreloaderManagerUtil@ccfe.preload$1L");
    }
}
