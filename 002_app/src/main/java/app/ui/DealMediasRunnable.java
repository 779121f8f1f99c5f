/*
 * Runnable that forwards a list of Aweme items, its page id and type, and its first-screen,
 * preload and async flags to AudioPreloader.dealMedias inside a named trace section. It passes an
 * empty string as the second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class DealMediasRunnable implements Runnable {
    public final boolean enableAsync;
    public final boolean firstScreen;
    public final boolean isPreload;
    public final List<Aweme> medias;
    public final String pageId;
    public final String pageType;

    public DealMediasRunnable(List list, boolean z, boolean z2, String str, String str2, boolean z3) {
        this.medias = list;
        this.firstScreen = z;
        this.isPreload = z2;
        this.pageId = str;
        this.pageType = str2;
        this.enableAsync = z3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("ColdCachePreloadProcessor@a0a7.dealMedias$3");
        // A throwable that ExceptionFilter.shouldSwallow accepts is dropped, so run finishes and
        // closes its trace section; any other throwable is rethrown before endSection runs.
        try {
            AudioPreloader.dealMedias(this.pageId, "", this.pageType, this.medias, this.firstScreen, this.isPreload, this.enableAsync);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ColdCachePreloadProcessor@a0a7.dealMedias$3");
    }
}
