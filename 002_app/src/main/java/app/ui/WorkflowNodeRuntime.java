/*
 * Contract between a workflow node and its runtime. It gives access to a Serializable config and
 * the state, plus logging, listener binding and run records. It also provides suspendable resume,
 * execute and block calls.
 */
package app.ui;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface WorkflowNodeRuntime<T extends Serializable> {
    Object awaitResume(Continuation<? super Unit> continuation);

    Object execute(ContinuationImpl continuation);

    T getConfig();

    RuntimeState2 getState();

    void log(String str);

    void bindListener(NodeEventListener listener);

    void record(int runIndex, long timestampMs, SharedMarker marker);

    void runBlock(Function1<? super Continuation<? super Unit>, ? extends Object> block);
}
