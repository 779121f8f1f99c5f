/*
 * Runnable that logs a common_frequency_block_detail event saying where an outreach was blocked
 * and by which frequency strategy. The constructor fixes the event fields. run() wraps
 * reportBlockDetail() in TraceLogger marks, and reportBlockDetail() builds the JSON payload and
 * passes it to EventLogger.
 */
package app.ui;

import org.json.JSONObject;

public final class FrequencyBlockEventReporter implements Runnable {

    public FrequencyBlockEventReporter(String enterFrom,
                                String outreachType,
                                String outreachKey,
                                String blockStrategyType,
                                String blockStrategyDetail,
                                String extraInfo) {
        this.enterFrom = enterFrom;
        this.outreachType = outreachType;
        this.outreachKey = outreachKey;
        // outreachId is always null, and org.json's put removes a key when given null, so
        // outreach_id never appears in the payload; the same happens to any null constructor
        // argument.
        this.outreachId = null;
        this.blockStrategyType = blockStrategyType;
        this.blockStrategyDetail = blockStrategyDetail;
        this.extraInfo = extraInfo;
    }

    public final String enterFrom;
    public final String outreachId;
    public final String outreachKey;
    public final String outreachType;
    public final String blockStrategyType;
    public final String blockStrategyDetail;
    public final String extraInfo;

    public final void reportBlockDetail() {
        try {
            JSONObject extra = new JSONObject();
            extra.put("enter_from", enterFrom);
            extra.put("outreach_type", outreachType);
            extra.put("outreach_key", outreachKey);
            extra.put("outreach_id", outreachId);
            extra.put("block_strategy_type", blockStrategyType);
            extra.put("block_strategy_detail", blockStrategyDetail);
            // block_time is the fixed value client_last for every event.
            extra.put("block_time", "client_last");
            extra.put("extra_info", extraInfo);
            // Any Exception thrown while building or logging the payload is caught and dropped.
            EventLogger.logEvent("common_frequency_block_detail", extra);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("FrequencyMobHelper@e5c.reportFrequencyEvent$1");
        try {
            reportBlockDetail();
        } catch(Throwable th) {
            // A throwable that ExceptionFilter.isHandled accepts is dropped, and execution goes on
            // to the end mark; any other throwable is rethrown.
            if (!ExceptionFilter.isHandled(th))
            throw th;
        }
        TraceLogger.end("FrequencyMobHelper@e5c.reportFrequencyEvent$1");
    }
}
