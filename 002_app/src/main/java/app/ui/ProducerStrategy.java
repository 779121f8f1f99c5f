/*
 * Contract for a strategy that produces candidates into an observable buffer, exposes its state,
 * supports lifecycle control and lookup by node id, and reports how many LLM slots it holds.
 */
package app.ui;

import kotlin.Unit;

public interface ProducerStrategy {
    ClusterType getType();

    String getName();

    StateFlow3 getBuffer();

    StateFlow3 getState();

    Object produce(ProduceRequest produceRequest, Continuation<? super Unit> continuation);

    void prefetch();

    Object promoteCvBuffers(PromoteCvContinuation promoteCvContinuation);

    Object drainBuffer();

    Candidate2 findCandidate(String nodeId);

    void start();

    void stop();

    void clear();

    int getLlmSlots();

    void resetState();
}
