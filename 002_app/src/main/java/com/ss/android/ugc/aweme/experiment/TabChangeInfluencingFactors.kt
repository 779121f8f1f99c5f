/*
 * Collects the factors recorded around a tab change: experiment info, a log id, tab request info,
 * server filter results, personalized tab change data and a user id. All seven are nullable and
 * null by default. Two instances are equal when every field matches, and toString prints them all.
 */
package com.ss.android.ugc.aweme.experiment

import app.ui.SerializedName
import com.google.gson.k

/**
 * abExpVidInfo and commonLogId are var, so they can be set after construction, and equality
 * reflects whatever values they hold when compared.
 */
public class TabChangeInfluencingFactors(
  @SerializedName("ab_exp_info")
  public val abExpInfo: k? = null,
  @SerializedName("ab_exp_vid_info")
  public var abExpVidInfo: k? = null,
  @SerializedName("common_log_id")
  public var commonLogId: String? = null,
  @SerializedName("tab_req_info")
  public val tabReqInfo: k? = null,
  @SerializedName("tab_server_filter_res")
  public val tabServerFilterResult: Map<String, Map<String, Boolean>>? = null,
  @SerializedName("tab_personalize_tab_change")
  public val tabPersonalizeTabChange: k? = null,
  @SerializedName("user_id")
  public val userId: String? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TabChangeInfluencingFactors) return false

    if (abExpInfo != other.abExpInfo) return false
    if (abExpVidInfo != other.abExpVidInfo) return false
    if (commonLogId != other.commonLogId) return false
    if (tabReqInfo != other.tabReqInfo) return false
    // The nested maps are equal when they hold the same keys with equal inner maps, whatever the
    // insertion order. A null map is not equal to an empty one.
    if (tabServerFilterResult != other.tabServerFilterResult) return false
    if (tabPersonalizeTabChange != other.tabPersonalizeTabChange) return false
    if (userId != other.userId) return false

    return true
  }

  override fun toString(): String =
      "TabChangeInfluencingFactors(abExpInfo=$abExpInfo, abExpVidInfo=$abExpVidInfo, commonLogId=$commonLogId, tabReqInfo=$tabReqInfo, tabServerFilterResult=$tabServerFilterResult, tabPersonalizeTabChange=$tabPersonalizeTabChange, userId=$userId)"
}
