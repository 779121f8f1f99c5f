/*
 * Shows a live commerce preview inside the feed billboard container. onInit pushes the container
 * down below the status bar and tab bar. onLoad registers for event bus and tool bar icon
 * callbacks, and onUnload removes both. onShow starts a preview player only when the room can be
 * previewed. A sky light event hides the container while the sky light is visible and shows it
 * again only if the room was previewable. The container and tool bar ability are looked up once
 * and reused: through lazy values when the feature flag is negative, or through nullable cache
 * fields otherwise.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.ec

import app.ui.BackPressHandler
import app.ui.ContextUtils
import app.ui.FeatureFlags
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LivePreviewPlayer
import app.ui.LiveRoomChecker
import app.ui.LogHelper
import app.ui.ResourceUtils
import app.ui.ScopeResolver
import app.ui.ScreenUtils
import app.ui.SkyLightShownEvent
import app.ui.SubscribeEvent
import app.ui.ToolBarAbilityFactory
import app.ui.ToolBarIconListener
import app.ui.TopActivityProvider
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.story.ability.StoryToolBarIconAbility

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class ECLiveFeedBillboardWidget: LiveWatchPreviewWidget() {

    /**
     * Set in onShow from the room's preview check and cleared in onUnload; the sky light handler
     * reads it to decide whether to show the container again.
     */
    @JvmField
    var isPreviewShown: Boolean = false

    @JvmField
    var previewPlayer: LivePreviewPlayer? = null

    @JvmField
    var toolBarAbility: StoryToolBarIconAbility? = null

    /**
     * Read once at construction; both lazy fields and both getters branch on whether it is below
     * FLAG_ZERO.
     */
    @JvmField
    val featureFlag: Int = FeatureFlags.flag

    // The lazy lookups are only created when the flag is negative
    @JvmField
    val containerLazy: LazyValue? =
        if (featureFlag < FLAG_ZERO) LazyFactory.create { findViewById(R.id.nlb) as FrameLayout? } else null

    @JvmField
    val toolBarAbilityLazy: LazyValue? =
        if (featureFlag < FLAG_ZERO) LazyFactory.create {
            val activity = TopActivityProvider.get()
            if (activity is HostActivity && activity is BackPressHandler) {
                ScopeResolver.resolve(activity)?.let { ToolBarAbilityFactory.create(it) }
            } else {
                null
            }
        } else null

    override fun onInit(dataList: Array<Any?>) {
        val topSpace = ContextUtils.getActivity(context)?.findViewById<View>(R.id.zlc)
            ?.measuredHeight ?: ScreenUtils.getStatusBarHeight(context)
        val tabHeight = ContextUtils.getActivity(context)?.findViewById<View>(R.id.usr)
            ?.measuredHeight ?: ResourceUtils.dp2px(58).toInt()
        // Missing views fall back to the status bar height for topSpace and to 58 dp for the tab
        // height; with a 24 px status bar, a 150 px tab bar and a 100 px top space, topMargin is
        // 24 + 150 - 100 = 74 px plus 42 dp in pixels.
        val topMargin = ScreenUtils.getStatusBarHeight(context) + tabHeight - topSpace +
            ResourceUtils.dp2px(42).toInt()
        LogHelper.info(
            "LiveSurveyWidgetV2",
            "tryDoAdaptation: " +
                "topSpace=$topSpace, " +
                "tabHeight=$tabHeight, " +
                "statusBarHeight=${ScreenUtils.getStatusBarHeight(context)}, " +
                "topMargin=$topMargin, "
        )
        // params is null when the container is missing or its params carry no margins, and the top
        // margin is then not set.
        val params = getContainer()?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.topMargin = topMargin
        getContainer()?.setLayoutParams(params)
    }

    override fun onLoad(dataList: Array<Any?>) {
        super.onLoad(dataList)
        EventBus.getDefault().register(this)
        getToolBarAbility()?.addToolBarIconListener(skyLightListener)
    }

    override fun onShow(position: Int) {
        isPreviewShown = LiveRoomChecker.canPreview(roomState)
        if (isPreviewShown) {
            previewPlayer = pluggableSpi(IEcommerceLiveService::class.java)?.routeProvider
            // Returns without starting the player if the room has no preview room data, leaving
            // isPreviewShown true and the container untouched.
            val previewRoomData = roomState?.roomStruct?.fypCommerceStruct?.oecLivePreviewRoomData ?: return
            previewPlayer?.start(
                context,
                getContainer(),
                previewRoomData,
                roomState?.roomStruct
            )
        } else {
            ViewUtils.hide(getContainer())
        }
    }

    @SubscribeEvent
    fun onSkyLightShownEventEvent(skyLightShownEvent: SkyLightShownEvent) {
        if (skyLightShownEvent.visible) {
            ViewUtils.hide(getContainer())
        } else if (isPreviewShown) {
            ViewUtils.show(getContainer())
        }
    }

    /**
     * The same instance is added to the tool bar ability in onLoad and removed in onUnload.
     */
    @JvmField
    val skyLightListener = ToolBarIconListener(this)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onUnload() {
        previewPlayer?.destroy()
        previewPlayer = null
        isPreviewShown = false
        EventBus.getDefault().unregister(this)
        getToolBarAbility()?.removeToolBarIconListener(skyLightListener)
    }

    override fun onRelease() {
        previewPlayer?.destroy()
        previewPlayer = null
    }

    fun getToolBarAbility(): StoryToolBarIconAbility? {
        // With a negative flag the lazy value is used. Otherwise the ability is resolved from the
        // top activity and stored in toolBarAbility; a null result is not kept, so the next call
        // tries the lookup again.
        if (featureFlag < FLAG_ZERO) return toolBarAbilityLazy!!.value as StoryToolBarIconAbility?
        return toolBarAbility ?: run {
            val activity = TopActivityProvider.get()
            val scope: MainActivityScope? =
                if (activity is HostActivity && activity is BackPressHandler) ScopeResolver.resolve(activity) else null

            scope?.run(ToolBarAbilityFactory::create).apply { toolBarAbility = this }
        }
    }

    fun getContainer(): FrameLayout? {
        // Same pattern as getToolBarAbility: the lazy value with a negative flag, else a cached
        // field that is filled on the first non-null findViewById.
        if (featureFlag < FLAG_ZERO) return containerLazy!!.value as FrameLayout?
        return previewContainer ?: run {
            (findViewById(R.id.nlb) as FrameLayout?).apply { previewContainer = this }
        }
    }

    @JvmField
    var previewContainer: FrameLayout? = null

    companion object {
        const val FLAG_ZERO = 0
    }
}
