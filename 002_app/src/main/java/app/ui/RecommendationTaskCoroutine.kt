/*
 * Fetches sticker candidates and, when there are enough, builds a reply job state that is either
 * applied to the view model at once or kept as pending.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ImReplyToStickerSettings
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils
import kotlin.jvm.internal.AwS555S0100000_21_I1

suspend fun RecommendationTaskCoroutine(
  holder: RecommendationFetcherHolder,
  message: ChatMessage2,
  conversationId: String,
  viewModel: ReplyToStickerRecommendationViewModel
) {
  TraceLogger.begin("ReplyToStickerRecommendationViewModel@af6a.fireRecommendationTask$1")

  val list = holder.fetcher()
  // Empty or short lists produce nothing, even when the minimum is zero; with a minimum of 3, two
  // stickers are dropped.
  if (!list.isEmpty() && list.size
    >= (ImReplyToStickerSettings.lazyConfig.value as ImReplyToStickerSettings.Config).minStickersNumber) {
    val utils: IMessageAnalyticsUtils? = MessageAnalyticsProvider.instance()
    // The id stays null when there are no analytics utils or no info.
    val id = utils?.messageAnalyticsInfo(message, null)?.id
    val wp = ReplyJobState(id, conversationId, list)
    // A ready view model gets the state now, and also keeps it as pending when FeatureSwitch14 is
    // on; otherwise it only waits as pending.
    if (viewModel.recommendationReady) {
      viewModel.setState(AwS555S0100000_21_I1(wp, 608))
      if (FeatureSwitch14.isEnabled()) {
        viewModel.pendingRecommendation = wp
      }
    } else {
      viewModel.pendingRecommendation = wp
    }
  }

  TraceLogger.end("ReplyToStickerRecommendationViewModel@af6a.fireRecommendationTask$1")
}
