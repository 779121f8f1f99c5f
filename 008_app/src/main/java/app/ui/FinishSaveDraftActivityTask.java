/*
 * Coroutine body that finishes the activity hosting the draft controller's fragment and returns
 * Unit. The activity is read from host.fragment when the body runs, not when the task is built, so
 * the activity attached at that moment is the one finished.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.creatortiktok.preview.DraftHandler$showSavaDraftDlg$1$2$1", f="DraftHandler.kt", l={}, m="invokeSuspend")
public final class FinishSaveDraftActivityTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DraftSaveController host;

    public FinishSaveDraftActivityTask(DraftSaveController host, Continuation<? super FinishSaveDraftActivityTask> c) {
        super(2, c);
        this.host = host;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((FinishSaveDraftActivityTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DraftHandler@f1f0.showSavaDraftDlg$1$2$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        Activity activity = this.host.fragment.getActivity();
        // getActivity returns null when the fragment is not attached to an activity; nothing is
        // finished then and the task still completes with Unit.
        if (activity != null) {
            activity.finish();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftHandler@f1f0.showSavaDraftDlg$1$2$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new FinishSaveDraftActivityTask(this.host, (Continuation)completion);
    }
}
