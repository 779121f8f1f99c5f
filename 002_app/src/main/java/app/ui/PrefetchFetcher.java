/*
 * Suspending fetch that produces a PrefetchResult2 through its continuation.
 */
package app.ui;

public interface PrefetchFetcher {
    Object fetch(Continuation<? super PrefetchResult2> continuation);
}
