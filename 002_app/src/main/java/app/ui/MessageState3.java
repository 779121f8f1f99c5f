/*
 * Wallet state holding a single message string.
 */
package app.ui;

public final class MessageState3 extends WalletStateBase {
    public final String message;

    public MessageState3(String message) {
        this.message = message;
    }
}
