/*
 * Holds a load state together with a numeric code and a message.
 */
package app.ui;

public final class LoadResult3 {
    public final StateEnum loadState;
    public final int code;
    public final String message;

    public LoadResult3(StateEnum loadState, int code, String message) {
            this.loadState = loadState;
            this.code = code;
            this.message = message;
    }
    public LoadResult3(StateEnum loadState, int code) {
        // Keeps message non-null when a caller has no text to give.
        this(loadState, code, ""); // 默认空消息
    }
}
