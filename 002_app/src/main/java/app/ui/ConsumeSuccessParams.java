/*
 * Holds the single key under which ConsumeDurationLambda records elapsed milliseconds.
 */
package app.ui;

public final class ConsumeSuccessParams implements EventPayload4 {
    public final String timeConsumingKey;

    public ConsumeSuccessParams() {
        timeConsumingKey = "time_consuming";
    }
}
