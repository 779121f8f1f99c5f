/*
 * Shows one toast on the captured context when the coroutine body runs, with no suspension point.
 * create copies the context into a fresh instance bound to the caller's continuation. invoke calls
 * create and then invokeSuspend with Unit, and the work sits between matching trace begin and end
 * calls.
 */
package app.ui;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.controller.CutoutSettingsListPanelController$handleChangePlaceholder$1$1", f = "CutoutSettingsListPanelController.kt", l = {}, m = "invokeSuspend")
public final class CutoutPlaceholderToastContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured context. It is used both to resolve the message string and as the toast's host, so
    // it must still be usable when the body runs.
    public final Context context;

    public CutoutPlaceholderToastContinuation(Context context, Continuation<? super CutoutPlaceholderToastContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance, and the context is the only state carried over; the
        // receiver argument is ignored.
        Continuation<Unit> continuation2 = (Continuation) new CutoutPlaceholderToastContinuation(this.context, (Continuation<? super CutoutPlaceholderToastContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CutoutPlaceholderToastContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutoutSettingsListPanelController@51da.handleChangePlaceholder$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value is a failed Result, before any UI work; invoke passes
        // Unit, so the normal path continues.
        ResultKt.throwOnFailure(obj);
        ToastUtils.instance.show(this.context, this.context.getString(2131821077), false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutoutSettingsListPanelController@51da.handleChangePlaceholder$1$1");
        return unit;
    }
}
