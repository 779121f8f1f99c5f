/*
 * Drives the draw-and-guess toolbar: icon-and-label button groups, a brush-color panel with a
 * palette, undo, and exit. onInit finds the views, sets their icons and labels, attaches click
 * handlers, hides the widget and publishes the brush's starting color to the data channel. onLoad
 * then subscribes to round and game events. The color panel is toggled by pairing a 120 ms
 * crossfade from animateViews with a 200 ms animation between 36 dp and 254 dp; colorPanelShown
 * makes repeated shows or hides no-ops. exitGame is guarded by a flag on the data channel and
 * branches on the remaining time, whether the round is active, and whether a countdown is running.
 */
package com.bytedance.android.livesdk.interaction.drawguess.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActionBinder
import app.ui.AnimateUpdateListener
import app.ui.ColorDefaultTypeToken
import app.ui.ColorPaletteView
import app.ui.ColorSwatchView
import app.ui.CoroutineHelper
import app.ui.DataChannelProvider
import app.ui.DrawGuessReporter
import app.ui.EventFactory
import app.ui.ListUtils
import app.ui.NotifyDefaultTypeToken
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.RoundStateHelper
import app.ui.ServiceLocator
import app.ui.StateTypeToken
import app.ui.VibrateDefaultTypeToken
import app.ui.ViewExtensions
import app.ui.ViewUtils
import Y.ACListenerS139S0100000_12_I1
import Y.ALAdapterS0S0200000_12_I1
import Y.AUListenerS246S0100000_12_I1
import Y.AfS123S0200000_12_I1
import Y.AfS169S0100000_12_I1
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.interaction.drawguess.DrawGuessCancelWhenNotStartEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessCapturedImageDataEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessCorrectGuessCountChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessEndEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessFreelyStartChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundEndEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundIdChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundStartEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessApi
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import java.util.Collections
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

/**
 * The fragment supplies the data channel and lifecycle binding used by the exit request in
 * exitGame, and the host for the exit confirmation.
 */
class DrawGuessToolbarWidget(@JvmField val fragment: Fragment) : LiveRecyclableWidget() {
    @JvmField var clearView: View? = null
    @JvmField var brushView: ColorSwatchView? = null
    @JvmField var colorPanel: View? = null
    @JvmField var groupOne: ViewGroup? = null
    @JvmField var groupTwo: ViewGroup? = null
    @JvmField var groupSix: ViewGroup? = null
    @JvmField var groupThree: ViewGroup? = null
    @JvmField var groupFive: ViewGroup? = null
    @JvmField var undoGroup: ViewGroup? = null
    @JvmField var groupSeven: ViewGroup? = null
    @JvmField var colorMarker: View? = null
    @JvmField var colorPicker: ColorPaletteView? = null
    @JvmField var colorIndicator: ColorSwatchView? = null
    @JvmField var anchorCorrection: Boolean = false
    @JvmField var colorPanelVisible: Boolean = false
    /**
     * Read once in onInit. It decides whether the fifth and sixth groups are wired, and whether
     * onLoad observes the correct-guess count.
     */
    @JvmField var anchorMode: Boolean = false
    /**
     * True while the color panel is open; the show and hide paths check it so their animations run
     * only on a real state change.
     */
    @JvmField var colorPanelShown: Boolean = false

    fun animateToolbar(expand: Boolean) {
        // Both sizes are converted from dp and truncated to whole pixels. With expand=true the
        // value runs 36 dp to 254 dp; with expand=false it runs 254 dp to 36 dp.
        var end = ResourceUtils.dp2px(36.0f).toInt().toFloat()
        val other = ResourceUtils.dp2px(254.0f).toInt().toFloat()
        val start: Float
        if (expand) {
            start = end
            end = other
        } else {
            start = other
        }
        val animator = ValueAnimator.ofFloat(start, end)
        animator.setDuration(200L)
        animator.setInterpolator(CoroutineHelper.interpolator)
        animator.addUpdateListener(AUListenerS246S0100000_12_I1(this, 1))
        animator.start()
    }

    /**
     * colorPanel goes in the first list and the picker and marker in the second, the reverse of
     * the show path. The indicator is synced to the brush color even when the panel was already
     * hidden.
     */
    fun hideColorPanel() {
        if (colorPanelShown) {
            animateViews(
                Collections.singletonList(colorPanel),
                ListUtils.listOf(arrayOf<View?>(colorPicker, colorMarker))
            )
            animateToolbar(false)
            colorPanelShown = false
        }
        colorIndicator!!.setColor(brushView!!.getColor())
    }

    /**
     * Passing false delegates to hideColorPanel. The click event below is sent on every call,
     * whether or not the panel's state changed.
     */
    fun toggleColorPanel(show: Boolean) {
        if (show) {
            if (!colorPanelShown) {
                animateViews(
                    ListUtils.listOf(arrayOf<View?>(colorPicker, colorMarker)),
                    Collections.singletonList(colorPanel)
                )
                animateToolbar(true)
                colorPanelShown = true
            }
            colorIndicator!!.setColor(brushView!!.getColor())
        } else {
            hideColorPanel()
        }
        val event = EventFactory.create("livesdk_anchor_pictionary_click_change_color")
        event.withDataChannel(dataChannel)
        // The session id, the round id and the currently selected color string are attached to the
        // event.
        event.addParam(dataChannel.get(DrawGuessSessionIdChannel::class.java), "pictionary_session_id")
        event.addParam(dataChannel.get(DrawGuessRoundIdChannel::class.java), "pictionary_id")
        event.addParam(colorPicker!!.getCurrentSelectedColorString(), "color")
        DrawGuessReporter.appendBaseParams(event)
        DrawGuessReporter.appendChannelParams(event, dataChannel)
        event.send()
    }

    fun exitGame() {
        // An exit is already in progress.
        if (ViewUtils.isTrue(dataChannel.get(NotifyDefaultTypeToken::class.java))) return
        // The flag is set before any branch runs, so a second call returns at the guard while this
        // exit is in progress.
        dataChannel.set(NotifyDefaultTypeToken::class.java, true)
        dataChannel.set(VibrateDefaultTypeToken::class.java, false)

        // The countdown flag is read before the next line clears it; the counting-down branch
        // below depends on the old value.
        val wasCountingDown = ViewUtils.isTrue(dataChannel.get(DrawGuessIsCountingDownRoundStart::class.java))
        dataChannel.put(DrawGuessIsCountingDownRoundStart::class.java, false)
        val remainingSeconds = CoroutineHelper.remainingSeconds(dataChannel)
        // A null remaining time counts as 0. For example, null remaining time with an inactive
        // round takes this branch: a cancel event is posted and the game finishes immediately.
        if ((remainingSeconds ?: 0L) <= 0L && !RoundStateHelper.isActive(dataChannel)) {
            dataChannel.post(DrawGuessCancelWhenNotStartEvent::class.java)
            CoroutineHelper.finishWith(dataChannel, "", true)
        } else if (RoundStateHelper.isActive(dataChannel)) {
            val callback = AwS546S0100000_12_I1(this, 120)
            val channel = DataChannelProvider.get(fragment)
            if (channel == null) {
                callback.invoke(false)
            } else {
                val total = CoroutineHelper.remainingSeconds(channel)
                if (total != null) {
                    // The same remaining-seconds value is passed as both time arguments. The
                    // response is mapped, then bound to the fragment before subscribing.
                    ServiceLocator.get(DrawGuessApi::class.java)
                        .exitDrawGuessGame(ViewUtils.getRoomId(channel), total, total, "")
                        .compose(ResponseMapper())
                        .compose(ActionBinder.bind(fragment))
                        .subscribe(
                            AfS123S0200000_12_I1(channel, callback, 30),
                            AfS169S0100000_12_I1(callback as Any, 182)
                        )
                } else {
                    callback.invoke(false)
                }
            }
        } else if (wasCountingDown) {
            // Reached only when the round is not active but a countdown was running; a
            // confirmation is shown instead of ending the game directly.
            CoroutineHelper.confirmExit(fragment, dataChannel, "", "exit", "exit", AwS515S0100000_12_I1(this, 61))
        } else {
            // Fallback path: state 4 is stored on the channel and the game is finished.
            dataChannel?.set(StateTypeToken::class.java, 4)
            CoroutineHelper.finishGame(dataChannel)
        }
        // Runs on every path past the guard, including the branches that only start asynchronous
        // work.
        DrawGuessReporter.sendAction(dataChannel, "confirm")
    }

    override fun getLayoutId(): Int = R.layout.gli

    /**
     * init
     */
    override fun onInit(args: Array<out Any>?) {
        anchorMode = RoundStateHelper.isAnchorMode(dataChannel)
        val first = findViewById(R.id.hvn) as ViewGroup?
        groupOne = first
        ViewUtils.setDebouncedClick(500L, first, AwS546S0100000_12_I1(this, 105))
        // Each group reuses the same child ids for its icon and label. The !! throws if the layout
        // lacks the group.
        groupOne!!.findViewById<LiveIconView>(R.id.gmc)?.setIconAttr(R.attr.cto)
        groupOne!!.findViewById<TextView>(R.id.gmd)?.setText(2131842673)

        val second = findViewById(R.id.ui8) as ViewGroup?
        groupTwo = second
        ViewUtils.setDebouncedClick(500L, second, AwS546S0100000_12_I1(this, 106))
        groupTwo!!.findViewById<LiveIconView>(R.id.gmc)?.setIconAttr(R.attr.ei5)
        groupTwo!!.findViewById<TextView>(R.id.gmd)?.setText(2131842701)

        val third = findViewById(R.id.pz2) as ViewGroup?
        groupThree = third
        third!!.findViewById<LiveIconView>(R.id.gmc)?.setIcon(R.drawable.ezc)
        // The icon's alpha is set to fully opaque.
        groupThree!!.findViewById<LiveIconView>(R.id.gmc)?.let { ViewExtensions.setAlphaValue(it, 1.0f) }
        groupThree!!.findViewById<TextView>(R.id.gmd)?.setText(2131842689)
        ViewUtils.setDebouncedClick(500L, groupThree, AwS546S0100000_12_I1(this, 107))

        // Only in anchor mode are the fifth and sixth groups wired and the second group animated
        // out.
        if (anchorMode) {
            val fifth = findViewById(R.id.fnw) as ViewGroup?
            groupFive = fifth
            fifth?.findViewById<LiveIconView>(R.id.gmc)?.setIconAttr(R.attr.ea5)
            groupFive?.findViewById<TextView>(R.id.gmd)?.setText(2131842671)
            groupFive?.let { ViewUtils.setDebouncedClick(500L, it, AwS551S0100000_17_I1(this, 631)) }

            val sixth = findViewById(R.id.dvm) as ViewGroup?
            groupSix = sixth
            sixth?.let { ViewUtils.setDebouncedClick(500L, it, AwS546S0100000_12_I1(this, 108)) }
            // prepareForReuse runs before the sixth group's icon and label are set.
            ViewUtils.prepareForReuse(groupSix)
            groupSix?.findViewById<LiveIconView>(R.id.gmc)?.setIconAttr(R.attr.eft)
            groupSix?.findViewById<TextView>(R.id.gmd)?.setText(2131842649)
            ViewUtils.animateOut(groupTwo)
        }

        colorPanel = findViewById(R.id.gm7)
        brushView = findViewById(R.id.eft) as ColorSwatchView?
        val clear = findViewById(R.id.efs)
        clearView = clear
        ViewUtils.setDebouncedClick(500L, clear, AwS546S0100000_12_I1(this, 109))

        val picker = findViewById(R.id.eg_) as ColorPaletteView?
        colorPicker = picker
        // The picker receives the data channel before its click listener is attached.
        picker!!.dataChannel = dataChannel
        picker.setOnClickListener(AwS546S0100000_12_I1(this, 110))

        colorMarker = findViewById(R.id.fmu)
        val indicator = findViewById(R.id.fmt) as ColorSwatchView?
        colorIndicator = indicator
        ViewUtils.setDebouncedClick(500L, indicator, AwS546S0100000_12_I1(this, 111))

        val undo = findViewById(R.id.undo_button) as ViewGroup?
        undoGroup = undo
        // Undo and the seventh group use plain click listeners, without the 500 ms debounce the
        // other buttons get.
        ViewExtensions.setOnClick(undo, ACListenerS139S0100000_12_I1(this, 18))
        undoGroup!!.findViewById<LiveIconView>(R.id.gmc)?.setIconAttr(R.attr.cu9)
        undoGroup!!.findViewById<TextView>(R.id.gmd)?.setText(2131842674)

        val seventh = findViewById(R.id.uef) as ViewGroup?
        groupSeven = seventh
        seventh!!.findViewById<LiveIconView>(R.id.gmc)?.setIconAttr(R.attr.epm)
        groupSeven!!.findViewById<TextView>(R.id.gmd)?.setText(2131842672)
        ViewExtensions.setOnClick(groupSeven, ACListenerS139S0100000_12_I1(this, 17))
        // The widget stays hidden after wiring. The brush's starting color is then stored on the
        // channel, which needs brushView to exist.
        hide()
        dataChannel.set(ColorDefaultTypeToken::class.java, brushView!!.getColor())
    }

    /**
     * load
     */
    override fun onLoad(args: Array<out Any>?) {
        val channel = dataChannel
        // DrawGuessRoundStartEvent is registered twice, here and below, with two separate
        // observers.
        channel.observeEvent(this, DrawGuessRoundStartEvent::class.java, AwS546S0100000_12_I1(this, 112))
        channel.observeEvent(this, DrawGuessEndEvent::class.java, AwS546S0100000_12_I1(this, 113))
        channel.observeEvent(this, DrawGuessCapturedImageDataEvent::class.java, AwS551S0100000_17_I1(this, 632))
        channel.observeEvent(this, DrawGuessRoundEndEvent::class.java, AwS546S0100000_12_I1(this, 114))
        channel.observeEvent(this, DrawGuessRoundStartEvent::class.java, AwS546S0100000_12_I1(this, 115))
        channel.observeEvent(this, DrawGuessFreelyStartChannel::class.java, AwS546S0100000_12_I1(this, 116))
        channel.observeEvent(this, DrawGuessIsCountingDownRoundStart::class.java, AwS546S0100000_12_I1(this, 117))
        channel.observeEvent(this, DrawGuessCancelWhenNotStartEvent::class.java, AwS546S0100000_12_I1(this, 118))
        // Relies on anchorMode having been set in onInit, so onInit must run before onLoad.
        if (anchorMode) {
            dataChannel.observeEvent(this, DrawGuessCorrectGuessCountChannel::class.java, AwS546S0100000_12_I1(this, 119))
        }
    }

    /**
     * State Changed
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Unload
     */
    override fun onUnload() {}

    companion object {
        @JvmStatic
        fun animateViews(
            hiddenViews: List<View?>,
            visibleViews: List<View?>
        ) {
            // Each call creates a new 0-to-1 animator over 120 ms and gives both view lists to the
            // update listener and the end listener. An earlier animation still running is not
            // cancelled.
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                setDuration(120L)
                addUpdateListener(AnimateUpdateListener(this, hiddenViews, visibleViews))
                addListener(ALAdapterS0S0200000_12_I1(hiddenViews, visibleViews, 0))
                start()
            }
        }
    }
}
