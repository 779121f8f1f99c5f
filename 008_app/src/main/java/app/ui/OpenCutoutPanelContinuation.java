/*
 * Runs one non-suspending coroutine step for the sticker edit panel. When cutout is off, it shows
 * a toast whose text comes from a panel string resource; otherwise it asks the panel to navigate
 * to settings. The constructor captures the flag, the context and the panel. create copies those
 * captured values into a fresh instance, and invoke runs that new instance's invokeSuspend with
 * Unit, so each call works on its own object.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit.TTCreatorStickerEditPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit.TTCreatorStickerEditPanel$openCutoutPanel$1$1", f = "TTCreatorStickerEditPanel.kt", l = {}, m = "invokeSuspend")
public final class OpenCutoutPanelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Chooses the branch in invokeSuspend: false shows the toast, true navigates.
    public final boolean cutoutEnabled;
    public final Context context;
    public final TTCreatorStickerEditPanel panel;

    public OpenCutoutPanelContinuation(boolean enabled, Context context, TTCreatorStickerEditPanel tTCreatorStickerEditPanel, Continuation<? super OpenCutoutPanelContinuation> continuation) {
        super(2, (Continuation) continuation);
        cutoutEnabled = enabled;
        this.context = context;
        panel = tTCreatorStickerEditPanel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; only the three captured fields carry over to the new
        // instance.
        return new OpenCutoutPanelContinuation(cutoutEnabled, context, panel, (Continuation<? super OpenCutoutPanelContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // endTrace is reached only on the normal path, since nothing between here and there sits
        // in a try block.
        TraceLogger.beginTrace("TTCreatorStickerEditPanel@52bb.openCutoutPanel$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (!cutoutEnabled) {
            // The message text is looked up through the panel, and the trailing false is passed to
            // show unchanged.
            ToastUtils.instance.show(context, panel.getString(2131821077), false);
        } else {
            panel.navigateToSettings();
        }
        // The step never suspends, so the Unit returned here is the finished result on the first
        // call.
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("TTCreatorStickerEditPanel@52bb.openCutoutPanel$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((OpenCutoutPanelContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
