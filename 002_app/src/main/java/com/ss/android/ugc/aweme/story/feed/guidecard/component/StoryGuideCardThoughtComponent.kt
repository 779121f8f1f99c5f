/*
 * Drives the thought-bubble card inside a story guide card. It binds the card background and
 * bubble click reporting to each video item, and reports bubble show and click events with the
 * author's position in the guide list. Views are looked up lazily from the content view, so they
 * work only after it exists. The component registers as StoryGuideCardThoughtAbility when its
 * parent is set and unregisters on release, so other components can reach the bubble through
 * thoughtBubble.
 */
package com.ss.android.ugc.aweme.story.feed.guidecard.component

import app.ui.AbilityLocator
import app.ui.ActionButton
import app.ui.AssemButtonHelper
import app.ui.AssemUtils
import app.ui.BubbleStyle
import app.ui.DimenUtils
import app.ui.FollowStatusHelper
import app.ui.LazyFactory
import app.ui.MathUtils
import app.ui.StoryBackgroundFrameLayout
import app.ui.StoryBubbleView
import app.ui.StoryGuideCardRepo
import app.ui.ViewUtils

import android.view.View

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.story.feed.guidecard.ability.StoryGuideCardThoughtAbility

import online.lihon.tiktok.R

class StoryGuideCardThoughtComponent : StoryGuideCardComponent(), StoryGuideCardThoughtAbility {

    /**
     * Null if the layout has no such view, so every use below goes through a safe call.
     */
    val bubbleView by LazyFactory.create { contentView.findViewById<StoryBubbleView?>(R.id.mdm) }

    private val thoughtCardView by LazyFactory.create { contentView.findViewById<StoryBackgroundFrameLayout?>(R.id.md5) }

    private val actionButton by LazyFactory.create { contentView.findViewById<ActionButton?>(R.id.mdn) }

    /**
     * 1-based position of the first guide card item by the same author as [aweme];
     * 0 when no item matches, 1 when there are no items.
     */
    private fun getSameAuthorPosition(aweme: Aweme?): Int {
        val targetUid = aweme?.let { aweme.getAuthorUid() } ?: ""
        // Guide info is found from the aweme bound to this holder, not from the aweme argument, so
        // this needs bound params.
        val guideInfo = StoryGuideCardRepo.findGuideInfo(
            (contentHolder?.params as VideoItemParams).aweme, null
        )
        val authorList = guideInfo?.items?.map { it.aweme }
        // Example: a match at index 2 yields 3, a null item list yields 1, and no match yields 0.
        return (authorList?.indexOfFirst { it.getAuthorUid() == targetUid } ?: 0) + 1
    }

    override fun onRelease() {
        // Mirrors the registration in onParentSet so the host stops handing out this released
        // component.
        abilityHost.value?.let { AbilityLocator.unregister(it, StoryGuideCardThoughtAbility::class.java, null) }
    }

    override fun loadThoughtContent() {
        // The parent's loading runs inside the helper's callback under this content key.
        AssemButtonHelper.loadContent(this, "story_guide_card_thought_content", true) {
            super.loadThoughtContent()
        }
    }

    override fun bindThoughtCard() {
        AssemUtils.bind(this, null) { }
    }

    override fun getLayoutId(): Int = R.layout.fi_

    /**
     * Each bind replaces the bubble click listener, whose captured params make a click report the
     * item bound last.
     */
    override fun onBind(params: VideoItemParams) {
        cardLogger().log("story_card_head")
        thoughtCardView?.let {
            StoryBackgroundFrameLayout.bind(it, params.aweme.author, params.aweme.storyNoteInfo?.backGroundInfo, null, 12)
        }
        bubbleView?.let { ViewUtils.setOnBubbleClickListener(it, BubbleClickListener(this, params)) }
    }

    override fun onItemSelected(position: Int, aweme: Aweme?) {
        super.onItemSelected(position, aweme)
        reportBubbleEvent(aweme, isShow = true)
        cardLogger().log("story_card_head")
    }

    override val thoughtBubble: StoryBubbleView?
        get() = bubbleView

    override fun handleOnResume() {
        super.handleOnResume()
        cardLogger().log("story_card_head")
    }

    /**
     * Both position arguments come from the same lookup. Note state, prompt text, preview flag and
     * mention uids are read from the bubble at call time, so a missing bubble reports false and
     * null.
     */
    fun reportBubbleEvent(aweme: Aweme?, isShow: Boolean) {
        FollowStatusHelper.reportEvent(
            aweme?.author,
            if (isShow) "note_bubble_show" else "note_bubble_click",
            "homepage_hot",
            "story_card_bubble",
            getSameAuthorPosition(aweme),
            getSameAuthorPosition(aweme),
            false,
            false,
            aweme,
            bubbleView?.isNoteShowing() ?: false,
            bubbleView?.notePromptText,
            isPreview = bubbleView?.isPreview() ?: false,
            mentionUids = bubbleView?.mentionUidsString
        )
    }

    override fun onParentSet() {
        super.onParentSet()
        abilityHost.value?.let {
            AbilityLocator.register(it, this, StoryGuideCardThoughtAbility::class.java, null, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        bubbleView?.apply {
            setBubbleStyle(BubbleStyle.NORMAL)
            setEnableDarkMode(false)
            // Caps the bubble at 262 dp, converted to whole pixels.
            setMaxWidth(MathUtils.roundToInt(DimenUtils.dpToPx(262.0f)))
        }
        actionButton?.setActionCallback { }
        actionButton?.let { ViewUtils.setOnDebounceClickListener({ }, it) }
        ViewUtils.setOnDebounceClickListener({ }, contentView)
        bubbleView?.let { ViewUtils.setOnDebounceClickListener({ }, it) }
    }

    private class BubbleClickListener(
        private val component: StoryGuideCardThoughtComponent,
        private val params: VideoItemParams
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            component.reportBubbleEvent(params.aweme, isShow = false)
        }
    }

}
