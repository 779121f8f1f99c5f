/*
 * Runs postRecommendWordsJob on io and returns only after it finishes with the response.
 */
package app.ui

import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import kotlinx.coroutines.withContext
import sticker.panel.EffectPanelViewModel

/**
 * 切换线程投递推荐词结果
 */
private suspend fun EffectPanelViewModel.PostRecommendWordsContinuation(response: Resource<RecommendSearchWordsResponse>) {
    withContext(io) {
        postRecommendWordsJob(response)
    }
}
