/*
 * Coroutine body that, when run, only checks the incoming result for failure and returns Unit
 * between trace markers. create copies the captured visibility value into each new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerListKt$MediaPickerList$2$1$1$1", f = "MediaPickerList.kt", l = {}, m = "invokeSuspend")
public final class MediaPickerVisibilityAction extends SuspendLambda implements Function2 {
    public final boolean $isVisible;

    public MediaPickerVisibilityAction(boolean z, Continuation<? super MediaPickerVisibilityAction> continuation) {
        super(2, (Continuation) continuation);
        this.$isVisible = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaPickerVisibilityAction(this.$isVisible, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Continuation. A new instance is created and run
        // immediately with Unit.
        return ((MediaPickerVisibilityAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MediaPickerListKt@5aa8.MediaPickerList$2$1$1$1");
        CoroutineSingletons.suspended();
        // A failure passed in as the result is rethrown; otherwise nothing else happens.
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerListKt@5aa8.MediaPickerList$2$1$1$1");
        return unit;
    }
}
