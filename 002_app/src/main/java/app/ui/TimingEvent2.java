/*
 * PriorityScoreCallback fills this with the conversation count, the request ID, the inference time
 * as elapsedMillis and the key-value write time as totalMillis. Both times are in milliseconds,
 * and the event name is 'priority_score'.
 */
package app.ui;

/**
 * 推理耗时统计事件
 */
public final class TimingEvent2 {
    public final String eventName;
    public final int conversationCount;
    public final long requestId;
    public final long elapsedMillis;
    public final long totalMillis;

    public TimingEvent2(
        int conversationCount, long requestId,
        long elapsedMillis, long totalMillis,
        String eventName) {
        this.eventName = eventName;
        this.conversationCount = conversationCount;
        this.requestId = requestId;
        this.elapsedMillis = elapsedMillis;
        this.totalMillis = totalMillis;
    }
}
