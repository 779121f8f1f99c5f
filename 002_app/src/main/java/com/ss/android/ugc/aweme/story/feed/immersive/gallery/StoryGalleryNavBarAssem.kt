/*
 * Drives the story gallery's navigation bar: when the view is created, it finds the TuxNavBar and
 * fills it with actions chosen from the host ability's aweme and the viewer list view model's
 * state. It then subscribes to two view model events. The first shows or hides only the action
 * tagged "start_action". The second rebuilds the whole action set through buildNavActions. The
 * view-created and destroy callbacks report to NavBarTrackerRegistry under the same name.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import app.ui.AbilityLazies
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AwemeUtils
import app.ui.DispatcherProvider
import app.ui.GalleryListStateMapper
import app.ui.HostVMScope
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarHelper
import app.ui.NavBarTrackerInfo
import app.ui.NavBarTrackerRegistry
import app.ui.NavEventKey
import app.ui.SubscribeHelper
import app.ui.VMStoreProviders
import app.ui.ViewerEventKey
import app.ui.ViewerListStateMapper

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.story.feed.immersive.ability.StoryViewerListHostAbility

import online.lihon.tiktok.R

/**
 * 导航栏 Assem
 */
class StoryGalleryNavBarAssem : UIContentAssem() {
    private val galleryListVM: StoryGalleryListViewModel by run {
        val vmClass = StoryGalleryListViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.keyOf(this, vmClass), HostVMScope, VMStoreProviders.DEFAULT,
            { vmClass.java.name }, GalleryListStateMapper, null, true
        )
    }
    /**
     * The viewer list view model supplies both the highlight flag read in buildNavActions and the
     * two events subscribed to in onViewCreated.
     */
    val viewListVM: StoryViewerListViewModel by run {
        val vmClass = StoryViewerListViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.keyOf(this, vmClass), HostVMScope, VMStoreProviders.DEFAULT,
            { vmClass.java.name }, ViewerListStateMapper, null, true
        )
    }

    /**
     * The ability is resolved on first access and its value can be null; then aweme and feedParams
     * read as null, and isOwner is computed from a null uid.
     */
    private val hostAbility = AbilityLazies.create {
        AbilityLocator.find(this, StoryViewerListHostAbility::class.java)
    }

    private val navBarTracker by lazy {
        NavBarTrackerInfo(this)
    }

    private val navBarHelper by lazy {
        NavBarHelper(this)
    }

    var navBar: TuxNavBar? = null

    var lastShownTime = 0L

    var hasInitialized = false

    override fun onDestroy() {
        super.onDestroy()
        NavBarTrackerRegistry.reportDestroy("StoryGalleryNavBarAssem")
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // 初始化导航
        navBar = view.findViewById(R.id.zjh)
        // The actions are set before the subscriptions so the bar has content before any event
        // arrives; each later rebuild replaces the whole set.
        navBar?.setNavActions(buildNavActions(view))
        navBar?.setNavBackground(0)

        // Delivered on the main dispatcher, this boolean only toggles the existing start action's
        // visibility without rebuilding the bar.
        SubscribeHelper.bindEvent(this, viewListVM, NavEventKey, DispatcherProvider.main(), { showHighlightGuide: Boolean ->
            updateStartAction(showHighlightGuide)
        }, 4)

        // 状态变化时重建导航按钮
        SubscribeHelper.bindEvent(this, viewListVM, ViewerEventKey, null, { _: Any? ->
            navBar?.setNavActions(buildNavActions(view))
        }, 6)

        NavBarTrackerRegistry.reportViewCreated("StoryGalleryNavBarAssem", navBarTracker)
    }

    /**
     * Reads the current story's aweme from the view model state; it is null whenever there is no
     * current story.
     */
    val currentAweme: Aweme? get() = viewListVM.getState_2().currentStory?.aweme

    fun buildNavActions(view: View): NavActionsBuilder {
        val aweme = hostAbility.value?.aweme
        val isOwner = AwemeUtils.isStoryOwner(aweme?.getAuthorUid())

        val startAction = { view: View ->
            NavAction.start(this, view)
        }

        val highLightAction = { view: View ->
            NavAction.highlight(this, view)
        }

        val viewerAction = { view: View ->
            NavAction.viewer(this, view)
        }

        // A missing viewerState counts as not being in the highlight state.
        val isHighlightState = viewListVM.getState_2().viewerState?.visible ?: false

        return NavActionsBuilder().apply {
            // For an owner entering from elsewhere, the highlight state gives the highlight action
            // and any other state gives start. For an owner entering from
            // "STORY_ENTRANCE_HIGHLIGHTS", only the highlight state adds an action. A non-owner
            // gets no primary action.
            if (isOwner) {
                if (hostAbility.value?.feedParams?.feedFrom != "STORY_ENTRANCE_HIGHLIGHTS") {
                    addAction(
                        if (isHighlightState) {
                            highLightAction(view)
                        } else {
                            startAction(view)
                        }
                    )
                } else if (isHighlightState) {
                    addAction(highLightAction(view))
                }
            }
            // The viewer action is added as a secondary action in every case, including for
            // non-owners.
            addSecondary(viewerAction(view))
        }
    }

    fun updateStartAction(showHighlightGuide: Boolean) {
        // This has no effect until onViewCreated has assigned navBar.
        navBar?.setActionListener({ it.visible = showHighlightGuide }, "start_action")
    }
}
