/*
 * Shows the rewards entry in the top-right corner of the go-live preview page and may open a
 * wallet rewards popup, at most once for each popup type. onInit binds the icon, text and progress
 * views and subscribes to room-create info, the more-click event and the capsule color theme
 * event. onLoad calls updateTopRightContainer and, when the uniform-style setting is on, applies a
 * style chosen from the live mode. updateTopRightContainer resolves a page container from
 * pageContainers and reads walletRewardsInfo. It adds a pre-draw listener and a delayed runnable,
 * and onUnload removes both.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.revision

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.runnable.ActionRunnable
import app.ui.AnimationGuard
import app.ui.BannerSettings2
import app.ui.ChannelLogger
import app.ui.DecorationPermissionStore
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventReporter22
import app.ui.FeatureFlags10
import app.ui.LiveModeSwitchMap
import app.ui.ListenerRegistry
import app.ui.LongParser
import app.ui.PlaybookType
import app.ui.PreDrawListener
import app.ui.ProgressView2
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.StyledTextView
import app.ui.SubtitleDefaultTypeToken
import app.ui.TrackExtraReporter
import app.ui.UniformStyleHelper
import app.ui.UrlHelper2
import app.ui.ViewUtils2
import app.ui.ViewUtils4
import kotlin.jvm.internal.AwS551S0100000_17_I1
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.PreviewLiveTabCapsuleColorThemeChangeEvent
import com.bytedance.android.live.broadcast.model.WalletRewardsContainerInfo
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.PreviewMoreClickEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostTux
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R
import webcast.data.LiveGoLivePageContainer
import webcast.data.TopRightContainerComponent

/**
 * 计酬入口
 */
class PreviewDecouplingCenterWidget : PreviewWidget() {

    var iconView: TuxIconView? = null
    var rewardsTextView: StyledTextView? = null
    var progressBar: ProgressView2? = null
    var schema: String? = null // 跳转 schema
    var topRightComponent: TopRightContainerComponent? = null
    /**
     * A single listener instance, so onUnload can remove exactly the listener that
     * updateTopRightContainer added to the text view's tree observer.
     */
    val preDrawListener = PreDrawListener(this)

    /**
     * Keyed page containers. While this is null, updateTopRightContainer shows, hides and reports
     * nothing, though it can still post the delayed runnable.
     */
    var pageContainers: Map<Int, LiveGoLivePageContainer>? = null
    /**
     * Drives the auto popup at the end of updateTopRightContainer. A null value, or needPopup set
     * to false, skips the popup.
     */
    var walletRewardsInfo: WalletRewardsContainerInfo? = null

    /**
     * The style index applied when the live mode maps to 2 under the uniform-style setting.
     */
    var defaultStyle = 0

    /**
     * Created on the first delayed post and reused afterwards, so onUnload cancels the same
     * callback that was posted.
     */
    var delayedRunnable: ActionRunnable? = null

    override fun getLayoutId(): Int {
        return R.layout.ia5
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)

    }

    override fun onLoad() {
        super.onLoad()
        updateTopRightContainer()

        //  端上统一
        if (AnchorPreviewUniformStyleABSetting.enable()) {
            getView()?.let {
                // A null mode maps to -1 and falls to the else branch. A mode whose ordinal maps
                // to 1 gets style 1, a mapping of 2 gets defaultStyle, and anything else gets
                // style 0.
                val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
                when (if (mode != null) LiveModeSwitchMap.liveMode[mode.ordinal] else -1) {
                    1 -> UniformStyleHelper.applyStyle(1, it, "PreviewDecouplingCenterWidget", false)
                    2 -> UniformStyleHelper.applyStyle(defaultStyle, it, "PreviewDecouplingCenterWidget", false)

                    else -> UniformStyleHelper.applyStyle(0, it, "PreviewDecouplingCenterWidget", false)
                }
            }
        }
    }


    override fun onUnload() {
        isLoaded = false
        // Removes the pre-draw listener from the observer and from ListenerRegistry, mirroring the
        // two registrations made in updateTopRightContainer.
        rewardsTextView?.let {
            val viewTreeObserver = it.viewTreeObserver
            viewTreeObserver?.apply {
                removeOnPreDrawListener(preDrawListener)
                ListenerRegistry.remove(
                    viewTreeObserver,
                    preDrawListener,
                    ViewTreeObserver.OnPreDrawListener::class.java
                )
            }
        }
        // Cancels the runnable posted in screen-record mode, if it is still pending.
        getView()?.let { view ->
            HandlerHook.viewRemoveCallbacks(view, delayedRunnable)
        }
    }

    override fun onInit() {
        super.onInit()
        iconView = findViewById(R.id.tux_icon)
        rewardsTextView = findViewById(R.id.unm)

        progressBar = findViewById(R.id.vmj)

        getView()?.let { ViewUtils4.prepareView(it) }

        //  监听数据变化
        dataChannel?.apply {
            // Three subscriptions, each with its own callback object bound to this widget.
            observe(this@PreviewDecouplingCenterWidget,
                RoomCreateInfoChannel::class.java,
                AwS551S0100000_17_I1(this@PreviewDecouplingCenterWidget, 443))
            observeEvent(this@PreviewDecouplingCenterWidget,
                PreviewMoreClickEvent::class.java,
                AwS551S0100000_17_I1(this@PreviewDecouplingCenterWidget, 444))

            observe(this@PreviewDecouplingCenterWidget,
                PreviewLiveTabCapsuleColorThemeChangeEvent::class.java,
                AwS551S0100000_17_I1(this@PreviewDecouplingCenterWidget, 445))
        }
    }

    /**
     * Shows or hides the entry based on the first top-right item of type 1. It then sets the icon,
     * text, progress, tracking, banner anchor and delayed tasks, and at the end may open the
     * wallet popup.
     */
    fun updateTopRightContainer() {
        val pageContainer: LiveGoLivePageContainer? = pageContainers?.let { ChannelLogger.findPageContainer(dataChannel, it) }
        // 是否走延迟展示逻辑
        if (ChannelLogger.isDelayedPostEnabled() && (dataChannel?.get(LiveModeChannel::class.java) as LiveMode?) == LiveMode.SCREEN_RECORD) {
            // This runs before the container lookup is checked, so in screen-record mode the
            // runnable is posted 300 ms later even when no container is found.
            if (delayedRunnable == null) {
                delayedRunnable = ActionRunnable(this, 104)
            }
            getView()?.let { view ->
                HandlerHook.viewPostDelay(view, delayedRunnable, 300L)
            }
        }

        pageContainer?.let {
            val topRightContainerItem = it.topRightContainer?.firstOrNull {
                it.type == 1 // 计酬入口

            }
            topRightComponent = topRightContainerItem
            // When there is no type-1 item, the widget hides and none of the later steps run.
            if (topRightComponent == null) {
                hide()
                return
            }
            // Skips the remote icon load when the normalized url equals "IconLIVERewards".
            if (UrlHelper2.normalize(topRightComponent?.tuxUrl) != "IconLIVERewards") {
                ServiceLocator7.getService(IHostTux::class.java).loadIcon(iconView, topRightComponent!!.tuxUrl, context, false)
            }

            val text = topRightComponent?.text
            if (ViewUtils4.hasText(text)) {
                rewardsTextView?.text = text
                rewardsTextView?.let { ViewUtils4.showView(it) }
                // The pre-draw listener is attached only while the stored show count is below 3.
                // Counts 0, 1 and 2 attach it; a count of 3 does not.
                if ((BannerSettings2.showCount.get() as Number).toInt() < 3) {
                    rewardsTextView?.let { textView ->
                        textView.viewTreeObserver?.let {
                            it.addOnPreDrawListener(preDrawListener)
                            ListenerRegistry.add(it, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
                        }
                    }
                }
            } else {
                ViewUtils4.hideView(rewardsTextView)
            }
            schema = topRightComponent?.schema
            ViewUtils4.showView(getView())
            show()

            val extra = topRightComponent?.extra

            // The progress bar appears only when scaled_rewards_progress_enable is exactly "1".
            // The root padding then becomes 3 dp on the left and 10 dp on the right.
            if (!extra.isNullOrEmpty() && extra["scaled_rewards_progress_enable"] == "1") {
                getView()?.run {
                    setPadding(DimenUtils.toPx(DpConverter.toDp(3)), 0, DimenUtils.toPx(DpConverter.toDp(10)), 0)
                }

                progressBar?.let { ViewUtils4.showView(it) }
                try {
                    // A missing key gives null, and the bar is then set to 0.
                    val value = extra["scaled_rewards_current_progress"]?.let { LongParser.parseOrNull(it) }
                    // In right-to-left layouts the bar is mirrored with a 180 degree Y rotation.
                    if (ResourceUtils.isRtl()) {
                        progressBar?.run {
                            ViewUtils2.resetRotation(this)
                            rotationY = 180f
                        }
                    }
                    progressBar?.setProgress(value ?: 0)
                } catch (e: Exception) {
                }
            }
            // 上报
            TrackExtraReporter.report(dataChannel, topRightComponent?.trackExtra)

            //  通知 banner view
            it.topRightBannerContainer?.takeIf { component ->
                component.targetTopRightContainerItemType == 1
            }?.let { topRightBannerContainerComponent ->
                dataChannel?.put(PreviewBannerAnchorViewChannel::class.java, getView())
            }

            // Two callbacks run 1000 ms later, one posted on the root view and one on the text
            // view.
            getView()?.let {
                ViewUtils4.postDelayed(
                    1000L,
                    it,
                    AwS551S0100000_17_I1(this@PreviewDecouplingCenterWidget, 441)
                )
            }

            rewardsTextView?.let {
                ViewUtils4.postDelayed(
                    1000L,
                    it,
                    AwS551S0100000_17_I1(this@PreviewDecouplingCenterWidget, 442)
                )
            }

            // The popup steps stop at the first gate that fails: the animation guard, the feature
            // flag (a thrown exception counts as off), wallet info needing a popup, an empty
            // subtitle value, and a preloading playbook.
            if (!AnimationGuard.check(dataChannel)) return
            try {
                if (!FeatureFlags10.flag.isEnabled) return
            } catch (e: Exception) {
                return
            }
            val walletRewardsInfo = walletRewardsInfo
            if (walletRewardsInfo == null || !walletRewardsInfo.needPopup) return

            val topic = dataChannel!!.get(SubtitleDefaultTypeToken::class.java) as CharSequence?
            if (!topic.isNullOrEmpty()) return
            val playbook = DecorationPermissionStore.currentPlaybook()
            if (!ViewUtils4.isTrue(playbook?.isPreloading)) return

            val popupType = this.walletRewardsInfo?.popupType ?: 0L
            val type = popupType.toString()
            // popupShown holds the popup types already shown. When auto popup is on, type "1" is
            // marked as shown in advance, so a popupType of 1 returns here. A null popupType
            // becomes "0".
            val popupShown = BannerSettings2.popupShown.get()
            if (!popupShown.contains("1") && BannerSettings2.autoPopup.get()) {
                popupShown.add("1")
            }
            if (popupShown.contains(type)) return

            // A null schema returns without recording the type, so a later call can try again. The
            // set is written back only after the schema has been handled.
            val popupSchema = this.walletRewardsInfo?.popupSchema ?: return
            handlePopupSchema(popupSchema)
            popupShown.add(type)
            BannerSettings2.popupShown.set(popupShown)

            // Reported only when the schema has text. An empty schema is ignored by
            // handlePopupSchema, but its type is still recorded above.
            if (ViewUtils4.hasText(popupSchema)) {
                //  打点 自动弹窗
                EventReporter22.report(PlaybookType.DECOUPLING)
            }
        }
    }


    /**
     * Passes a non-empty schema to the action handler service together with this widget's context.
     * A null or empty schema does nothing.
     */
    fun handlePopupSchema(schema: String?) {
        if (schema.isNullOrEmpty()) return
        ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, schema)
    }
}
