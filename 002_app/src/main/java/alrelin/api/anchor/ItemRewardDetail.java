/*
 * Reward detail for one item: billing source, task mode and biz scene codes, an ItemDetailTOC,
 * score and view counts, a list of LeaderboardMetricProgress entries, a download detail and an
 * IneligibleViews breakdown.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.glip.ItemDetailTOC;
import webcast.data.glip.LeaderboardMetricProgress;

public final class ItemRewardDetail {

    @SerializedKey("billing_source")
    public int billingSource;

    @SerializedKey("task_mode")
    public int taskMode;

    @SerializedKey("item_detail")
    public ItemDetailTOC itemDetail;

    @SerializedKey("total_score")
    public long totalScore;

    /**
     * Three view counts sit side by side; no field here computes totalValidVv or ineligibleVv from
     * totalVv.
     */
    @SerializedKey("total_vv")
    public long totalVv;

    @SerializedKey("total_valid_vv")
    public long totalValidVv;

    @SerializedKey("ineligible_vv")
    public long ineligibleVv;

    @SerializedKey("metric_progress_list")
    public List<LeaderboardMetricProgress> metricProgressList = new ArrayList<>();

    @SerializedKey("ls_download_detail")
    public LsDownloadDetail lsDownloadDetail;

    @SerializedKey("glip_biz_scene")
    public int glipBizScene;

    /**
     * Holds the per-reason IneligibleViews breakdown, null unless set, alongside the single
     * ineligibleVv count.
     */
    @SerializedKey("ineligible_views")
    public IneligibleViews ineligibleViews;

}
