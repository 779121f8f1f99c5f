/*
 * Pairs one chat message with a retry limit that the constructor always sets to 3.
 */
package app.ui;

public final class BagRetryHolder {
    public final ChatMessage2 message;
    public final int maxRetries;

    public BagRetryHolder(ChatMessage2 chatMessage) {
        this.message = chatMessage;
        this.maxRetries = 3;
    }
}
