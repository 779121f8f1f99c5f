package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first

import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R
import app.ui.AssemButtonHelper
import shared.AwemeUtils
import app.ui.ButtonStyle2
import app.ui.EventTracker2
import app.ui.ExpConfigA
import app.ui.ExpConfigB
import app.ui.FeatureFlags52
import app.ui.FeatureGate19
import shared.LazyFactory
import app.ui.ParamBuilder
import shared.Reflection
import app.ui.RelationButtonParams2
import app.ui.RelationReporter
import app.ui.ScreenUtils3
import app.ui.ShopRelationType
import app.ui.StoryNoteFormatter
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import shared._0uD5
import shared._0uD7
import shared._0uDG
import shared._0uDH

class StoryImmersiveRelationBtnComponent : BaseCellSlotComponent<VideoItemParams>() {
    var isFriendGrid: Boolean? = null
    var style: RelationReporter? = null
    var relationButton: RelationButton? = null

    // A negative mode resolves the cached values through the lazies below
    val mode = FeatureFlags52.mode
    val videoPlayViewModel = ViewModelLazyFactory.create(this, Reflection.kotlinClass(VideoPlayViewModel::class.java), _0uDG.LL)
    val videoViewModel = ViewModelLazyFactory.create(this, Reflection.kotlinClass(VideoViewModel::class.java), _0uDH.LL)
    val lazyStyle = if (mode < 0) LazyFactory.of(AFwS146S0000000_24_I1.`get$arr$`(365)) else null
    val lazyBigCard = if (mode < 0) LazyFactory.of(AwS527S0100000_24_I1(this, 864)) else null

    override fun initLayout() {
        AssemButtonHelper.runLayoutInit(this, "story_layout_immersive_relation_button", true) {
            super.initLayout()
        }
    }

    override fun canShow(params: VideoItemParams): Boolean = slotConfig.visible

    override fun onBind(dt: VideoItemParams) {
        val user = dt.aweme.author
        if (user != null) {
            val relationParams = RelationButtonParams2(user).also {
                it.scene = ShopRelationType.CUSTOM_TT_STORY_IMMERSIVE_FEED
                it.owner = this
                it.animated = false
                it.buttonStyle = ButtonStyle2.FRIENDS
            }.build()
            relationButton?.bind(relationParams)
        }
        relationButton?.setTracker(AwS527S0100000_24_I1(dt, 14))
        val isFriendGrid = if (mode < 0) {
            lazyBigCard!!.value as Boolean
        } else {
            this.isFriendGrid ?: ((itemHolder?.item as VideoItemParams).baseFeedParams?.param?.extra?.get("enter_position") == "big_card").also {
                this.isFriendGrid = it
            }
        }
        if (isFriendGrid) {
            relationButton?.setFollowClickListener(AwS589S0100000_24_I1(dt, 2))
        } else if (ExpConfigA.isEnabled() && ExpConfigB.isEnabled()) {
            relationButton?.setFollowClickListener(AwS589S0100000_24_I1(dt, 3))
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val button: RelationButton? = view.findViewById(R.id.u6d)
        relationButton = button
        if (button != null) {
            button.setDataChangeListener(AwS558S0100000_24_I1(this, 418))
            button.setFollowClickListener(AwS589S0100000_24_I1(this, 145))
            button.setMaxWidth((ScreenUtils3.getScreenWidth(view.context) * 0.3f).toInt())
            button.setMinWidth(0)
        }

        SubscribeHelper.selectSubscribe(this, videoPlayViewModel.value as AssemViewModel<*>, _0uD7.LL, null, AFwS239S0000000_24_I1.`get$arr$`(27), 6)
        if (FeatureGate19.isEnabled()) {
            SubscribeHelper.selectSubscribe(this, videoViewModel.value as AssemViewModel<*>, _0uD5.LL, null, AFwS239S0000000_24_I1.`get$arr$`(28), 6)
        }
    }

    override fun onPrepare() {
    }

    override fun bindContent() {
    }

    fun getRelationReporter(): RelationReporter {
        if (mode < 0) {
            return lazyStyle!!.value as RelationReporter
        }
        var reporter = style
        if (reporter == null) {
            reporter = RelationReporter.DEFAULT
            style = reporter
        }
        return reporter
    }

    override fun getLayoutRes(): Int {
        return R.layout.fjn
    }

    fun trackAction(action: String) {
        val params = ParamBuilder()
        params.putEncoded("action", action)
        params.putEncoded("story_type", if (AwemeUtils.isStory((itemHolder?.item as VideoItemParams).aweme)) "story" else "post")
        params.putEncoded("enter_from", (itemHolder?.item as VideoItemParams).baseFeedPageParams?.param?.eventType ?: "")
        params.putEncoded(
            "enter_position",
            (itemHolder?.item as VideoItemParams).baseFeedPageParams?.param?.let { StoryNoteFormatter.expectedRefreshType(it) }
        )
        EventTracker2.onEvent("story_immersive_follow_btn", params.values)
    }
}
