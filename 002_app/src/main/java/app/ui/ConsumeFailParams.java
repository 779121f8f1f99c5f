/*
 * Holds the four key names for the consume-failure event, which ConsumeFailLambda reads to label
 * its time, result code, detail code and message entries.
 */
package app.ui;

public final class ConsumeFailParams implements EventPayload4 {
    public final String timeConsumingKey;

    public final String resultCodeKey;

    public final String resultDetailCodeKey;

    public final String resultMessage;

    public ConsumeFailParams() {
        timeConsumingKey = "time_consuming";
        resultCodeKey = "result_code";
        resultDetailCodeKey = "result_detail_code";
        resultMessage = "result_message";
    }
}
