/*
 * Builds strategy verdicts: pass gives code 0 and no message, so the stage goes on; intercept
 * keeps the caller's code and message as given.
 */
package app.ui;

public final class StrategyResults {
    private StrategyResults() {
    }

    public static StrategyResult2 pass(LocationContext context) {
        return new StrategyResult2(context, 0, null);
    }

    public static StrategyResult2 intercept(LocationContext context, int code, String message) {
        return new StrategyResult2(context, code, message);
    }
}
