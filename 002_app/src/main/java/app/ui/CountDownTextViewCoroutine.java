/*
 * Suspend lambda of two arguments that forwards each remaining-time value to
 * CountDownTextView.tick. invoke goes through create, which copies the value into remainingMillis
 * on a fresh instance, and then runs invokeSuspend on that new instance. The receiving instance's
 * own remainingMillis is therefore never read on this path.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.commercialize.live.leadgen.pincard.CountDownTextView$startCountDown$3", f = "CountDownTextView.kt", l = {}, m = "invokeSuspend")
public final class CountDownTextViewCoroutine extends _03X7 implements Function2 {
    public long remainingMillis;
    public final CountDownTextView view;

    public CountDownTextViewCoroutine(CountDownTextView countDownTextView, _03X3<? super CountDownTextViewCoroutine> continuation) {
        this.view = countDownTextView;
        super(2, continuation);
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
        CountDownTextViewCoroutine created = new CountDownTextViewCoroutine(this.view, (_03X3) continuation);
        // The value is accepted as any Number and narrowed to long, e.g. an Integer 5000 becomes
        // 5000L.
        created.remainingMillis = ((Number) value).longValue();
        return (_03X3<Unit>) (_03X3) created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(Long.valueOf(((Number) value).longValue()), (_03X3) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CountDownTextView@8a2b.startCountDown$3");
        _03Y4.LJFF();
        // A failure delivered as the result is rethrown before tick is reached.
        ResultUtils.throwOnFailure(result);
        long point = this.remainingMillis;
        this.view.tick(point);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CountDownTextView@8a2b.startCountDown$3");
        return unit;
    }
}
