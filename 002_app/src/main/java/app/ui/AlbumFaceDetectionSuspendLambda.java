/*
 * Runs face detection for one media item as a suspendable two-argument function and caches the
 * result per item. invoke builds a fresh copy through create, carrying over the component and
 * model, then runs that copy's invokeSuspend with Unit. invokeSuspend waits for
 * FaceDetectionHolder.readyLatch, then looks up the component's faceCache. It calls
 * FaceDetectionHolder.detect only on a cache miss.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;
import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.shortvideo.album.facedetection.AlbumFaceDetectionComponent$detectFace$2", f = "AlbumFaceDetectionComponent.kt", l = {}, m = "invokeSuspend")
public final class AlbumFaceDetectionSuspendLambda extends _03X7 implements Function2 {
    public final AiLivePhotoComponent component;
    public final MediaModel model;

    public AlbumFaceDetectionSuspendLambda(AiLivePhotoComponent component, MediaModel model, _03X3<? super AlbumFaceDetectionSuspendLambda> cont) {
        super(2, (_03X3) cont);
        this.component = component;
        this.model = model;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> cont) {
        return (_03X3<Unit>) (_03X3) new AlbumFaceDetectionSuspendLambda(this.component, this.model, (_03X3) cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("AlbumFaceDetectionComponent@a025.detectFace$2");
            _03Y4.suspendedMarker();
            ResultUtils.checkResult(result);
            // Blocks the calling thread until the latch opens. An InterruptedException from the
            // wait passes through the catch below unchanged.
            FaceDetectionHolder.readyLatch.await();
            ConcurrentHashMap map = this.component.faceCache;
            MediaModel mediaModel = this.model;
            // The cache key is built from both the item's id and its modify value.
            MediaKey mediaKey = new MediaKey(mediaModel.id, mediaModel.modify);
            Object obj = map.get(mediaKey);
            if (obj == null) {
                obj = FaceDetectionHolder.detect(mediaModel);
                // Two callers can both miss and both run detection. putIfAbsent keeps whichever
                // result was stored first, and both callers then return that stored value.
                Object putIfAbsent = map.putIfAbsent(mediaKey, obj);
                if (putIfAbsent != null) {
                    obj = putIfAbsent;
                }
            }
            TraceLogger.end("AlbumFaceDetectionComponent@a025.detectFace$2");
            return obj;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
