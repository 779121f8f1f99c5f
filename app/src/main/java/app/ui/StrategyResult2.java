package app.ui;

/** A strategy's verdict: the context it leaves, and 0 to go on or a negative code that stops the stage. */
public final class StrategyResult2 {
    public final LocationContext locationContext;
    public final int code;
    public final String message;

    public StrategyResult2(LocationContext locationContext, int code, String message) {
        this.locationContext = locationContext;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "StrategyResult(" + code + ", " + message + ", " + locationContext + ")";
    }
}
