/*
 * Hands a PlaybackRequest2 from a one-argument Kotlin function to the crop panel's dispatchAction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoOperationBinding extends FunctionReferenceBase implements Function1<PlaybackRequest2, Unit> {
    public VideoOperationBinding(Object obj) {
        super(1, obj, VideoCropPanel2.class, "videoOperation", "videoOperation(Lcom/ss/android/ugc/aweme/shortvideo/cut/viewmodel/VEPreviewAction;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any other argument type makes this cast throw ClassCastException, but a null passes the
        // cast and is forwarded unchanged.
        PlaybackRequest2 request = (PlaybackRequest2) p0;
        ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).dispatchAction(request);
        return Unit.INSTANCE;
    }
}
