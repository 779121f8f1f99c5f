/*
 * Recharge event carrying one message string.
 */
package app.ui;

public final class MessageEvent5 extends RechargeResult3 {
    public final String message;

    public MessageEvent5(String message) {
        this.message = message;
    }
}
