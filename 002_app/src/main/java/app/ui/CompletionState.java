/*
 * Holds shared marker symbols, two empty completion lists (one new, one active), and a helper that
 * unwraps incomplete-state holders.
 */
package app.ui;

public final class CompletionState {
    public static final StateSymbol completingAlready = new StateSymbol("COMPLETING_ALREADY");
    public static final StateSymbol completingWaitingChildren = new StateSymbol("COMPLETING_WAITING_CHILDREN");
    public static final StateSymbol completingRetry = new StateSymbol("COMPLETING_RETRY");
    public static final StateSymbol tooLateToCancel = new StateSymbol("TOO_LATE_TO_CANCEL");
    public static final StateSymbol sealed = new StateSymbol("SEALED");
    public static final EmptyCompletionList emptyNew = new EmptyCompletionList(false);
    public static final EmptyCompletionList emptyActive = new EmptyCompletionList(true);

    // Returns the boxed state of a holder, or the object itself when there is none.
    public static final Object unwrapState(Object obj) {
        CompletionList completionList;
        if (!(obj instanceof IncompleteStateHolder)) {
            return obj;
        }
        IncompleteStateHolder stateHolder = (IncompleteStateHolder) obj;
        // After the instanceof check the holder is never null; a holder whose state is null is
        // returned itself, while a holder wrapping emptyActive yields emptyActive.
        return (stateHolder == null || (completionList = stateHolder.state) == null) ? obj : completionList;
    }
}
