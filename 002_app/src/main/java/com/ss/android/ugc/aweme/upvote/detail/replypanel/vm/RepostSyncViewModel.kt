/*
 * Records repost and reply changes in RepostSyncState and passes each change object to the
 * IRepostInteractionSyncProtocol implementations that ConfigurationFactory returns.
 * onRepostChanged first turns its raw count into the new one, tracks it, then hands off to
 * notifyRepostChanged. notifyReplyChanged handles reply updates the same way through replyChange.
 * A DisposableBag collects subscriptions and is disposed when the view model is cleared.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.vm

import app.ui.ActivityTracker
import app.ui.ContextUtils
import app.ui.DisposableBag
import app.ui.RepostChangeInfo
import app.ui.RepostDiggViewModel
import app.ui.RepostSyncState
import app.ui.RepostTracker
import app.ui.RepostUpdateInfo
import app.ui.ToastBuilder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.upvote.callback.IRepostInteractionSyncProtocol
import app.ui.ConfigurationFactory

/**
 * Keeps repost and repost-reply state in sync and forwards every change
 * to all registered [IRepostInteractionSyncProtocol] implementations.
 */
class RepostSyncViewModel : AssemViewModel<RepostSyncState>(), RepostDiggViewModel {
    override var isSyncEnabled: Boolean = false

    @JvmField
    val disposables = DisposableBag()

    /**
     * All four slots start null, so repostChange and replyChange stay empty until a notify method
     * runs.
     */
    override fun defaultState() = RepostSyncState(null, null, null, null)

    fun onRepostChanged(action: Int, aweme: Aweme, fromPage: String, repostId: String, isRevert: Boolean) {
        // A revert lowers the count by one and anything else raises it, e.g. action 5 becomes 4 on
        // revert and 6 otherwise; the shared flag passed on is the inverse of isRevert.
        val realAction = when {
            isRevert -> action - 1/*原有计数-1*/
            else -> action + 1/*原有计数+1*/
        }
        RepostTracker.track(realAction, aweme.aid, fromPage, repostId, !isRevert)
        notifyRepostChanged(realAction, fromPage, repostId, !isRevert)
    }

    fun notifyRepostChanged(action: Int, fromPage: String, repostId: String, isSharedForRepost: Boolean) {
        val changeInfo = RepostChangeInfo(action, fromPage, repostId, isSharedForRepost)
        // State is set before the listeners run, and both receive the same RepostChangeInfo
        // object.
        setState { copy(repostChange = changeInfo) }
        // When getImplementations returns null, no listener is called.
        ConfigurationFactory.getImplementations(GScope.featureEnabledCache, IRepostInteractionSyncProtocol::class.java, false)
                ?.forEach { it.onRepostStateSynced(changeInfo) }
    }

    fun notifyReplyChanged(
        repostId: String,
        reply: RepostReplyStruct,
        replyParent: UpvoteCacheState,
        action: Int?,
        pageName: String,
    ) {
        val syncedReplyInfo = RepostUpdateInfo(repostId, reply, replyParent, action, pageName)
        setState { copy(replyChange = syncedReplyInfo) }
        // Reply changes reach listeners through onLikeSynced rather than onRepostStateSynced.
        ConfigurationFactory.getImplementations(GScope.featureEnabledCache, IRepostInteractionSyncProtocol::class.java, false)
                ?.forEach { it.onLikeSynced(syncedReplyInfo) }
    }

    fun showToast(toastRes: Int) {
        // Nothing is shown when no activity is tracked or hostOf yields null; the string is
        // resolved on that host.
        ActivityTracker.currentHolder()?.activity?.let(ContextUtils::hostOf)?.let {
            ToastBuilder(it).apply {
                setText(it.getString(toastRes))
                setDuration(2000L)
            }.show()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared and releases whatever was added to disposables.
        disposables.dispose()
    }

    companion object {
        const val initialValue = 0
    }
}
