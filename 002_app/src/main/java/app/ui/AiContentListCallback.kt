/*
 * Writes the AI-content list delivered by the data manager into the owner presenter's view model,
 * replacing aiContentList through a state copy.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class AiContentListCallback(
    val owner: AiContentTabPresenter
) : AiContentLoadCallback {
    override fun onAiContentLoaded(list: List<TikTokMediaModel>) {
        val model = owner.viewModel
        model.updateState { copy(aiContentList = list) }
    }
}
