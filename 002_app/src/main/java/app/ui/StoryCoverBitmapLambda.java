/*
 * Coroutine body that puts a ready bitmap on a story cover component's cover image view. invoke
 * builds a fresh instance through create and runs invokeSuspend with Unit; the body checks the
 * incoming result, switches to fit-center scaling when the experiment enables it, and sets the
 * bitmap. It has no suspension point, so it finishes in one pass.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryUploadingVideoCoverComponent;
import com.ss.android.ugc.feed.platform.cell.component.cover.VideoCoverComponent;

import coroutines.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryUploadingVideoCoverComponent$onBind$1$1$1", f = "StoryUploadingVideoCoverComponent.kt", l = {}, m = "invokeSuspend")
public final class StoryCoverBitmapLambda extends SuspendLambdaBase implements Function2 {
    public final StoryUploadingVideoCoverComponent component;
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("StoryUploadingVideoCoverComponent@78dd.onBind$1$1$1");
        // The suspended marker is not used because the body never suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result passed in is rethrown here, before any view is touched.
        ResultUtils.throwOnFailure($result);
        // coverView is read through the VideoCoverComponent base type.
        VideoCoverComponent cover = component;
        Bitmap localBitmap = this.bitmap;
        SmartImageView view = cover.coverView;
        // Without a cover view nothing is changed, but the trace still closes and Unit is
        // returned.
        if (view != null) {
            // The scale type is changed only when enabled; otherwise the view keeps its current
            // one.
            if (StoryCoverExperiment.isFitCenterEnabled()) {
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            view.setImageBitmap(localBitmap);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("StoryUploadingVideoCoverComponent@78dd.onBind$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call copies the captured component and bitmap into a new instance tied to the given
        // continuation and runs it at once.
        return ((SuspendTask) (Object) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StoryCoverBitmapLambda(StoryUploadingVideoCoverComponent component, Bitmap bitmap, ContinuationHandle<? super StoryCoverBitmapLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.component = component;
        this.bitmap = bitmap;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // The receiver obj is dropped; only the captured fields and the continuation carry over.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new StoryCoverBitmapLambda(component, bitmap, (ContinuationHandle) continuation);
    }
}
