/*
 * Immutable bundle of logging data for one item: the LogPbBean, separate search, click, impression
 * and hint JSON objects, and a boxed position. CorrectionClickListener reads logPb from it to fill
 * log_pb and impr_id.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommerce.arch.LogPbBean;

public final class LogPbParams {
    public final LogPbBean logPb;
    public final JsonObject searchInfo;
    public final JsonObject clickInfo;
    public final JsonObject impressionInfo;
    public final JsonObject hintInfo;
    public final Integer position;

    public LogPbParams(LogPbBean logPb, JsonObject searchInfo, JsonObject clickInfo, JsonObject impressionInfo,
            JsonObject hintInfo, Integer position) {
        this.logPb = logPb;
        this.searchInfo = searchInfo;
        this.clickInfo = clickInfo;
        this.impressionInfo = impressionInfo;
        this.hintInfo = hintInfo;
        this.position = position;
    }
}
