/*
 * Drives the preview toolbar's beauty entry, which opens the beauty filter dialog and shows guide
 * red dots on its icon. On load it listens for a global event that updates isBeautyPanelEnabled
 * and for a channel event that re-binds the beauty guide dot. It also picks a beauty or makeup
 * guide dot and, when AI beauty is enabled, an AI guide dot. A click logs and sends a click event,
 * hides the tip and tries AI beauty engine setup once per widget instance, then opens the dialog.
 * isFilterDialogShown is set when the dialog is shown and cleared by its dismiss listener, so
 * clicks and bubble events cannot stack dialogs.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.BeautyKeys
import app.ui.CacheDir
import app.ui.ChannelNotifier
import app.ui.BeautyState
import app.ui.EventFactory2
import app.ui.FeatureToggles3
import app.ui.FragmentKey
import app.ui.GsonProvider4
import app.ui.HostContextProvider
import app.ui.InteractLayerTracker
import app.ui.LiveCacheManager
import app.ui.Logger7
import app.ui.PreviewPermissionChecker
import app.ui.PreviewStopper
import app.ui.RedDotType
import app.ui.RoomFeatureChecks
import app.ui.GuideType
import app.ui.ViewUtils3

import android.content.DialogInterface
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.SchemaOpenBeautyPanelEvent
import com.bytedance.android.live.effect.api.RefreshRedDotEvent
import com.bytedance.android.live.effect.api.ShowBeautyBubbleEvent
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautyCameraParams
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautyVEBmfParams
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyReverseExperiment
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveMakeupEntrySetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import online.lihon.tiktok.R

open class PreviewBeautyWidget : PreviewToolBaseWidget() {
    /**
     * Holds the isShow value of the latest SchemaOpenBeautyPanelEvent received on the global
     * channel.
     */
    var isBeautyPanelEnabled: Boolean = false

    val iconRes: Int = R.drawable.eoz
    val widgetTabId: Int = RoomFeatureChecks.getBeautyTitleRes()
    /**
     * Becomes true only after the dialog is actually shown with a fragment manager, and becomes
     * false again in the dismiss listener.
     */
    var isFilterDialogShown = false
    // BMF init once
    var hasTriedAiInit = false

    final override fun getWidgetName(): String {
        return "beauty"
    }

    final override fun getIconResId(): Int? {
        return iconRes
    }

    final override fun getTextResId(): Int {
        return widgetTabId
    }

    final override fun isFullScreenOnly(): Boolean {
        return false
    }

    final override fun onWidgetLoad() {
        super.onWidgetLoad()
        DataChannelGlobal.instance.observeGlobalEvent(
            this,
            this,
            SchemaOpenBeautyPanelEvent::class.java
        ) { event -> isBeautyPanelEnabled = event.isShow }
        dataChannel?.observeEvent(this, RefreshRedDotEvent::class.java) {
            showBeautyGuideRedDot()
        }
        // The beauty guide takes priority, and the makeup guide is checked only when the beauty
        // guide is not pending. A null setting value fails both == true and == false, so
        // enabled=true with shown=null shows neither dot.
        if (BeautyKeys.beautyEntryGuideEnabled.getValue() == true && BeautyKeys.beautyEntryGuideShown.getValue() == false) {
            showBeautyGuideRedDot()
        } else {
            if (LiveMakeupEntrySetting.show() && BeautyKeys.makeupEntryGuideEnabled.getValue() == true && BeautyKeys.makeupEntryGuideShown.getValue() == false) {
                showMakeupGuideRedDot()
            }
        }
        // The AI guide dot does not depend on the choice above, so it is bound to the same icon
        // view as any beauty or makeup guide dot.
        if (LiveAIBeautySetting.enableAIBeauty()) {
            RedDotType.PREVIEW_BEAUTY_ENTRY_AI_GUIDE.isValid = true
            RedDotType.LIVE_BROADCAST_AI_BEAUTY_TAB.isValid = true
            bindRedDot(
                view?.findViewById(R.id.dpz),
                this,
                this,
                RedDotType.PREVIEW_BEAUTY_ENTRY_AI_GUIDE
            ) {
                // A null red-dot state is treated as not visible.
                it ?: false
            }
        }
    }

    /**
     * Runs on load and again on every RefreshRedDotEvent. It marks both the entry dot and the
     * beauty tab dot valid before binding the entry dot.
     */
    fun showBeautyGuideRedDot() {
        RedDotType.PREVIEW_BEAUTY_ENTRY_BEAUTY_GUIDE.isValid = true
        RedDotType.PREVIEW_BEAUTY_TAB.isValid = true
        bindRedDot(view?.findViewById(R.id.dpz), this, this, RedDotType.PREVIEW_BEAUTY_ENTRY_BEAUTY_GUIDE) {
            it ?: false
        }
    }

    fun showMakeupGuideRedDot() {
        RedDotType.PREVIEW_BEAUTY_ENTRY_MAKEUP_GUIDE.isValid = true
        RedDotType.PREVIEW_MAKEUP_TAB.isValid = true
        bindRedDot(view?.findViewById(R.id.dpz), this, this,RedDotType.PREVIEW_BEAUTY_ENTRY_MAKEUP_GUIDE){
            it ?: false
        }
    }

    /**
     * Returns silently if a dialog is already showing, the context is gone or there is no data
     * channel. Otherwise it builds a new dialog on each call.
     */
    fun showBeautyFilterDialog() {
        if (isFilterDialogShown) {
            return
        }
        if (this.context == null) {
            return
        }
        val context = this.context!!
        val dataChannelLocal = dataChannel
        if (dataChannelLocal == null) {
            return
        }

        InteractLayerTracker.trackGuide(GuideType.GUIDE_ENHANCE)
        val dialog: LiveDialogFragment = LiveCacheManager.createBeautyDialog(context, dataChannelLocal)

        // Clearing the flag on dismiss lets the next click or bubble event open the dialog again.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                isFilterDialogShown = false
            }
        })
        if (!dialog.isAdded && !dialog.isShowing) {
            val manager = dataChannelLocal.get(FragmentKey::class.java) as FragmentManager?
            if (manager != null) {
                // The flag is set only when a fragment manager was found.
                dialog.show(manager, "LiveBeautyFilterDialogFragment")
                isFilterDialogShown = true
            }
            // The effect controller notice and the visible mark are sent even when no fragment
            // manager was found and nothing was shown.
            PreviewPermissionChecker.getEffectController(dataChannelLocal)?.onPanelOpened("beauty")
            ChannelNotifier.markVisible(EffectDialogShowChannel::class)
        }
    }

    override fun onClick(param: View?) {
        val result = HostContextProvider.getInstance().liveBeautyLogManager
        result.log("enter beautify", "")
        // The dot state is read before hideTipView, so is_red_dot reflects the icon as the user
        // saw it when clicking.
        val isRed = if (isTipVisible()) 1 else 0
        val event = EventFactory2.newEvent("live_take_beauty_click")
        event.withDataChannel(dataChannel)
        event.setEventPage("live_take")
        event.setEventType("click")
        event.putInt(isRed, "is_red_dot")
        PreviewPermissionChecker.appendCommonParams(event)
        event.send()

        if (isTipVisible()) {
            BeautyState.getCurrent()?.redDotClicked = (true)
        }
        hideTipView()

        // The flag is set before the attempt, so a failed init, a thrown exception or a skipped
        // condition is not retried by later clicks on this instance.
        if (!hasTriedAiInit) {
            hasTriedAiInit = true
            val liveVESmartJniAdapter = PreviewPermissionChecker.getEffectController(dataChannel)
            // Initialize the AI beauty engine only when it is enabled, not ready yet and the preview is running
            if (LiveAIBeautySetting.enableAIBeauty() && (liveVESmartJniAdapter == null || !liveVESmartJniAdapter.isAIBeautyReady()) && !PreviewStopper.isPreviewStopped()) {
                try {
                    Logger7.log("AIBeauty#initVE", "start: $liveVESmartJniAdapter")
                    // If the params are null, init is skipped. If the adapter is null, initResult
                    // is null and is logged as such.
                    LiveAIBeautyVEBmfParams.getValue()?.let {
                        val initResult =
                            liveVESmartJniAdapter?.let { adapter ->
                                adapter
                                    .initAIBeautyBmf(
                                        it.algorithmType, it.backend, it.poolSize, it.maxWidth,
                                        CacheDir.BMF_CACHE.fullPath, it.maxHeight, it.aesBoostParams.aesBoostAlgType
                                    ).also {
                                        // The BMF callback is cleared right after the init call
                                        // returns.
                                        adapter.setBmfCallback(null)
                                    }
                            }
                        Logger7.log("AIBeauty#initVE", "init result: $initResult")
                    }
                } catch (e: Exception) {
                    // Only the message is logged, and the camera and VE setting logs below still
                    // run.
                    Logger7.log("AIBeauty#initVE", e.message)
                }
                Logger7.log(
                    "AIBeauty#cameraSetting",
                    GsonProtectorUtils.toJson(
                        GsonProvider4.getGson(),
                        LiveAIBeautyCameraParams.getValue()
                    )
                )
                Logger7.log(
                    "AIBeauty#veSetting",
                    GsonProtectorUtils.toJson(
                        GsonProvider4.getGson(),
                        LiveAIBeautyVEBmfParams.getValue()
                    )
                )
            }
        }

        // show dialog
        showBeautyFilterDialog()

    }

    /**
     * The bubble observer is registered only when all three checks pass: outside the reverse
     * experiment, inside the switch experiment, and with the bubble flag enabled.
     */
    final override fun onShow() {
        FeatureToggles3.reportShow(dataChannel, "enhance")
        if (LiveBeautyReverseExperiment.notInExperiment() && LiveBeautySwitchSetting.inExperiment() && ViewUtils3.isEnabled(BeautyKeys.beautyBubbleFlag.getValue())) {
            dataChannel?.observeEvent(this, ShowBeautyBubbleEvent::class.java) {
                showBeautyFilterDialog()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
