/*
 * Hosts one icon slot in the broadcast preview. onPreviewLoad creates the slot controller and a
 * hidden SlotView, and subscribes to broadcast-setting and room-creation data. bindSlotModel
 * receives a controller and view model, stores the model, and attaches observers and a wrapped
 * click listener to the SlotView. show and hide gate visibility and logging on that stored model.
 * loadSlotController loads the controller and ties it to the host fragment's lifecycle, so it
 * relies on onPreviewLoad having run first. Subclasses supply the slot type, the presenter and the
 * reaction to setting responses.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.click.TrackedClickListener
import app.clickguard.ClickGuardWrapper
import app.ui.AppContextHolder6
import app.ui.AssetDownloader
import app.ui.BackgroundExecutor
import app.ui.ChannelLogger
import app.ui.CreativeToolHolder
import app.ui.DelayedExecutor
import app.ui.FeatureFlags8
import app.ui.IndexedItem
import app.ui.PreviewSizeHelper
import app.ui.ResourceUtils
import app.ui.ScoredItem
import app.ui.ShowTipDefaultTypeToken
import app.ui.SlotDataHandler
import app.ui.SlotDataSource
import app.ui.SlotExtra
import app.ui.SlotHost
import app.ui.SlotState
import app.ui.SlotType
import app.ui.SlotView
import app.ui.SlotViewListener
import app.ui.SlotVisibilityLogTask
import app.ui.StringBuilderUtils
import app.ui.ViewInjector
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewUtils4
import app.ui.VisibilityAnimator

import app.callback.SlotClickListener
import app.callback.SlotDataObserver
import app.callback.SlotPreviewObserver
import app.callback.SlotReadyRunnable
import app.callback.SlotValueObserver
import app.callback.BroadcastSettingRunnable

import android.os.SystemClock
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.BroadcastSettingResponse
import com.bytedance.android.live.broadcast.api.BroadcastSettingResponseChannel
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.performance.LiveHostFixResolveErrorSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode

import online.lihon.tiktok.R

import app.view.AppConfig

abstract class PreviewBaseSlotWidget : PreviewWidget(), SlotDataHandler, SlotHost {
    /**
     * Created in onPreviewLoad and null before that; show, hide and the view work in bindSlotModel
     * all skip while it is null.
     */
    @JvmField
    var slotView: SlotView? = null
    /**
     * Set only by bindSlotModel, so show returns early and hide skips its logging until a model
     * has been bound.
     */
    @JvmField
    var slotViewModel: IIconSlot.SlotViewModel? = null
    /**
     * Created in onPreviewLoad only when the context unwraps, otherwise it keeps its earlier
     * value; setDataChannel and loadSlotController skip it through safe calls when it is null.
     */
    @JvmField
    var iconSlotController: SlotDataSource? = null
    /**
     * Taken at onPreviewLoad with the same uptime clock as createTimeMillis, which is taken at
     * construction, so their difference is the time from construction to preview load, excluding
     * deep sleep.
     */
    @JvmField
    var startTimeMillis: Long = 0
    @JvmField
    var isSlotVisible = false
    @JvmField
    var isLoaded = false
    @JvmField
    var isAttached = false
    @JvmField
    val createTimeMillis = SystemClock.uptimeMillis()

    /**
     * Passed both to controller creation and to load, and its name is read in show and hide, so a
     * subclass must return a usable value by the time onPreviewLoad runs.
     */
    abstract val slotConfig: SlotType

    abstract fun onBroadcastSettingResponse(response: BroadcastSettingResponse)

    abstract fun onSlotReady()

    abstract fun onSlotTextChanged(text: String)

    abstract fun shouldShowSlot(isReadyToStream: Boolean): Boolean

    /**
     * Called at most once per onPreviewLoad, and only when the context unwraps; a null result is
     * passed to the controller factory unchanged.
     */
    abstract fun createSlotPresenter(): SlotState?

    override val slotContentView: View?
        get() = null

    open val slotExtra: SlotExtra?
        get() = null

    open val isSlotEnabled: Boolean
        get() = false

    override fun adjustLayoutMargins() {
        super.adjustLayoutMargins()
        // Size the slot from a fifth of the available width, minus the fixed spacing.
        if (ChannelLogger.isVideoModeLayoutEnabled() && dataChannel
                .get(LiveModeChannel::class.java) == LiveMode.VIDEO
        ) {
            // For example, a preview width of 388 gives (388 - 28) / 5 = 72 dp, which is converted
            // to pixels and applied to this widget's view.
            val previewWidth = PreviewSizeHelper.getPreviewWidth()
            val hostContentView = getView()
            ViewUtils4.setLayoutMargin(
                ResourceUtils.dpToPx(
                    (previewWidth - 28) / 5
                ).toInt(), hostContentView
            )
        }
        // A mode cannot be both VIDEO and SCREEN_RECORD, so at most one of these two blocks sets a
        // margin. Screen-record and third-party modes size from the screen height instead: 840 dp
        // gives (840 - 28) / 5 = 162 dp with integer division, which is then converted back to
        // pixels.
        if (ChannelLogger.isScreenRecordLayoutEnabled()) {
            val liveMode = dataChannel.get(LiveModeChannel::class.java)
            if (liveMode == LiveMode.SCREEN_RECORD || liveMode == LiveMode.THIRD_PARTY) {
                val screenHeight = ResourceUtils.pxToDp(ResourceUtils.getScreenHeight())
                    .toInt() - 28
                val hostContentView2 = getView()
                ViewUtils4.setLayoutMargin(
                    ResourceUtils.dpToPx(screenHeight / 5).toInt(),
                    hostContentView2
                )
            }
        }
    }

    override fun onPreviewLoad() {
        super.onPreviewLoad()
        startTimeMillis = SystemClock.uptimeMillis()
        val unwrapContext = CreativeToolHolder.unwrapContext(
            context,
            false
        )
        if (unwrapContext != null) {
            // Prefers the host fragment resolved from the callback's fragment. If none is found,
            // or there is no callback, it falls back to the callback fragment itself, which may be
            // null.
            val callbackFragment = if (widgetCallback != null) widgetCallback.getFragment() else null
            var hostFragment: Fragment? =
                if (callbackFragment != null) CreativeToolHolder.findHostFragment(callbackFragment) else null
            if (hostFragment == null) {
                hostFragment =
                    if (widgetCallback != null) widgetCallback.getFragment() else null
            }
            iconSlotController = AssetDownloader.getSlotFactory().createIconSlotController(
                unwrapContext,
                this,
                slotConfig,
                createSlotPresenter(),
                hostFragment
            )
        }
        iconSlotController?.setDataChannel(dataChannel)
        // With the setting enabled, the view is built from the widget's context. Otherwise it is
        // built from the callback fragment's activity, which is null when there is no callback or
        // fragment.
        val activityFragment = if (LiveHostFixResolveErrorSetting.getEnable()) null
        else (if (widgetCallback != null) widgetCallback.getFragment() else null)
        val newSlotView =
            if (LiveHostFixResolveErrorSetting.getEnable()) SlotView(
                context, 0
            ) else SlotView(
                activityFragment?.getActivity(), 0
            )
        slotView = newSlotView
        newSlotView.setId(View.generateViewId())
        val visibilityView: View? = slotView
        if (visibilityView != null) {
            val previousVisibility = visibilityView.getVisibility()
            // 8 is View.GONE, so the slot starts hidden until show finds the model's visible value
            // to be true.
            val newVisibility = 8
            visibilityView.setVisibility(newVisibility)
            VisibilityAnimator.animateVisibility(
                previousVisibility,
                newVisibility,
                visibilityView
            )
        }
        val dataChannel = this.dataChannel
        dataChannel.observe(
            this,
            BroadcastSettingResponseChannel::class.java
        ) { response ->
            onBroadcastSettingResponse(
                response
            )
        }
        // Any room-creation update re-reads the latest stored setting response instead of waiting
        // for a new one to arrive.
        dataChannel.observe(
            this,
            RoomCreateInfoChannel::class.java
        ) {
            notifyBroadcastSettingResponse()
        }
    }

    final override fun getLayoutId(): Int {
        return R.layout.preview_base_slot_widget
    }

    final override fun hide() {
        super.hide()
        // super.hide always runs. The log line and the visibility task are submitted only when
        // both the view and the model exist.
        if (slotView != null && slotViewModel != null) {
            slotConfig.name
            StringBuilderUtils.log(
                StringBuilderUtils.obtain().append("slot visible change, visible: false, iconText: ")
                    .append(slotViewModel?.iconText?.value as String?)
            )
            BackgroundExecutor.getExecutor().submit(SlotVisibilityLogTask(null))
        }
    }

    final override fun show() {
        val model = slotViewModel
        if (slotView == null || model == null) {
            return
        }
        val visibleData = model.visible
        val showSlotVisible: Boolean? = if (visibleData != null) visibleData.value as Boolean? else null
        // The view becomes VISIBLE (0) and super.show runs only when the model's visible value is
        // true. When it is null or false the view stays as it is, yet the log line and the
        // visibility task below still run.
        if (ViewUtils4.isTrue(showSlotVisible)) {
            val visibilityView: View? = slotView
            if (visibilityView != null) {
                val previousVisibility = visibilityView.getVisibility()
                val newVisibility = 0
                visibilityView.setVisibility(newVisibility)
                VisibilityAnimator.animateVisibility(
                    previousVisibility,
                    newVisibility,
                    visibilityView
                )
            }
            super.show()
        }
        slotConfig.name
        StringBuilderUtils.log(
            StringBuilderUtils.obtain().append("slot visible change, visible: true, iconText: ")
                .append(slotViewModel?.iconText?.value as String?)
        )
        BackgroundExecutor.getExecutor().submit(SlotVisibilityLogTask(null))
    }

    /**
     * These overrides are final and empty, so flag changes, slot state updates and model-change
     * callbacks are ignored here and cannot be handled by subclasses.
     */
    final override fun onFlagChanged(flagType: Boolean) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    final override fun onSlotStateUpdate(startState: SlotState) {
    }

    final override fun onSlotModelChanged(slotViewModel: IIconSlot.SlotViewModel) {
    }

    final override fun hasMoreLessVisibility(): Boolean {
        // Returns true whenever the channel holds any non-null value for the more-less visibility
        // key, whatever that value is.
        return dataChannel != null && dataChannel
            .get(PreviewMoreLessVisibilityChannel::class.java) != null
    }

    final override fun isPreviewMoreLessEnabled(): Boolean {
        val dataChannel = this.dataChannel
        return if (dataChannel != null) {
            // Only an exact Boolean.TRUE counts; a missing value or false gives false.
            dataChannel.get(ShowTipDefaultTypeToken::class.java) == java.lang.Boolean.TRUE
        } else {
            false
        }
    }

    override fun bindSlotModel(slotController: ScoredItem<*, *, *>, slotViewModel: IIconSlot.SlotViewModel) {
        slotViewModel.isBound.setValue(true)
        // Storing the model here is what lets show and hide act on it later.
        this.slotViewModel = slotViewModel
        slotController.initialize()
        // Each observer uses the callback fragment as its lifecycle owner when there is one, and
        // the widget itself otherwise.
        slotViewModel.visible.observe(widgetCallback?.getFragment() ?: this, SlotDataObserver(slotController, slotViewModel, this, 5))
        slotViewModel.iconDrawable.observe(widgetCallback?.getFragment() ?: this, SlotValueObserver(slotViewModel, this, 19))
        slotViewModel.iconUrl.observe(widgetCallback?.getFragment() ?: this, SlotValueObserver(slotViewModel, this, 20))
        slotViewModel.alertState.observe(widgetCallback?.getFragment() ?: this, SlotPreviewObserver(this, 20))
        slotViewModel.redDot.observe(widgetCallback?.getFragment() ?: this, SlotValueObserver(slotViewModel, this, 21))
        slotViewModel.badgeText.observe(widgetCallback?.getFragment() ?: this, SlotValueObserver(slotViewModel, this, 22))
        slotViewModel.enabled.observe(widgetCallback?.getFragment() ?: this, SlotValueObserver(slotViewModel, this, 23))
        slotViewModel.iconText.observe(widgetCallback?.getFragment() ?: this, SlotValueObserver(slotViewModel, this, 24))
        slotViewModel.tipText.observe(widgetCallback?.getFragment() ?: this, SlotValueObserver(slotViewModel, this, 25))
        val clickView: View? = slotView
        if (clickView != null) {
            val listener: View.OnClickListener = SlotClickListener(
                slotController,
                this,
                19
            )
            // A click passes through the tracking listener first, then through the click guard
            // when the flag is on, and finally reaches SlotClickListener.
            val guardedListener: View.OnClickListener =
                if (FeatureFlags8.clickGuardEnabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            // In offline mode the view is handed to the injector before the click listener is set.
            if (AppContextHolder6.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(clickView)
            }
            clickView.setOnClickListener(trackedListener)
        }
        val layoutView = slotView
        if (layoutView != null) {
            AppConfig.setLayoutListener(
                layoutView,
                SlotViewListener(this)
            )
        }
        // When the model asks for a reset, the alert is reset and its text view is hidden (GONE)
        // and emptied.
        if (slotViewModel.shouldResetAlert) {
            slotView?.resetAlert()
            val hiddenAlertText = slotView?.getAlertText()
            if (hiddenAlertText != null) {
                ViewUtils.setVisibility(8, hiddenAlertText)
            }
            val clearedAlertText = slotView?.getAlertText()
            if (clearedAlertText != null) {
                clearedAlertText.setText("")
            }
        }
        // A disabled widget gets the disabled style plus 40% opacity.
        if (isDisabled()) {
            val disabledView: View? = slotView
            if (disabledView != null) {
                ViewUtils2.applyDisabledStyle(disabledView)
                disabledView.setAlpha(0.4f)
            }
        }
    }

    final override fun bindSlotModelWrapper(
        slotController: IndexedItem,
        slotViewModel: IIconSlot.SlotViewModel
    ) {
        // Unwraps the indexed item to its scored item, so both binding paths share bindSlotModel.
        bindSlotModel(slotController.scoredItem, slotViewModel)
    }

    /**
     * Does nothing until a setting response is stored in the channel. Once one is stored, it posts
     * a BroadcastSettingRunnable carrying this widget and that response, and then a
     * SlotReadyRunnable, each through DelayedExecutor.
     */
    fun notifyBroadcastSettingResponse() {
        val dataChannel = this.dataChannel
        if (dataChannel != null) {
            val response = dataChannel
                .get(BroadcastSettingResponseChannel::class.java) as BroadcastSettingResponse?
            if (response != null) {
                DelayedExecutor.post(
                    BroadcastSettingRunnable(
                        this,
                        response,
                        18
                    )
                )
                DelayedExecutor.post(SlotReadyRunnable(this, 90))
            }
        }
    }

    /**
     * Must run after onPreviewLoad, because the controller is created there. With no callback
     * fragment the controller still loads, but it is not added as a lifecycle observer.
     */
    fun loadSlotController() {
        iconSlotController?.load(slotConfig)
        val controller = iconSlotController
        if (controller != null) {
            widgetCallback?.getFragment()?.lifecycle?.addObserver(controller)
        }
    }
}
