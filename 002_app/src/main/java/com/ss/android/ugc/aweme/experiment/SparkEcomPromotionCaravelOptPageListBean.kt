/*
 * Carries the strings read from the allowList key, empty by default.
 */
package com.ss.android.ugc.aweme.experiment

import app.ui.SerializedName

public class SparkEcomPromotionCaravelOptPageListBean(
  @SerializedName("allowList")
  public val allowList: List<String> = emptyList(),
)
