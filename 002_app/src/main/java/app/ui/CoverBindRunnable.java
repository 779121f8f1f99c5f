/*
 * Deferred task that loads the first image URL of a LiveImageModel into the widget's
 * backgroundView at the size given at construction, all wrapped in a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.CoverViewVideoAboveWidget;
import com.ss.android.ugc.aweme.feed.model.live.LiveImageModel;

import java.util.List;

public final class CoverBindRunnable implements Runnable {

    public final CoverViewVideoAboveWidget widget;
    public final LiveImageModel model;
    public final int imageWidth;
    public final int imageHeight;

    public CoverBindRunnable(CoverViewVideoAboveWidget widget, LiveImageModel model,
                      int imageWidth, int imageHeight) {
        this.widget = widget;
        this.model = model;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CoverViewVideoAboveWidget@1ea7.bindBackground$1");
        try {
            AvatarImageView2 target = this.widget.backgroundView;
            List<String> urlList = this.model.getUrlList();
            String url;
            // Falls back to an empty string when the model has no URL list or its first entry
            // comes back null, so loadImage never receives null here.
            if (urlList == null || (url = (String) ListUtils3.getOrNull(0, urlList)) == null) {
                url = "";
            }
            ImageLoader4.loadImage(target, url, this.imageWidth, this.imageHeight);
        } catch (Throwable e) {
            // Rethrow unless the guard handles it
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        // Reached only when the body finished or the guard absorbed the throwable.
        TraceLogger.endSection("CoverViewVideoAboveWidget@1ea7.bindBackground$1");
    }
}
