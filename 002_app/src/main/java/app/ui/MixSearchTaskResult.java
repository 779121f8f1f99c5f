/*
 * Variant of MixSearchResult2 that carries a deferred task instead of its finished value.
 */
package app.ui;

public final class MixSearchTaskResult<T> extends MixSearchResult2<T> {
    public final DeferredResult<T> task;

    public MixSearchTaskResult(DeferredResult<T> task) {
        this.task = task;
    }
}
