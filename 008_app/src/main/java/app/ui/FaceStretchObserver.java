/*
 * Combines a MirrorState with a boolean flag and picks one of the state's two Boolean values.
 * invoke stores the state in L$0 and the flag in Z$0 on a new instance, then runs invokeSuspend.
 * invokeSuspend returns state.mirrored when the flag is true and state.normal otherwise.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment$initObserver$3", f = "FaceStretchFragment.kt", l = {}, m = "invokeSuspend")
public final class FaceStretchObserver extends SuspendLambda implements TriFunction<MirrorState, Boolean, Continuation<? super Boolean>, Object> {
    public boolean Z$0;
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FaceStretchFragment@cdc6.initObserver$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        MirrorState state = (MirrorState) this.L$0;
        Boolean normal = this.Z$0 ? state.mirrored : state.normal;
        TraceLogger.end("FaceStretchFragment@cdc6.initObserver$3");
        return normal;
    }

    @Override
    public final Object invoke(Object state, Object bool, Object continuation) {
        // The second argument must not be null, since it is unboxed here.
        boolean booleanValue = ((Boolean) bool).booleanValue();
        FaceStretchObserver faceStretchObserver = new FaceStretchObserver((Continuation) continuation);
        faceStretchObserver.L$0 = state;
        faceStretchObserver.Z$0 = booleanValue;
        return faceStretchObserver.invokeSuspend(Unit.INSTANCE);
    }

    public FaceStretchObserver(Continuation<? super FaceStretchObserver> continuation) {
        super(3, (Continuation) continuation);
    }
}
