/*
 * Holds card loading settings read from the JSON keys shown and turns their nullable integer codes
 * into LoadingStyle checks; a null code makes every check false.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard

import app.ui.JsonKey
import app.ui.LoadingStyle
import java.io.Serializable

/**
 * 融合卡片全局配置类
 * 实现 LoadingStyle 接口以支持加载样式配置
 */
data class Top1SummaryCardGlobalConfig(
    @field:JsonKey("retry_times")
  val retryTimes: Int? = null,
    @field:JsonKey("graphics_style")
  override val graphicsStyle: Int? = null,
    @field:JsonKey("step_style")
  override val stepStyle: Int? = null,
    @field:JsonKey("shimmer_effect")
  override val shimmerEffect: Int? = null
) : Serializable, LoadingStyle {

  /**
   * Not part of LoadingStyle; graphicsStyle 2 means graphic and 1 means linear, so any other value
   * selects neither.
   */
  fun isGraphicLoadingStyle(): Boolean = graphicsStyle == 2

  override fun isLinearLoadingStyle(): Boolean = graphicsStyle == 1

  /**
   * True only when stepStyle is 1 or 2, matching the two checks below.
   */
  override fun isNewLoadingStyle(): Boolean = isOneStepStyle() || isSeveralStepsStyle()

  override fun isOneStepStyle(): Boolean = stepStyle == 1

  override fun isSeveralStepsStyle(): Boolean = stepStyle == 2

  override fun isShimmerEnabled(): Boolean = shimmerEffect == 1
}
