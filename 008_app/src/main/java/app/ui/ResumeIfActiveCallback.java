/*
 * Bridges a PipelineResult callback into a waiting continuation: invoke resumes that continuation
 * with the value it receives.
 */
package app.ui;

import X._02pH;
import X._02rB;
import X._03X3;
import X._03d6;
import X._03d8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeIfActiveCallback extends _02pH implements Function1<PipelineResult, Unit> {
    public final _03d6<PipelineResult> continuation;

    @Override
    public final Object invoke(Object o) {
        // resume the waiting coroutine only if it is still active
        if (this.continuation.isActive()) {
            _03X3 cont = this.continuation;
            _02rB.constructor_impl(o);
            // An inactive continuation is skipped, so a result arriving after that point is
            // dropped.
            cont.resumeWith(o);
        }
        return Unit.INSTANCE;
    }

    public ResumeIfActiveCallback(_03d8 continuation) {
        super(1);
        this.continuation = (_03d6) continuation;
    }
}
