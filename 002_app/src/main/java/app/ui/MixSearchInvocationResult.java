/*
 * Variant of MixSearchResult2 that carries a whole MixSearchInvocation rather than a bare value or
 * task.
 */
package app.ui;

public final class MixSearchInvocationResult<T> extends MixSearchResult2<T> {
    public final MixSearchInvocation<T> invocation;

    public MixSearchInvocationResult(MixSearchInvocation<T> invocation) {
        this.invocation = invocation;
    }
}
