/*
 * Coroutine body that sends MainPageEvent(0) to the media picker view model when the captured
 * visible flag is false. It does nothing when the flag is true. invoke builds a new instance
 * through create with the same flag and model, then runs invokeSuspend with Unit as the resume
 * value. The body never suspends and always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerMainPageKt$MediaPickerMainPage$2$1", f = "MediaPickerMainPage.kt", l = {}, m = "invokeSuspend")
public final class MainPageEventSuspendLambda extends CoroutineLambda implements Function2 {
    public final boolean visible;
    public final SocialMediaPickerViewModel model;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies both captured values into the new instance; the obj argument is not used.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MainPageEventSuspendLambda(visible, model, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MediaPickerMainPageKt@611b.MediaPickerMainPage$2$1");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Example: created with visible = true, the body only opens and closes the trace section;
        // with false, exactly one event is sent.
        if (!visible) {
            model.onEvent$social_creation_mediapicker_release(new MainPageEvent(0));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerMainPageKt@611b.MediaPickerMainPage$2$1");
        return unit;
    }

    public MainPageEventSuspendLambda(boolean z, SocialMediaPickerViewModel socialMediaPickerViewModel, CoroutineContinuation<? super MainPageEventSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.visible = z;
        this.model = socialMediaPickerViewModel;
    }
}
