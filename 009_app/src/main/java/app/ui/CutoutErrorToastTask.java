/*
 * Shows a fixed error toast on the activity of the photo-to-sticker bottom bar component. It runs
 * as a coroutine body that holds only that component, returns no value of its own, and changes no
 * state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.bottombar.Photo2StickerBottomBarComponent$showCutout$2$1", f = "Photo2StickerBottomBarComponent.kt", l = {}, m = "invokeSuspend")
public final class CutoutErrorToastTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Photo2StickerBottomBarComponent component;

    public CutoutErrorToastTask(Photo2StickerBottomBarComponent component, Continuation<? super CutoutErrorToastTask> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; only the component carries over to the new instance.
        return new CutoutErrorToastTask(this.component, (Continuation<? super CutoutErrorToastTask>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CutoutErrorToastTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerBottomBarComponent@b013.showCutout$2$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The toast is anchored to the component's activity, which is the only context this task
        // captures.
        ToastBuilder toastBuilder = new ToastBuilder(this.component.getActivity());
        toastBuilder.setTextRes(2131830257);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerBottomBarComponent@b013.showCutout$2$1");
        return unit;
    }
}
