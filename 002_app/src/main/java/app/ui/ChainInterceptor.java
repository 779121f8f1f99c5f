/*
 * Contract for one step of the next-step chain, with a priority weight.
 */
package app.ui;

public interface ChainInterceptor {
    Object intercept(
            NextStepRequest request,
            Chain chain,
            Continuation<? super AlbumSelectionState> continuation);

    int getPriority();
}
