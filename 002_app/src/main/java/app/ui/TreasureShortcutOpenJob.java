/*
 * Suspend block that consumes a treasure box entry by calling
 * ActivityTreasureBoxWidget.consumeTreasureBox with the captured widget, entry and URI and no
 * lottie view, then returns Unit. Unlike TreasureShortcutLottieJob, it does not check the context
 * or handle envelopes. It never suspends. create builds a new instance from the same fields, and
 * invoke runs it at once with Unit.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.model.ActivityTreasureBoxInfoModel4FE;
import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c="com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget$addShortCutWithLottie$1$1$5", f="ActivityTreasureBoxWidget.kt", l= {}, m= "invokeSuspend")
public final class TreasureShortcutOpenJob extends SuspendLambda2 implements Function2 {
    public final Uri uri;
    public final ActivityTreasureBoxWidget this$0;
    public final Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> ctxEntry;

    public TreasureShortcutOpenJob(Uri uri, ActivityTreasureBoxWidget widget,
            Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> entry,
            Continuation<? super TreasureShortcutOpenJob> continuation) {
        super(2, (Continuation) continuation);
        this.uri = uri;
        this.this$0 = widget;
        this.ctxEntry = entry;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie$1$1$5");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the value it resumed with is a failure, it is rethrown here before the box is
        // consumed.
        ResultChecks.throwOnFailure(result_obj);
        // null goes in the lottie view argument, because this path has no animation view to hand
        // over.
        ActivityTreasureBoxWidget.consumeTreasureBox(this$0, ctxEntry, uri, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie$1$1$5");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is not used. Only the captured URI, widget and entry are carried into
        // the new instance.
        return (Continuation<Unit>) (Continuation) new TreasureShortcutOpenJob(uri, this$0, ctxEntry,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object param) {
        // param is the continuation, and the new instance runs at once with Unit as its resume
        // value.
        return ((BaseContinuation) (Object) create(coroutineScope, (Continuation) param)).invokeSuspend(Unit.INSTANCE);
    }
}
