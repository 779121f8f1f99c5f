/*
 * Runs one of fifteen deferred UI and device actions, chosen by the integer type fixed at
 * construction. The target is cast to whatever class the chosen branch expects, and arg carries
 * that branch's string payload, such as an action, schema, bubble text or map key. Branches 0 to
 * 13 wrap their work in matching TraceLogger begin and end calls and rethrow a throwable only when
 * ExceptionFilter declines to swallow it; branch 14 traces without that guard. Types 11 and 13
 * post a fresh instance of this class with types 10 and 12 after one second, so each translation
 * animation starts only after that second.
 */
package Y

import app.ui.BannerSettings2
import app.ui.BeautyOption
import app.ui.BeautyOptimizeMode
import app.ui.BubbleBuilder
import app.ui.BubbleTask
import app.ui.CpuInfoCallback
import app.ui.CpuInfoFetcher
import app.ui.DelayedExecutor2
import app.ui.DeviceInfoStore
import app.ui.DpConverter
import app.ui.ExceptionFilter
import app.ui.GoalButtonBubbleListener
import app.ui.GoalPreviewBubbleListener
import app.ui.GuideType
import app.ui.LiveCenterContainerView
import app.ui.LiveEnhanceDialogView
import app.ui.LiveModeUtils
import app.ui.OptimizeBeautyOption
import app.ui.PreviewComposerManager
import app.ui.PreviewSettingClickListener
import app.ui.ResourceUtils
import app.ui.ScopeBubbleListener
import app.ui.ServiceLocator7
import app.ui.TooltipManager
import app.ui.TraceLogger

import android.animation.ValueAnimator
import android.content.Context

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.broadcast.PreviewBoardBottomBubbleShowEvent
import com.bytedance.android.livesdk.broadcast.PreviewBottomBubbleShowEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewButtonRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalRevisionPreviewWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionMoreWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext

import java.lang.ref.Reference
import java.util.Locale

import kotlin.jvm.internal.AwS113S1100000_17_I1

/**
 * Shared runnable for several posted actions; [type] selects which one runs
 * against [target] with the string argument [arg].
 */
class ARunnableS8S1100000_17_I1(
    @JvmField var target: Any?,
    @JvmField var arg: String?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Dispatches on type; any value outside 0 to 14 returns at once without tracing or touching
     * target. Every cast happens inside the branch, so a target of the wrong class, or a null one,
     * fails only when that branch runs.
     */
    override fun run() {
        when (type) {
            0 -> {
                // The begin label must equal the end label below, because each branch opens and
                // closes its own trace section.
                TraceLogger.begin("LiveCenterContainerView@7876.dataChannel$4$1")
                try {
                    // Resolves the action handler service and gives it the container's context
                    // together with arg. A cast failure here is handled like any other throwable
                    // from the call.
                    ServiceLocator7.get(IActionHandlerService::class.java).handle((target as LiveCenterContainerView).context, arg)
                } catch (th: Throwable) {
                    // A throwable the filter swallows lets execution reach the end call below. A
                    // rethrown one leaves the branch before that end call runs.
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("LiveCenterContainerView@7876.dataChannel$4$1")
                return
            }
            1 -> {
                TraceLogger.begin("LiveGoalPreviewButtonRevisionWidget@4218.onShow$1")
                try {
                    showGoalButtonBubble()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("LiveGoalPreviewButtonRevisionWidget@4218.onShow$1")
                return
            }
            2 -> {
                TraceLogger.begin("LiveGoalRevisionPreviewWidget@c07e.onShow$1")
                try {
                    showGoalPreviewBubble()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("LiveGoalRevisionPreviewWidget@c07e.onShow$1")
                return
            }
            3 -> {
                TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$4")
                try {
                    // The event callback receives the same widget and arg, with type 2 as its
                    // third argument. Nothing is registered while the widget has no data channel.
                    val widget = target as PreviewSettingWidget
                    val dataChannel = widget.dataChannel
                    if (dataChannel != null) {
                        dataChannel.observeEvent(widget, PreviewBoardBottomBubbleShowEvent::class.java, AwS113S1100000_17_I1(widget, arg, 2))
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewSettingWidget@ad1d.onShow$4")
                return
            }
            4 -> {
                TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$5")
                try {
                    val widget = target as PreviewSettingWidget
                    val dataChannel = widget.dataChannel
                    if (dataChannel != null) {
                        // This mirrors branch 3 but observes the bottom bubble event and passes
                        // type 3 to the callback.
                        dataChannel.observeEvent(widget, PreviewBottomBubbleShowEvent::class.java, AwS113S1100000_17_I1(widget, arg, 3))
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewSettingWidget@ad1d.onShow$5")
                return
            }
            5 -> {
                TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$7")
                try {
                    showScopeBubble()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewSettingWidget@ad1d.onShow$7")
                return
            }
            6 -> {
                TraceLogger.begin("PreviewSettingWidget@ad1d.onShow$9")
                try {
                    showLocationBubble()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewSettingWidget@ad1d.onShow$9")
                return
            }
            7 -> {
                // Shows the drops card on the game pin card widget, passing arg as its second
                // argument and the fixed source "enter_room".
                TraceLogger.begin("GamePartnershipGamePinCardWidget@3fec.checkContinueShowingDropsCard$1")
                try {
                    (target as GamePartnershipGamePinCardWidget).showDropsCard(1, arg, "", "enter_room")
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("GamePartnershipGamePinCardWidget@3fec.checkContinueShowingDropsCard$1")
                return
            }
            8 -> {
                TraceLogger.begin("LiveEnhanceDialogView@b7ae.applyBeautySchemaEffect$1")
                try {
                    applyBeautyOptimize()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("LiveEnhanceDialogView@b7ae.applyBeautySchemaEffect$1")
                return
            }
            9 -> {
                // Removes the current panel sticker from the preview composer, passing arg as
                // given.
                TraceLogger.begin("PreviewComposerManager@9716.removeCurrentPanelSticker$1")
                try {
                    (target as PreviewComposerManager).removeCurrentPanelSticker(arg)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewComposerManager@9716.removeCurrentPanelSticker$1")
                return
            }
            10 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$1$1")
                try {
                    // The animation index 0 is passed through to the update listener. Branch 12
                    // passes 1, which is the only difference between the two animations.
                    playTranslation(0)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$1$1")
                return
            }
            11 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$1")
                try {
                    // Posts a new instance of this class with type 10 after 1000 ms instead of
                    // animating now. The cast admits a null target, so a null target only fails
                    // later, when playTranslation casts it inside branch 10.
                    DelayedExecutor2.postDelayed(ARunnableS8S1100000_17_I1(target as PreviewRevisionMoreWidget?, arg, 10), 1000L)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$1")
                return
            }
            12 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$2$1")
                try {
                    playTranslation(1)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$2$1")
                return
            }
            13 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$2")
                try {
                    // This is the same delay as branch 11 but chains to type 12, which plays
                    // translation with index 1.
                    DelayedExecutor2.postDelayed(ARunnableS8S1100000_17_I1(target as PreviewRevisionMoreWidget?, arg, 12), 1000L)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$2")
                return
            }
            14 -> {
                // This cast sits outside any try, so a target that is not a CpuInfoFetcher throws
                // straight out of run with no trace section opened.
                val fetcher = target as CpuInfoFetcher
                val cpuSoc = arg
                TraceLogger.begin("CpuInfoFetcher@9fab.fetch$1L$1L")
                // A null or empty SoC string skips every side effect and only closes the trace
                // section.
                if (cpuSoc != null && cpuSoc.length != 0) {
                    // Stores the value in the static field first, so later readers of
                    // CpuInfoFetcher.cpuSoc see it even if persisting or the callback below is
                    // skipped.
                    CpuInfoFetcher.cpuSoc = cpuSoc
                    // Persists the value under the key "hardware_info_cpu_soc" only when the host
                    // supplies a context. The apply call after put is what writes the change.
                    val context: Context? = ServiceLocator7.get(IHostAppContext::class.java).context()
                    if (context != null) {
                        val store = DeviceInfoStore.get(context)
                        store.put(cpuSoc, "hardware_info_cpu_soc")
                        store.apply()
                    }
                    // The callback is held through a Reference, so it may already have been
                    // cleared. In that case no one is notified, although the value is still
                    // stored.
                    val reference: Reference<*>? = fetcher.callbackRef
                    if (reference != null) {
                        val callback = reference.get() as CpuInfoCallback?
                        if (callback != null) {
                            // The callback receives the static field's value, not arg directly.
                            val soc = CpuInfoFetcher.cpuSoc
                            if (soc != null) {
                                callback.onCpuInfo(soc)
                            }
                        }
                    }
                    TraceLogger.end("CpuInfoFetcher@9fab.fetch$1L$1L")
                    return
                }
                // This is the exit for an empty or null SoC string. Both exits end the same trace
                // section.
                TraceLogger.end("CpuInfoFetcher@9fab.fetch$1L$1L")
                return
            }
            else -> return
        }
    }

    /**
     * Shows the live goal bubble only when the widget has a data channel and the live mode read
     * from it passes LiveModeUtils.isSupported. Otherwise it does nothing.
     */
    private fun showGoalButtonBubble() {
        val widget = target as LiveGoalPreviewButtonRevisionWidget
        val dataChannel = widget.dataChannel
        if (dataChannel != null) {
            // The channel value is cast to a nullable LiveMode. A missing mode ends the method
            // silently, the same as an unsupported one.
            val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
            if (mode != null && LiveModeUtils.isSupported(mode)) {
                // The bubble is anchored to the widget's content view. Its listener carries arg so
                // the click can be tied to that payload.
                val builder = BubbleBuilder(widget.contentView)
                builder.text = ResourceUtils.getString(2131854438)
                builder.listener = GoalButtonBubbleListener(arg)
                // TooltipManager receives the guide type and data channel along with the task, so
                // showing the bubble is up to the manager.
                TooltipManager.INSTANCE.show(BubbleTask(builder), GuideType.REVISION_LIVE_GOAL, widget.dataChannel)
            }
        }
    }

    /**
     * This works like showGoalButtonBubble but is bound to the revision preview widget and its own
     * listener class. Both use the same text resource and guide type.
     */
    private fun showGoalPreviewBubble() {
        val widget = target as LiveGoalRevisionPreviewWidget
        val dataChannel = widget.dataChannel
        if (dataChannel != null) {
            val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
            if (mode != null && LiveModeUtils.isSupported(mode)) {
                val builder = BubbleBuilder(widget.contentView)
                builder.text = ResourceUtils.getString(2131854438)
                builder.listener = GoalPreviewBubbleListener(arg)
                TooltipManager.INSTANCE.show(BubbleTask(builder), GuideType.REVISION_LIVE_GOAL, widget.dataChannel)
            }
        }
    }

    /**
     * There is no data channel or live mode check here. The visible scope bubble is always handed
     * to TooltipManager with arg in its listener.
     */
    private fun showScopeBubble() {
        val widget = target as PreviewSettingWidget
        val builder = BubbleBuilder(widget.contentView)
        builder.text = ResourceUtils.getString(2131858230)
        builder.listener = ScopeBubbleListener(arg)
        TooltipManager.INSTANCE.show(BubbleTask(builder), GuideType.PREVIEW_SETTING_VISIBLE_SCOPE_BUBBLE, widget.dataChannel)
    }

    private fun showLocationBubble() {
        val widget = target as PreviewSettingWidget
        val builder = BubbleBuilder(widget.contentView)
        // arg is used directly as the bubble text, so the caller supplies the already resolved
        // location string.
        builder.text = arg
        // The click listener receives the widget itself, so a tap can act on the settings widget.
        builder.listener = PreviewSettingClickListener(widget, 14)
        TooltipManager.INSTANCE.show(BubbleTask(builder), GuideType.SHOW_LOCATION_IN_PREVIEW, widget.dataChannel)
    }

    /**
     * Runs in two stages. It first tries to make the "optimize" option the selected one, then maps
     * the schema in arg to a mode and notifies the selected option's presenter listener.
     */
    private fun applyBeautyOptimize() {
        val view = target as LiveEnhanceDialogView
        val store = view.panelStore
        // Select the "optimize" option when it is an optimize-capable option
        var option: BeautyOption? = store.options["optimize"]
        // If the direct lookup gives something other than an OptimizeBeautyOption, it scans the
        // entries for the same key as a second attempt. A null result from either lookup leaves
        // the selection unchanged.
        if (option !is OptimizeBeautyOption) {
            option = store.options.entries.firstOrNull { it.key == "optimize" }?.value
        }
        if (option is OptimizeBeautyOption) {
            val current = view.panelStore
            // The identity check skips reassigning a selection that is already this exact option.
            if (current.selectedOption !== option) {
                current.selectedOption = option
            }
        }
        // The selection is read again, so a previously selected OptimizeBeautyOption is still
        // notified even when no "optimize" entry was found.
        val selected = view.panelStore.selectedOption
        if (selected is OptimizeBeautyOption) {
            val schema = arg
            if (schema != null && schema.length != 0) {
                // Matching lowercases with Locale.ROOT, so for example "Cancel" becomes "cancel",
                // maps to NONE and calls onNoneSelected. Any unlisted schema returns without
                // notifying, although the selection change above has already been made.
                val mode = when (schema.lowercase(Locale.ROOT)) {
                    "ai_beauty_optimize" -> BeautyOptimizeMode.OPTIMIZE
                    "cancel" -> BeautyOptimizeMode.NONE
                    "applied" -> BeautyOptimizeMode.OPTIMIZE
                    "optimize" -> BeautyOptimizeMode.OPTIMIZE
                    "ban" -> BeautyOptimizeMode.NONE
                    "none" -> BeautyOptimizeMode.NONE
                    "ai_beauty" -> BeautyOptimizeMode.OPTIMIZE
                    "ai_beauty_none" -> BeautyOptimizeMode.NONE
                    else -> return
                }
                // Null safe calls skip notification silently when the option has no presenter or
                // the presenter has no listener.
                when (mode) {
                    BeautyOptimizeMode.OPTIMIZE -> selected.presenter?.listener?.onOptimizeSelected()
                    BeautyOptimizeMode.NONE -> selected.presenter?.listener?.onNoneSelected()
                }
            }
        }
    }

    // Slides the translation view in and records that it was shown for [arg]
    private fun playTranslation(listenerType: Int) {
        // When translation is disabled on the widget, nothing animates and nothing is recorded.
        val widget = target as PreviewRevisionMoreWidget
        if (widget.translationEnabled) {
            val view = widget.translationView
            // A missing translation view gives a height of 0, which the update listener receives
            // together with the widget and animation index.
            val height = view?.height ?: 0
            // Animates a value from 0 to 16 dp, converted to pixels, over the 300 ms set below.
            // The new animator replaces the one stored on the widget.
            widget.translationAnimator = ValueAnimator.ofFloat(0.0f, DpConverter.dpToPx(16))
            widget.translationAnimator?.addUpdateListener(AUListenerS72S0101000_17_I1(widget, height, listenerType))
            widget.translationAnimator?.setDuration(300L)
            widget.translationAnimator?.start()
            // Reads the stored map, marks arg as true and writes the whole map back; the marking
            // reaches the store only through that set call.
            val shownStore = BannerSettings2.MORE_TRANSLATION_SHOWN
            val map = shownStore.get()
            map.put(arg, true)
            shownStore.set(map)
        }
    }

    /**
     * Prefixes the type to the default string, for example "11_" followed by the object identity,
     * so queued instances can be told apart.
     */
    override fun toString(): String {
        return "${type}_" + super.toString()
    }
}
