/*
 * Collects the timing and outcome of applying an effect icon and sends them as one analytics
 * event. startTime is taken at construction, so total_time covers the time up to report.
 * markFailed records an error, and report does nothing when no reporter is available.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class EffectIconReport {
    public long startTime = System.currentTimeMillis();
    public String downloadTime;
    public String applyEffectTime;
    public String useVeRecorder = "0";
    /**
     * Starts false and nothing here sets it true, so a report counts as failed unless a caller
     * sets it.
     */
    public boolean isSuccess;
    public String errorMessage;
    public String iconAssetId;

    public final void markFailed(String error) {
        isSuccess = false;
        errorMessage = error;
    }

    public final void report() {
        AnalyticsReporter reporter = AnalyticsHolder4.get();
        if (reporter == null) return;

        // LinkedHashMap keeps insertion order, so the parameters go out in the order they are put.
        HashMap<String, String> params = new LinkedHashMap<>();

        String iconAssetId = this.iconAssetId;
        if (iconAssetId == null) iconAssetId = "";
        params.put("icon_asset_id", iconAssetId);

        // Computed at report time, so calling report twice gives two different totals.
        params.put("total_time", String.valueOf(System.currentTimeMillis() - startTime));

        String downloadTime = this.downloadTime;
        if (downloadTime == null) downloadTime = "0";
        params.put("download_time", downloadTime);

        String applyEffectTime = this.applyEffectTime;
        if (applyEffectTime == null) applyEffectTime = "0";
        params.put("apply_effect_time", applyEffectTime);

        params.put("use_ve_recorder", useVeRecorder);
        // error_msg is added only on failure; on success the key is absent even if errorMessage
        // was set.
        if (isSuccess) {
            params.put("is_success", "1");
        } else {
            params.put("is_success", "0");

            String errorMessage = this.errorMessage;
            if (errorMessage == null) {
                errorMessage = "";
            }
            params.put("error_msg", errorMessage);
        }

        reporter.onEvent(new EventRecord2("ame_effect_icon_apply", params));
    }
}
