/*
 * Suspend block for one treasure box entry. If the widget still has a context, it maps finishedOk
 * to a status of 0 or -1. It passes that status, the entry's envelope list, the cache key and the
 * finish flag to TreasureEnvelopeHelper.handleEnvelopes, then calls consumeTreasureBox with the
 * entry, URI and lottie view. create copies the captured fields into a new instance for the given
 * continuation, and invoke runs it at once. The body has no suspension point.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.model.ActivityTreasureBoxInfoModel4FE;
import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c="com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget$addShortCutWithLottie$1$1$4", f="ActivityTreasureBoxWidget.kt", l= {}, m= "invokeSuspend")
public final class TreasureShortcutLottieJob extends SuspendLambda2 implements Function2 {
    public final String $cacheKey;
    public final Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> ctxEntry;
    public final boolean finish;
    public final Uri uri;
    public final LottieAnimationView mLottieAnimationView;
    public final ActivityTreasureBoxWidget this$0;

    public TreasureShortcutLottieJob(ActivityTreasureBoxWidget widget, String cacheKey,
            Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> entry, boolean finish, Uri uri,
            LottieAnimationView lottieView, Continuation<? super TreasureShortcutLottieJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = widget;
        this.$cacheKey = cacheKey;
        this.ctxEntry = entry;
        this.finish = finish;
        this.uri = uri;
        this.mLottieAnimationView = lottieView;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie$1$1$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result_obj);
        ActivityTreasureBoxWidget widget = this.this$0;
        // A null context ends the job early with Unit, before any envelopes are handled or the box
        // is consumed. The end trace marker is still written on this path.
        if (widget.context == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie$1$1$4");
            return unit;
        }
        // TreasureBoxFinishListener sets this flag, so the listener should fire before this job
        // runs: true gives status 0, false gives -1.
        int status = widget.finishedOk ? 0 : -1;
        // Envelopes are handled before the box is consumed. The entry's value must be non-null, or
        // this line throws.
        TreasureEnvelopeHelper.handleEnvelopes(this.ctxEntry.getValue().envelopList, this.$cacheKey, status, this.finish);
        // The lottie view is passed through here, unlike TreasureShortcutOpenJob, which passes
        // null.
        ActivityTreasureBoxWidget.consumeTreasureBox(this.this$0, this.ctxEntry, this.uri, this.mLottieAnimationView);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie$1$1$4");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a new instance with the same captured fields, bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new TreasureShortcutLottieJob(this$0, $cacheKey,
            ctxEntry, finish, uri, mLottieAnimationView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object param) {
        // param is the continuation. The new instance runs at once, with Unit as its resume value.
        return ((BaseContinuation) (Object) create(coroutineScope, (Continuation) param)).invokeSuspend(Unit.INSTANCE);
    }
}
