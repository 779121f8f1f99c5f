/*
 * Immutable record of one mix search call: its request id, name and deferred result. The
 * constructor takes a CompletableDeferredResult but stores it as the DeferredResult type.
 */
package app.ui;

public final class MixSearchInvocation<T> {
    public final int requestId;
    public final String name;
    public final DeferredResult<T> deferred;

    public MixSearchInvocation(int requestId, String name, CompletableDeferredResult deferred) {
        this.requestId = requestId;
        this.name = name;
        this.deferred = deferred;
    }
}
