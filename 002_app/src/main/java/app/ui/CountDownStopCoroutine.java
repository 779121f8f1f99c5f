/*
 * Stops a text view's countdown as a suspend block. The three-argument invoke builds a fresh
 * instance with the same callback and view and runs invokeSuspend right away. invokeSuspend first
 * runs the callback, then hands LIZ(null) to the view's countDownJob if it is active and clears
 * the field.
 */
package app.ui;

import X._02qe;
import X._03RI;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@_0ACI(c = "com.ss.android.ugc.aweme.commercialize.live.leadgen.pincard.CountDownTextView$startCountDown$2", f = "CountDownTextView.kt", l = {}, m = "invokeSuspend")
public final class CountDownStopCoroutine extends _03X7 implements _02qe {
    public final Function0<Unit> callback;
    public final CountDownTextView textView;

    public CountDownStopCoroutine(Function0<Unit> callback, CountDownTextView textView, _03X3<? super CountDownStopCoroutine> completion) {
        super(3, (_03X3) completion);
        this.callback = callback;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object job, Object continuation) {
        _03X3 completion = (_03X3) continuation;
        // The scope and job arguments are ignored, and each call gets its own instance bound to
        // the given continuation.
        return new CountDownStopCoroutine(this.callback, this.textView, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CountDownTextView@8a2b.startCountDown$2");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // The callback runs before the job check, so it fires even when no job exists or the job
        // is no longer active.
        this.callback.invoke();
        CountDownTextView countDownTextView = this.textView;
        _03RI job = countDownTextView.countDownJob;
        // Only an active job is passed LIZ(null) and dropped from the view; an inactive job stays
        // referenced in countDownJob.
        if (job != null && job.isActive()) {
            _03RI job2 = countDownTextView.countDownJob;
            if (job2 != null) {
                job2.LIZ(null);
            }
            countDownTextView.countDownJob = null;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CountDownTextView@8a2b.startCountDown$2");
        return unit;
    }
}
