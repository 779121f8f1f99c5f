/*
 * Sends accept to one of two handlers by caseIndex. Case 0 shows recommended challenges on a
 * ChallengePresenter, or an empty or retry state. Case 1 posts a message through an
 * EffectPanelHolder's bus. The presenter slot holds a different type in each case, and isRefresh
 * picks the branch or message in both.
 */
package Y

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ChallengePresenter
import com.ss.android.ugc.gamora.editor.recommendhashtag.SearchRecommendChallengeList
import common.Cache
import common.Consumer
import common.EffectPanelHolder
import common.StatusModel
import common.TraceLogger
import common.ViewUtils
import kotlin.jvm.internal.AwS36S0001000_36_I1

class RecommendChallengeConsumer(
    var presenter: Any?,
    var isRefresh: Boolean,
    val caseIndex: Int
) : Consumer {
    private inline fun handleChallenges(i: RecommendChallengeConsumer, o: Any?) {
        val presenterInstance = i.presenter as ChallengePresenter
        val localIsRefresh = i.isRefresh

        val result = o as SearchRecommendChallengeList?
        if (result == null || result.items == null || !(result.items.size > 0)) {
            Cache.cachedList = null
            if (localIsRefresh) {
                presenterInstance.showRetry(true)
            } else {
                presenterInstance.setPageState(0)
                val statusView = presenterInstance.statusView
                val statusModel = StatusModel()
                presenterInstance.statusView.context
                // Blank tip for the empty result state
                statusModel.tip = "  "
                statusView.setStatus(statusModel)
                ViewUtils.setVisibility(presenterInstance.statusContainer, View.GONE)
                val disposable = presenterInstance.disposable
                // The disposable is disposed only when present and not yet disposed. The empty
                // refresh path leaves it untouched.
                if (disposable != null && !disposable.isDisposed) {
                    presenterInstance.disposable.dispose()
                }
            }
        } else {
            // The raw result is stored in Cache.pendingList before Cache.toItems converts it for
            // showChallenges.
            Cache.pendingList = result
            val items = Cache.toItems(result)
            presenterInstance.showChallenges(items)
            val disposable = presenterInstance.disposable
            if (disposable != null && !disposable.isDisposed) {
                presenterInstance.disposable.dispose()
            }
        }
    }

    private inline fun handleFavoriteAction(i: RecommendChallengeConsumer, o: Any?) {
        TraceLogger.begin("SoundEffectPanelComponent${'$'}SoundEffectActionImpl@979.addItemToFavorite${'$'}dp${'$'}1")
        val presenterInstance = i.presenter as EffectPanelHolder
        // isRefresh here only selects which of two resource ids goes into the message shown on the
        // bus.
        val msgId = if (i.isRefresh) {
            2131834224
        } else {
            2131834226
        }
        presenterInstance.bus.showMessage(AwS36S0001000_36_I1(msgId, 34))
        TraceLogger.end("SoundEffectPanelComponent${'$'}SoundEffectActionImpl@979.addItemToFavorite${'$'}dp${'$'}1")
    }

    /**
     * Any caseIndex other than 0 or 1 makes accept do nothing.
     */
    override fun accept(p0: Any?) {
        when(caseIndex) {
            0 -> handleChallenges(this, p0)
            1 -> handleFavoriteAction(this, p0)
            else -> return
        }
    }
}
