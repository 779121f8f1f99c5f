/*
 * Applies a cutout result to the photo-to-sticker bottom bar component. It sets the component's
 * state through a reducer built from the captured result, then refreshes the component. The result
 * is held as a plain Object, so what it contains is left to CutoutResultStateReducer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.bottombar.Photo2StickerBottomBarComponent$showCutout$2$2", f = "Photo2StickerBottomBarComponent.kt", l = {}, m = "invokeSuspend")
public final class CutoutShowTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Photo2StickerBottomBarComponent component;
    // This is the untyped result captured from the caller, handed unchanged to the reducer.
    public final Object $result;

    public CutoutShowTask(Photo2StickerBottomBarComponent component, Object result, Continuation<? super CutoutShowTask> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
        this.$result = result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CutoutShowTask(this.component, this.$result, (Continuation<? super CutoutShowTask>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CutoutShowTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerBottomBarComponent@b013.showCutout$2$2");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ((StateHolder) this.component).setState(new CutoutResultStateReducer(this.$result));
        // Refresh comes after setState, so it runs with the new cutout state already in place.
        this.component.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerBottomBarComponent@b013.showCutout$2$2");
        return unit;
    }
}
