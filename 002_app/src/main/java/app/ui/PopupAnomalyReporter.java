/*
 * Runnable that, between trace calls, logs one "new_fcp_popup_rule_anomaly" event per anomaly in a
 * popup rule result, each with the anomaly text, the popup's element label and trigger id, and the
 * entry source. An empty anomaly list logs nothing.
 */
package app.ui;

public final class PopupAnomalyReporter implements Runnable {
    public final PopupRuleResult $this_reportAnomalies;
    public final PopupContext $popupData;
    public final String $enterFrom;

    public PopupAnomalyReporter(PopupRuleResult popupRuleResult, PopupContext popupContext, String str) {
        this.$this_reportAnomalies = popupRuleResult;
        this.$popupData = popupContext;
        this.$enterFrom = str;
    }

    public final void reportAnomalies() {
        Iterable<PopupAnomaly> iterable = this.$this_reportAnomalies.anomalies;
        String str = this.$enterFrom;
        for (PopupAnomaly popupAnomaly : iterable) {
            // A fresh builder per anomaly keeps parameters from one event out of the next.
            EventParamsBuilder eventParams = new EventParamsBuilder();
            eventParams.putEncoded("anomaly", popupAnomaly.getText());
            eventParams.putEncoded("element_label", $popupData.elementLabel);
            eventParams.putEncoded("trigger_id", $popupData.triggerId);
            eventParams.putEncoded("enter_from", str);
            EventLogger.logEvent("new_fcp_popup_rule_anomaly", eventParams.values);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("PopupFcpDecisionMaker@c127.reportAnomalies$1");
        try {
            // A throwable while logging one anomaly ends the loop, so the remaining anomalies are
            // not sent even when it is swallowed here.
            reportAnomalies();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PopupFcpDecisionMaker@c127.reportAnomalies$1");
    }
}
