/*
 * Shortcuts that build a Result8 whose status is completed or failed, with the given reason.
 */
package app.ui;

public final class ResultFactory4 {
    public static Result8 completed(String reason) {
        return new Result8("completed", reason);
    }

    public static Result8 failed(String reason) {
        return new Result8("failed", reason);
    }
}
