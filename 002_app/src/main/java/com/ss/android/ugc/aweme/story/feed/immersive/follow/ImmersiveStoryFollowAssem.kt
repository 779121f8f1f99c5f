package com.ss.android.ugc.aweme.story.feed.immersive.follow

import app.ui.AssemViewModelFactory
import app.ui.AssemVmDelegates
import app.ui.BottomBarVmInitializer
import app.ui.FeatureFlags52
import app.ui.FollowEventConfig
import app.ui.FollowScene
import app.ui.LazyAssemInitializer
import app.ui.RelationButtonStyle
import app.ui.RelationModelBuilder
import app.ui.RelationReporter
import app.ui.UpstreamVmScope
import app.ui.VideoVmInitializer
import app.ui.ViewVisibility
import app.ui.VmOwnerStrategy

import Y.AObjectS89S0100000_24_I1

import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import android.view.View

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS450S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

import online.lihon.tiktok.R

class ImmersiveStoryFollowAssem : BaseCellSlotComponent() {
    private val vm: StoryImmersiveBottomBarVM by AssemVmDelegates.assemViewModel(
            this,
            AssemViewModelFactory.keyOf(this, StoryImmersiveBottomBarVM::class),
            VmOwnerStrategy,
            UpstreamVmScope,
            AObjectS89S0100000_24_I1(StoryImmersiveBottomBarVM::class, 486),
            null,
            BottomBarVmInitializer
    )

    // A negative flag reads the lazily created value; otherwise the default is cached on first use.
    val settings: RelationReporter
        get() {
            if (featureFlag < 0) {
                return fallbackSettingsLazy!!.value
            }
            return relationReporter ?: RelationReporter.DEFAULT.also { relationReporter = it }
        }
    private var relationReporter: RelationReporter? = null

    private val featureFlag = FeatureFlags52.value

    private val relationButtonLazy: Lazy<RelationButton?> = lazy(AwS527S0100000_24_I1(this, 875))

    private val fallbackSettingsLazy: Lazy<RelationReporter>? = if (featureFlag < 0) {
        lazy(AFwS146S0000000_24_I1.`get$arr$`(367))
    } else null

    private val apiViewModelLazy: Lazy<VideoViewModel> =
            AssemVmDelegates.activityViewModel(this, VideoViewModel::class, VideoVmInitializer)

    override fun getLayoutRes(): Int {
        return R.layout.fld
    }

    // The base setup runs through the lazy loader registered for this slot.
    override fun initLayout() {
        LazyAssemInitializer.initLazily(this, "story_video_follow", true) { super.initLayout() }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(data: Any) {
        val itemParams = data as VideoItemParams
        val author = itemParams.aweme?.author
        if (author != null) {
            ViewVisibility.show(relationButtonLazy.value)
            relationButtonLazy.value?.bindModel(
                    RelationModelBuilder().apply {
                        user = author
                        scene = FollowScene.CUSTOM_STORY_INNER_FEED
                        lifecycleOwner = currentLifecycleOwner()
                        showRelationTag = false
                        buttonStyle = RelationButtonStyle.FRIENDS
                    }.build()
            )
            val button = relationButtonLazy.value
            val user = itemParams.aweme?.author
            if (button != null && user != null) {
                button.setTracker(AwS420S0200000_24_I1(this, user, 36))
            }
            relationButtonLazy.value?.setFollowClickListener(AwS450S0200000_24_I1(this, itemParams, 21))
        } else ViewVisibility.hide(relationButtonLazy.value)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        selectSubscribe(apiViewModelLazy.value, FollowEventConfig, subscriber = AFwS239S0000000_24_I1.`get$arr$`(29))
    }
}
