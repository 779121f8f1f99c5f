/*
 * Runnable that calls applyVideoCorp on an AI theater card inside a named trace section. It does
 * so only while the card view still has a parent. A throwable that the filter marks ignorable is
 * swallowed, and any other is rethrown.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.theater.creation.fypcard.CreationAITheaterCardComponent;

public final class VideoCorpRunnable implements Runnable {

    public final CreationAITheaterCardComponent component;

    public VideoCorpRunnable(CreationAITheaterCardComponent creationAITheaterCardComponent) {
        this.component = creationAITheaterCardComponent;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CreationAITheaterCardComponent@62e0.setVideoCorp$1");
        try {
            // 仅在卡片视图仍挂在父布局上时执行
            Object parent = ((View) this.component.getCardView()).getParent();
            if (parent != null) {
                this.component.applyVideoCorp();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CreationAITheaterCardComponent@62e0.setVideoCorp$1");
    }
}
