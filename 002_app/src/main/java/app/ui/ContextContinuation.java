/*
 * Wraps a continuation so that it reports a chosen coroutine context while passing every resume
 * straight to the wrapped one. It also serves as a debugger stack frame: its caller frame is the
 * wrapped continuation when that is itself a frame, and it reports no stack trace element of its
 * own.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContextContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    
    public final Continuation<T> delegate;
    
    public final CoroutineContext context;
    
    public ContextContinuation(Continuation<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }
    
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = delegate;
        // A delegate that is not a stack frame yields null, which ends the frame chain at this
        // wrapper.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }
    
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
    
    @Override
    public final CoroutineContext getContext() {
        return context;
    }
    
    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
