/*
 * Holds the quick reply state for one feed item (reply target, secondary scene and trigger type)
 * and sends its trigger and reply analytics. The trigger component stores a target through
 * setTargetState and calls resetState on every play event. onTriggerStarted records only the first
 * trigger after a reset, tracks it and marks the target's users exposed, while onTriggerChanged
 * overwrites and tracks again. Analytics are sent only when both getEntrySource and
 * getSecondaryScene return non-null. The companion helpers decide whether a single upvote
 * qualifies for an upvote reply.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply

import app.ui.AccountService2
import app.ui.AwemeRepostChecker
import app.ui.CommentEventTracker
import app.ui.FriendsTarget
import app.ui.IMServiceProvider
import app.ui.IndexLookup
import app.ui.MufTarget
import app.ui.NoTarget
import app.ui.PostTarget
import app.ui.QuickReplyPayload
import app.ui.QuickReplyState
import app.ui.ReplyTarget
import app.ui.RepostSingleScene
import app.ui.SceneWithId
import app.ui.TriggerType
import app.ui.UpvoteState
import app.ui.ViewState

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

class MUFQuickReplyViewModel : FeedBaseViewModel() {
    companion object {
        @JvmStatic
        fun isMutualFollowerStatic(upvotes: List<UpvoteStruct>): Boolean {
            // Reads only the first upvote; a null user gives false, otherwise followStatus must
            // equal 2 and isExposedAIO must hold for that uid.
            val user = (ListProtector.get(upvotes, 0) as UpvoteStruct).user ?: return false
            return (user.followStatus == 2 && IndexLookup.isExposedAIO(user.uid))
        }

        @JvmStatic
        fun canShowUpvoteReply(
            aweme: Aweme,
            state: UpvoteState
        ): Boolean {
            // Already upvoted gives false, and exactly one upvote is required: an empty list or
            // two or more give false.
            if (CommentEventTracker.isUpvoted(aweme.aid)) return false
            val upvotes = CommentEventTracker.getUpvoteList(aweme.aid)?.upvotes.orEmpty()
            if (upvotes.isEmpty() || upvotes.size > 1) return false
            when (val scene = state.scene) {
                RepostSingleScene -> {
                    return isMutualFollowerStatic(upvotes)
                }
                is SceneWithId -> {
                    // An empty follow list falls back to the plain mutual check; otherwise the one
                    // upvoter must also be in that list.
                    val followList = IndexLookup.getFollowList(scene.sceneId)
                    if (followList.isEmpty()) {
                        return isMutualFollowerStatic(upvotes)
                    }
                    val user = (ListProtector.get(upvotes, 0) as UpvoteStruct).user
                    return user != null && user.followStatus == 2 && followList.contains(user.uid)
                            && IndexLookup.isExposedAIO(user.uid)
                }
                else -> {
                    return false
                }
            }
        }
    }

    var messageBoxExposed: Boolean = false

    override fun defaultState(): ViewState {
        return QuickReplyState(0)
    }

    fun getEntrySource(): String? {
        // FriendsTarget gives a fixed source, MufTarget and PostTarget take it from their host
        // info, and anything else gives null, which makes every tracking method below return
        // early.
        return when (val target = (state as QuickReplyState).replyTarget.target) {
            is FriendsTarget -> {
                "homepage_friends"
            }
            is MufTarget -> {
                AwemeRepostChecker.getEntrySource(target.hostInfo)
            }
            is PostTarget -> {
                AwemeRepostChecker.getEntrySource(target.hostInfo)
            }
            else -> {
                null
            }
        }
    }

    fun getSecondaryScene(): String? {
        // MufTarget gets a secondary scene only when one was stored by updateReplyState; with no
        // scene it returns null and suppresses tracking.
        return when ((state as QuickReplyState).replyTarget.target) {
            is MufTarget -> {
                when ((state as QuickReplyState).secondaryScene) {
                    is RepostSingleScene, is SceneWithId -> {
                        "quick_reply_repost_single"
                    }
                    else -> {
                        null
                    }
                }
            }
            is FriendsTarget, is PostTarget -> {
                "quick_reply_muf_post"
            }
            is NoTarget -> {
                null
            }
        }
    }

    fun resetState() {
        // Same value as defaultState, so a reset is indistinguishable from a fresh view model.
        setStateImmediate { QuickReplyState(0) }
    }

    fun onTriggerStarted(type: TriggerType) {
        // Only the first trigger after a reset counts; the early returns also skip markExposed, so
        // users are marked exposed only when the trigger was tracked.
        if ((state as QuickReplyState).triggerType == TriggerType.NOT_SET) {
            setStateImmediate { (this as QuickReplyState).copy(triggerType = type) }
            val entrySource = getEntrySource() ?: return
            val secondaryScene = getSecondaryScene() ?: return
            IMServiceProvider.get().getQuickReplyAnalytics().trackMsgTrigger(entrySource, secondaryScene, type.toTriggerReason(), AccountService2.currentUserId())
            val userIds = AwemeRepostChecker.getUserIds((state as QuickReplyState).replyTarget.target) ?: return
            IndexLookup.markExposed(userIds)
        }
    }

    fun onTriggerChanged(type: TriggerType) {
        // Overwrites unconditionally and tracks, but never marks users exposed.
        setStateImmediate { (this as QuickReplyState).copy(triggerType = type) }
        val entrySource = getEntrySource() ?: return
        val secondaryScene = getSecondaryScene() ?: return
        IMServiceProvider.get().getQuickReplyAnalytics().trackMsgTrigger(entrySource, secondaryScene, type.toTriggerReason(), AccountService2.currentUserId())
    }

    fun trackReplyResult(payload: QuickReplyPayload) {
        val entrySource = getEntrySource() ?: return
        val secondaryScene = getSecondaryScene() ?: return
        // Reports the trigger type held at reply time, which may differ from the first one.
        IMServiceProvider.get().getQuickReplyAnalytics().trackAIOReplyWithMsgId(entrySource, secondaryScene, (state as QuickReplyState).triggerType.toTriggerReason(), payload, AccountService2.currentUserId())
    }

    fun setTargetState(target: ReplyTarget) {
        setStateImmediate {
            val current = this as QuickReplyState
            // Replaces only the target inside replyTarget and keeps its other fields.
            current.copy(replyTarget = current.replyTarget.copy(target = target))
        }
    }

    fun updateReplyState(upvotes: List<UpvoteStruct>, state: UpvoteState) {
        // The parameter named state is the UpvoteState, while inside the lambdas this is the
        // current QuickReplyState. Two or more upvotes leave the scene unchanged, but an empty
        // list passes. Scenes other than the two handled also leave it as is.
        if (upvotes.size > 1) return
        when (val scene = state.scene) {
            RepostSingleScene -> {
                setStateImmediate { (this as QuickReplyState).copy(secondaryScene = RepostSingleScene) }
            }
            is SceneWithId -> {
                val newScene = SceneWithId(scene.sceneId)
                setStateImmediate { (this as QuickReplyState).copy(secondaryScene = newScene) }
            }
            else -> {
            }
        }
    }
}
