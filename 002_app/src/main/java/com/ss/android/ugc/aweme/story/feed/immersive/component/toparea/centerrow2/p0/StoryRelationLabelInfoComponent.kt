/*
 * Shows a relation label for a story's author, built from the author's matchedFriendStruct, and
 * makes it open a mutual-friend action on click. lastUid holds the author whose label was last
 * bound, so rebinding the same author skips all work. updateCollectionPlayMode is separate from
 * binding: it sets the play mode on a lazily resolved FeedCollectionViewPagerAbility, choosing
 * loop mode directly or resolving one from the feed page params.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0

import app.ui.AuthorUtils
import app.ui.AssemButtonHelper
import app.ui.AvatarStylePresets
import app.ui.ExperimentManager
import app.ui.LazyFactory3
import app.ui.MutualFriendClickListener
import app.ui.PlayMode
import app.ui.RingStatusSets
import app.ui.ViewUtils
import app.ui.ViewVisibility3

import android.view.View

import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class StoryRelationLabelInfoComponent : BaseCellSlotComponent() {

    @JvmField
    var labelView: RelationLabelTextView? = null
    /**
     * Set only when a label was bound, and cleared when it is hidden, so a hidden author is
     * checked again on the next bind.
     */
    @JvmField
    var lastUid: String? = null

    @JvmField
    val abilityLazy = LazyFactory3.create(AwS529S0100000_26_I1(this, 1003))

    override fun isAvailable(vd: VideoItemParams): Boolean = slotConfig.available

    override fun initLayout() {
        AssemButtonHelper.runTraced(this, "story_relation_label_info", true) {
            super.initLayout()
        }
    }

    override fun onPrepare() {}

    override fun bindContent() {}

    override fun isAvailable(videoItemParams: Any): Boolean = slotConfig.available

    override fun getLayoutId(): Int = R.layout.fks

    override fun onBind(videoItemParams: Any) {
        val videoParams = videoItemParams as VideoItemParams
        // A missing aweme, author or matchedFriendStruct returns before any view change, so the
        // label keeps whatever state the previous bind left.
        val aweme = videoParams.aweme ?: return
        val author = aweme.author ?: return
        val matchedFriendStruct = author.matchedFriendStruct ?: return

        // Same author as the last bound label: return early. This also skips setting a new click
        // listener, so the one from that earlier bind stays in place.
        if (author.uid == lastUid) return

        if (AuthorUtils.canShowRelationLabel(author)) {
            ViewVisibility3.show(labelView)
            // The label style depends only on whether RingStatusSets is enabled.
            val labelStyle = if (RingStatusSets.isEnabled()) {
                AvatarStylePresets.ACCENT_ALT
            } else {
                AvatarStylePresets.ACCENT_STYLE
            }
            labelView?.let { RelationLabelTextView.bindLabel(it, matchedFriendStruct, labelStyle) }
            lastUid = author.uid
        } else {
            ViewVisibility3.hide(labelView)
            lastUid = null
        }

        // The listener is set whether the label was just shown or hidden.
        labelView?.let { view ->
            ViewUtils.bindClickListener(
                view,
                MutualFriendClickListener(
                    this@StoryRelationLabelInfoComponent,
                    matchedFriendStruct,
                    aweme,
                    videoParams,
                    author,
                ),
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        labelView = view.findViewById<View>(R.id.ip8) as? RelationLabelTextView
    }

    /**
     * 更新合集播放模式：为 true 时循环当前视频，否则按 feed 参数决定播放模式
     */
    fun updateCollectionPlayMode(isToCollectionFeedMode: Boolean) {
        // True sets LOOP_CURRENT_VIDEO and returns without reading any feed params.
        if (isToCollectionFeedMode) {
            (abilityLazy.value as FeedCollectionViewPagerAbility?)?.setPlayMode(PlayMode.LOOP_CURRENT_VIDEO)
            return
        }

        val videoParams = apiComponent?.item as VideoItemParams
        // With no page params or no param object, the play mode is left unchanged.
        val feedPageParams = videoParams.baseFeedPageParams ?: return
        val param = feedPageParams.param ?: return

        // A null eventType is passed as "". The resolver combines it with the param's from value.
        val playMode = ExperimentManager.instance.getPlayModeResolver().resolvePlayMode(param.eventType.orEmpty(), param.from)
        (abilityLazy.value as FeedCollectionViewPagerAbility?)?.setPlayMode(playMode)
    }
}
