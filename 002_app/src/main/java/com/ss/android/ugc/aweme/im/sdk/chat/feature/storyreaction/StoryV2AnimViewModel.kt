/*
 * Decides when a story reaction animation should play, and remembers progress per conversation in
 * a Keva repo. For each visible story reaction message, the view model reads the saved index once
 * into cachedIndex and skips older messages. For a newer message, it saves that message's index.
 * The first such message not yet marked as animated becomes the pending state, which callers check
 * with isPendingFor and can cancel.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.storyreaction

import app.ui.ChatMessage2
import app.ui.FeatureFlags52
import app.ui.MessageUtils
import app.ui.StoryAnimState
import app.ui.StoryReactionHelper
import app.ui.ValueHolder5
import app.ui.ViewState
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IStoryV2AnimViewModel

/**
 * Story V2 动效 ViewModel
 * 职责：管理 Story V2 动画的显示控制，进度使用 Keva 进行持久化存储
 */
class StoryV2AnimViewModel : IStoryV2AnimViewModel() {

    var kevaRepo: Keva? = null
    var cachedIndex: Long? = null
    val flag: Int = FeatureFlags52.flag
    /**
     * This is built only when flag is negative. Otherwise it is null, and the repo is opened once
     * and kept in kevaRepo instead. Both paths open the same repo name.
     */
    val lazyKevaRepo: Lazy<Keva>? =
        if (flag < 0) lazy(LazyThreadSafetyMode.NONE) { Keva.getRepo(KEVA_REPO_STORY_V2) } else null

    override fun defaultState(): ViewState = StoryAnimState(null)

    override fun showReactionAnim(messages: List<ChatMessage2>) {
        for (msg in messages) {
            if (MessageUtils.isHidden(msg)) continue
            if (!StoryReactionHelper.isStoryReaction(msg)) continue
            // 比较 index，避免重复加载旧消息时重复触发
            if (cachedIndex == null) {
                val repo = if (flag < 0) {
                    lazyKevaRepo!!.value
                } else {
                    kevaRepo ?: Keva.getRepo(KEVA_REPO_STORY_V2).also { kevaRepo = it }
                }
                // The default is -1 when nothing was saved. A message with index 7 passes that
                // default, but it is skipped if 10 was stored.
                cachedIndex = repo.getLong(msg.conversationId, -1L)
            }
            if (msg.index < (cachedIndex ?: -1L)) continue // 旧消息跳过
            val conversationId = msg.conversationId
            val index = msg.index
            // cachedIndex is not keyed by conversation, so the next message is compared with this
            // index, whatever its conversation.
            cachedIndex = index
            val repo = if (flag < 0) {
                lazyKevaRepo!!.value
            } else {
                kevaRepo ?: Keva.getRepo(KEVA_REPO_STORY_V2).also { kevaRepo = it }
            }
            repo.storeLong(conversationId, index)
            val isAnimated = msg.localExt["reaction_anim"] == "1"
            // The loop returns at the first message whose localExt does not hold "1" for
            // reaction_anim. Later messages in the list are neither compared nor stored.
            if (!isAnimated) {
                setState { copy(pending = ValueHolder5(msg.conversationId)) }
                return
            }
        }
    }

    override fun cancelPending() {
        state.pending?.cancel()
    }

    override fun isPendingFor(conversationId: String): Boolean {
        val eo = state.pending ?: return false
        // A consumed pending value or a different conversation id both count as not pending.
        if (eo.consumed || conversationId != eo.value) return false
        return true
    }

    companion object {
        private const val KEVA_REPO_STORY_V2 = "story_v2_anim"
    }
}
