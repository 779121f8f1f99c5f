package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.viewmodel.EcAnchorPanelViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 作用：按视频配置的秒数延迟后，请求锚点字幕信息
 */
fun fetchAnchorSubtitleInfoWithDelay(
    aweme: Aweme,
    viewModel: EcAnchorPanelViewModel,
    anchorKeys: List<String>,
    anchorType: Int,
    subtitleInitStatus: Int
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("EcAnchorPanelViewModel@377d.fetchAnchorSubtitleInfoWithDelay$1")
    val delayMs = AnchorHelper.getSubtitleDelaySeconds(aweme) * 1000L
    delay(delayMs)
    val productListModel = viewModel.productListModel
    val anchorProducts = viewModel.anchorProductInfoModels
    val subtitle = AnchorMotionCache
        .buildMotionRequest(productListModel, anchorProducts, anchorKeys, anchorType, subtitleInitStatus)
    MotionRequestDispatcher.dispatch(subtitle, { response -> viewModel.onAnchorSubtitleInfoFetched(response) }, null)
    TraceLogger.end("EcAnchorPanelViewModel@377d.fetchAnchorSubtitleInfoWithDelay$1")
}
