/*
 * Deferred task that asks the camera config for a thumbnail of the request's target. It passes a
 * ThumbResumeCallback, so the integer the camera config reports resumes the captured continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecorderCallback2 extends LambdaBase implements Function0<Unit> {
    public final CameraConfig2 cameraConfig;
    public final ThumbRequest2 request;
    public final CancellableContinuation2<Integer> callback;

    @Override
    public final Object invoke() {
        this.cameraConfig.requestThumb(this.request.target, new ThumbResumeCallback(this.callback));
        return Unit.INSTANCE;
    }

    public RecorderCallback2(CameraConfig2 cameraConfig, ThumbRequest2 request,
                             CancellableContinuation3 callback) {
        super(0);
        this.cameraConfig = cameraConfig;
        this.request = request;
        // The CancellableContinuation3 argument is cast to CancellableContinuation2; a value of
        // any other type throws ClassCastException here.
        this.callback = (CancellableContinuation2) callback;
    }
}
