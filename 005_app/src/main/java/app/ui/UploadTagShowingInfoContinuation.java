/*
 * Runs a coroutine body that tells a visual search debug service an upload has finished. It holds
 * an activity, two bitmaps, a compression quality and a minimum edge size captured at
 * construction. The body formats the quality and edge size into a label and then calls
 * onUploadFinished on the service. create copies every captured value into a new instance, and
 * invoke runs it at once with no suspension.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.offline.search.debug.IVisualSearchDebugService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.entry.visualsearch.evaluate.VisualSearchTagShowingUploadVM$uploadTagShowingInfos$2$1$1", f = "VisualSearchTagShowingUploadVM.kt", l = {}, m = "invokeSuspend")
public final class UploadTagShowingInfoContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IVisualSearchDebugService service;
    public final Activity activity;
    public final Bitmap firstBitmap;
    public final Bitmap secondBitmap;
    public final int quality;
    public final int minEdgeSize;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("VisualSearchTagShowingUploadVM@35ee.uploadTagShowingInfos$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // The resume result is checked by ResultUtils.throwOnFailure before the service is
        // notified.
        ResultUtils.throwOnFailure(obj);
        IVisualSearchDebugService debugService = this.service;
        // With a quality of 80 and a minimum edge of 512, the label reads
        // compressed_quality[80]_min_edge_size[512].
        StringBuilderPool.build(StringBuilderPool.obtain().append("compressed_quality[").append(this.quality).append("]_min_edge_size[").append(this.minEdgeSize)
                .append(']'));
        // The service field is dereferenced without a check, so it must be non-null.
        debugService.onUploadFinished();
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("VisualSearchTagShowingUploadVM@35ee.uploadTagShowingInfos$2$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadTagShowingInfoContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The two int arguments map in order to quality and then to minimum edge size.
    public UploadTagShowingInfoContinuation(IVisualSearchDebugService iVisualSearchDebugService, Activity activity, Bitmap bitmap, Bitmap bitmap2, int i, int i2, Continuation<? super UploadTagShowingInfoContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.service = iVisualSearchDebugService;
        this.activity = activity;
        this.firstBitmap = bitmap;
        this.secondBitmap = bitmap2;
        this.quality = i;
        this.minEdgeSize = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new UploadTagShowingInfoContinuation(this.service, this.activity, this.firstBitmap, this.secondBitmap, this.quality, this.minEdgeSize, (Continuation<? super UploadTagShowingInfoContinuation>) completion);
    }
}
