/*
 * Builds the initial state of the single-chat title bar center from the session and the peer's
 * thought. defaultState sets the following flag from the session's fromUser and, when a thought
 * exists for the peer, stores it and derives the shown text through updateThoughtState.
 * getSessionInfo serves both and picks one of two caching paths from featureFlag, which is read
 * once at construction.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import X.ArgLazy
import X.ChatContext
import X.ChatSessionInfo
import X.FeatureGate
import X.LazyFactory
import X.LazyInitExperiment
import X.SessionState
import X.TextStyle
import X.ThoughtCacheHelper
import X.TitleViewState
import X.ViewModelArgProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService

class SingleTitleBarCenterViewModel : AssemViewModel<TitleViewState>() {

    private var cachedSessionInfo: ChatSessionInfo? = null
    private val featureFlag = LazyInitExperiment.value
    private val chatParamsLazy = ArgLazy<ChatContext>(true, ViewModelArgProvider(this, ChatContext::class.java, null))
    private val sessionLazy = ArgLazy<SessionState>(true, ViewModelArgProvider(this, SessionState::class.java, null))
    /**
     * Created only when featureFlag is below zero; otherwise it stays null and getSessionInfo uses
     * cachedSessionInfo instead.
     */
    private val sessionInfoProvider = if (featureFlag < 0) LazyFactory.create {
        sessionLazy.value?.sessionInfo
    } else null

    override fun defaultState(): TitleViewState {
        // With the gate off, the state is the plain default, with no following flag and no
        // thought.
        if (!FeatureGate.isEnabled()) return TitleViewState()
        val sessionInfo = getSessionInfo()
        return TitleViewState().run {
            copy(
                isFollowing = (sessionInfo?.fromUser)?.followStatus == 2
            )
        }.run {
            // A null or empty peer id skips the thought lookup and keeps the state from the first
            // step.
            val fromUserId = getSessionInfo()?.singleChatFromUserId
            if (fromUserId != null && fromUserId.isNotEmpty()) {
                val sService = pluggableSpiForReal(ISocialThoughtDataCenterService::class.java)
                val thoughtInfo = sService?.getThought(fromUserId)
                if (thoughtInfo != null) {
                    copy(thoughtInfo = thoughtInfo)
                        .updateThoughtState(
                            chatParamsLazy.value?.chatParams?.hasThoughtAndWillShowAsExpanded ?: false
                        )
                } else {
                    this
                }
            } else {
                this
            }
        }
    }

    /**
     * Shows a thought only when the user is followed and a thought is set; e.g. isFollowing true,
     * thought text "hi" and current text "" give text "hi" with style SMALL. The half-open flag is
     * true only when isExpand is true and the thought is already cached for this conversation, in
     * which case the ids are stored again. If the text already matches and the style is not NONE,
     * the same instance is returned. Otherwise text is cleared and style set to NONE, unless
     * already so.
     */
    fun TitleViewState.updateThoughtState(isExpand: Boolean): TitleViewState {
        val thoughtInfo = this.thoughtInfo
        return if (isFollowing && thoughtInfo != null) {
            val content = thoughtInfo.textContent.orEmpty()
            if (text != content || textStyle == TextStyle.NONE) {
                val sessionInfo = getSessionInfo()
                val conversationId = sessionInfo?.conversationId
                val thoughtId = thoughtInfo.thoughtId
                val hasReadThought = isExpand && ThoughtCacheHelper.isThoughtCached(conversationId, thoughtId)
                if (hasReadThought) {
                    if (!conversationId.isNullOrBlank() && !thoughtId.isNullOrBlank()) {
                        ThoughtCacheHelper.store.storeString(conversationId, thoughtId)
                    }
                }
                copy(text = content, textStyle = TextStyle.SMALL, isHalfOpenStatus = hasReadThought)
            } else {
                this
            }
        } else if (textStyle == TextStyle.NONE && text.isEmpty()) {
            this
        } else {
            copy(text = "", textStyle = TextStyle.NONE, isHalfOpenStatus = false)
        }
    }

    /**
     * A null session info is not written to cachedSessionInfo, so later calls repeat the lookup
     * until a value appears.
     */
    fun getSessionInfo(): ChatSessionInfo? {
        return if (featureFlag < 0) {
            sessionInfoProvider?.value
        } else {
            cachedSessionInfo ?: run {
                sessionLazy.value?.sessionInfo
                    .also { cachedSessionInfo = it }
            }
        }
    }
}
