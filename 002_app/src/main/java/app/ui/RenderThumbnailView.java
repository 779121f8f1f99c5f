/*
 * Image view that renders a thumbnail for a MediaModel and a bitmap in a coroutine on the default
 * dispatcher. Like the other views here, it releases itself on detach and reports draw-time
 * RuntimeExceptions. When the story import photo experiment is on, renderThumbnail stores only the
 * newest job in renderJob, calling LIZ(null) on the previous one before starting the next.
 * RenderBackgroundContinuation sets backgroundApplied once it has applied a background.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlinx.coroutines.JobSupport;

public final class RenderThumbnailView extends SmartImageView {
    public boolean backgroundApplied;
    /**
     * Last render started on the experiment path; null until the first such render.
     */
    public CoroutineJob renderJob;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final CoroutineJob startRender(MediaModel mediaModel, Bitmap bitmap) {
        // Each call creates a new scope on Dispatchers2.DEFAULT, so the returned job is the only
        // handle to this render.
        return CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.DEFAULT), null, null, new RenderThumbnailCoroutine(bitmap, mediaModel, this, null), 3);
    }

    public final void renderThumbnail(MediaModel mediaModel, Bitmap bitmap) {
        if (StoryImportPhotoExperiment.isStoryImportPhotoEnabled()) {
            JobSupport previousJob = this.renderJob;
            if (previousJob != null) {
                previousJob.LIZ(null);
            }
            this.renderJob = startRender(mediaModel, bitmap);
            return;
        }
        startRender(mediaModel, bitmap).LIZ(null);
        startRender(mediaModel, bitmap);
    }

    public RenderThumbnailView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of i drops attributeSet. The two-argument constructor passes 4, and 4 & 2 is 0, so
        // its attributes are kept.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    // Not usable without a context; always throws.
    public RenderThumbnailView() {
        super((Context) null);
        throw null;
    }

    public RenderThumbnailView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }
}
