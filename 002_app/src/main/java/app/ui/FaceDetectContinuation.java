/*
 * Holds the resume state for AiLivePhotoComponent.detectFace. When resumed, it stores the
 * delivered result and calls detectFace again with a null argument and itself, wrapped in trace
 * markers.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.shortvideo.album.facedetection.AlbumFaceDetectionComponent", f = "AlbumFaceDetectionComponent.kt", l = {37}, m = "detectFace")
public final class FaceDetectContinuation extends _03X5 {
    public Object result;
    public int label;
    public final AiLivePhotoComponent component;

    public FaceDetectContinuation(AiLivePhotoComponent component, _03X3<? super FaceDetectContinuation> cont) {
        super((_03X3) cont);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumFaceDetectionComponent@a025.detectFace$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit. For example, label 1 becomes
        // 0x80000001 while its low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.component.detectFace(null, this);
        TraceLogger.end("AlbumFaceDetectionComponent@a025.detectFace$1");
        return obj2;
    }
}
