/*
 * Fills a prefetch completion event with feature prefetchHTML and a result of prefetch_done or
 * prefetch_done_but_fail, chosen by the prefetchDone flag. It also adds the tag as extra, a
 * redirect type and the elapsed time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchHtmlTrackingLambda extends LambdaBase implements Function1 {
    public final boolean prefetchDone;
    public final String tag;
    public final ObjectRef<String> redirectRef;
    public final long startTime;

    public PrefetchHtmlTrackingLambda(boolean z, String str, ObjectRef<String> objectRef, long j) {
        super(1);
        this.prefetchDone = z;
        this.tag = str;
        this.redirectRef = objectRef;
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
        paramBuilder2.withParam(PrefetchEventParams.FEATURE, "prefetchHTML");

        paramBuilder2.withParam(PrefetchEventParams.RESULT, this.prefetchDone ? "prefetch_done" : "prefetch_done_but_fail");
        paramBuilder2.withParam(PrefetchEventParams.EXTRA, this.tag);
        // The shared ObjectRef is read when invoked, so a value set after construction still
        // yields redirect.
        paramBuilder2.withParam(PrefetchEventParams.REDIRECT_TYPE, this.redirectRef.element != null ? "redirect" : "normal");
        // Duration is measured at invoke time; a startTime 1200 ms earlier gives 1200.
        paramBuilder2.withParam(PrefetchEventParams.DURATION, System.currentTimeMillis() - this.startTime);

        return Unit.INSTANCE;
    }
}
