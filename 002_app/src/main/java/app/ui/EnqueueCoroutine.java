/*
 * Suspend-lambda body that forwards an animation enqueue request to
 * AnimationQueueManagerAssem.enqueueInternal from inside a coroutine. The constructor captures
 * every argument. create builds a fresh copy bound to a new continuation, and invoke runs that
 * copy's invokeSuspend at once. invokeSuspend checks the resume value before forwarding and wraps
 * the call in a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
    c = "com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem$enqueue$1",
    f = "AnimationQueueManagerAssem.kt",
    l = {},
    m = "invokeSuspend"
)
public final class EnqueueCoroutine extends _03X7 implements Function2 {
    public final AnimationQueueManagerAssem assem;
    public final Function1<Function1<? super Boolean, Unit>, Unit> enqueueBlock;
    public final Function0<Unit> onComplete;
    public final EnqueueItem queueItem;
    public final Function1<Boolean, Unit> onResult;
    public final boolean isPriority;
    public final boolean isReplace;
    public final long timeoutMillis;
    public final EnqueueState state;

    public EnqueueCoroutine(
        AnimationQueueManagerAssem assem,
        Function1<? super Function1<? super Boolean, Unit>, Unit> enqueueBlock,
        Function0<Unit> onComplete,
        EnqueueItem queueItem,
        Function1<? super Boolean, Unit> onResult,
        boolean isPriority,
        boolean isReplace,
        long timeoutMillis,
        EnqueueState state,
        _03X3<? super EnqueueCoroutine> completion
    ) {
        super(2, completion);
        this.assem = assem;
        // The unchecked cast only narrows the declared generic type; the same function object is
        // stored.
        this.enqueueBlock = (Function1<Function1<? super Boolean, Unit>, Unit>) (Function1) enqueueBlock;
        this.onComplete = onComplete;
        this.queueItem = queueItem;
        this.onResult = (Function1<Boolean, Unit>)onResult;
        this.isPriority = isPriority;
        this.isReplace = isReplace;
        this.timeoutMillis = timeoutMillis;
        this.state = state;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3<?>)
            new EnqueueCoroutine(this.assem, this.enqueueBlock, this.onComplete, this.queueItem, this.onResult,
                this.isPriority, this.isReplace, this.timeoutMillis, this.state,
                (_03X3<? super EnqueueCoroutine>)continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a)(Object) create(p1, (_03X3<?>)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AnimationQueueManagerAssem@5e87.enqueue$1");
        _03Y4.LJFF();
        // The resume value is checked first; if this check throws, enqueueInternal is never
        // called.
        ResultUtils.throwIfFailure(obj);
        // All eight captured values are passed straight through; this body adds no logic beyond
        // the check and the tracing.
        this.assem.enqueueInternal(this.enqueueBlock, this.onComplete, this.queueItem,
            this.onResult, this.isPriority, this.isReplace, this.timeoutMillis, this.state);
        Unit unit = Unit.INSTANCE;
        // Closes the section opened at the top with the same label, so the two strings must stay
        // identical.
        TraceLogger.endSection("AnimationQueueManagerAssem@5e87.enqueue$1");
        return unit;
    }
}
