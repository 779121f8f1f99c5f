/*
 * Holds a status code and a message.
 */
package app.ui;

public final class PromptResponse {
    public final int statusCode;
    public final String message;

    public PromptResponse(int i, String str) {
        this.statusCode = i;
        this.message = str;
    }

    /**
     * Mask bit 1 replaces the code with 0 and bit 2 replaces the message with null. The
     * no-argument form uses mask 3, giving (0, null).
     */
    public PromptResponse(int i, String str, int mask) {
        this((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? null : str);
    }

    public PromptResponse() {
        this(0, null, 3);
    }
}
