/*
 * Coroutine body that preloads photo images ahead of a given position for a
 * PhotoSlideViewPagerComponent. Each run reads the preload key from the component's current cell
 * holder and the Aweme from its resolved params. It then calls PhotoImagePreloader with the
 * horizontal flag false, so only the general preload switch can enable preloading. The work is
 * wrapped in a begin/end trace pair.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent$preloadHorizontalImage$1", f = "PhotoSlideViewPagerComponent.kt", l = {}, m = "invokeSuspend")
public final class PreloadHorizontalImageTask extends SuspendLambda implements Function2 {
    public final Context context;
    public final int position;
    public final PhotoSlideViewPagerComponent component;

    public PreloadHorizontalImageTask(PhotoSlideViewPagerComponent photoSlideViewPagerComponent, Context context, int i, Continuation<? super PreloadHorizontalImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.component = photoSlideViewPagerComponent;
        this.context = context;
        this.position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadHorizontalImageTask(this.component, this.context, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadHorizontalImageTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoSlideViewPagerComponent@2e84.preloadHorizontalImage$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows any failure passed in before doing work; the body itself contains no suspending
        // call.
        ResultUtils.throwOnFailure(obj);
        CellHolder cellHolder = this.component.getState().cellHolder;
        String str2 = cellHolder != null ? cellHolder.preloadKey : null;
        PhotoImagePreloader.preloadImages(this.context, ((VideoItemParams) ParamsResolver.resolve(this.component)).getAweme(), str2, this.position, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PhotoSlideViewPagerComponent@2e84.preloadHorizontalImage$1");
        return unit;
    }
}
