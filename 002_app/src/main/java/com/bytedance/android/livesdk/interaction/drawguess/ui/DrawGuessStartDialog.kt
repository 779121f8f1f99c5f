/*
 * Builds the bottom-sheet dialog shown before a draw-and-guess game starts: it shows a word, runs
 * a chain of pre-start checks, and reports the outcome through the data channel. When the dialog
 * is created it dispatches 0 to the DrawGuessChannel dispatcher. When it is dismissed it
 * dispatches 1 if startGame confirmed the start, and 2 otherwise. View references are looked up on
 * first use and cached, and onDestroyView clears them. startGame must set confirmed before it
 * calls dismiss, because onDismiss reads that flag.
 */
package com.bytedance.android.livesdk.interaction.drawguess.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ui.ActionButton
import app.ui.ChannelLookup
import app.ui.CoroutineHelper
import app.ui.DialogParams
import app.ui.InterceptScene
import app.ui.RoundDurationListener
import app.ui.SheetControllers
import app.ui.StartCheckAction
import app.ui.StyledTextView
import app.ui.ViewUtils
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.interaction.drawguess.OnlySetDrawGuessStartGameEvent
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessRoundDurationChannel
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessWord
import com.bytedance.android.livesdk.model.DrawGuessChannel
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class DrawGuessStartDialog : LiveDialogFragment() {
    /**
     * Cached view reference, filled on first lookup and cleared in onDestroyView so it never
     * points into a destroyed view hierarchy.
     */
    @JvmField var wordView: StyledTextView? = null
    @JvmField var subtitleView: StyledTextView? = null
    @JvmField var thirdView: StyledTextView? = null
    @JvmField var canvasView: ActionButton? = null
    @JvmField var started: Boolean = false
    /**
     * Only startGame sets this, after every check passes; onDismiss uses it to choose dispatch(1)
     * over dispatch(2).
     */
    @JvmField var confirmed: Boolean = false
    /**
     * The same instance is passed to every pre-start check in startGame.
     */
    @JvmField val countdownListener = AwS551S0100000_17_I1(this, 630)

    /**
     * A null word is ignored. If the fragment has no view yet, nothing is cached and no text is
     * set, so a later call looks the view up again.
     */
    fun setWord(word: DrawGuessWord?) {
        if (word == null) return
        var target = wordView
        if (target == null) {
            target = view?.findViewById(R.id.jr_)
            wordView = target
        }
        target?.setText(word.word)
    }

    /**
     * Width -2 is WRAP_CONTENT. The sheet sits at the bottom on a transparent background.
     */
    override fun createParams(): DialogParams = DialogParams(R.layout.gcz).apply {
        themeRes = R.style.ahn
        background = ColorDrawable(Color.TRANSPARENT)
        gravity = Gravity.BOTTOM
        width = -2
    }

    /**
     * Closes through the sheet controller found for the view instead of the base dismiss. If no
     * controller is found, the call does nothing.
     */
    override fun dismiss() {
        SheetControllers.from(view)?.close(1)
    }

    /**
     * -1 is MATCH_PARENT in both directions.
     */
    override fun getCustomLayoutParams(): FrameLayout.LayoutParams? = FrameLayout.LayoutParams(-1, -1)

    override fun isSheet(): Boolean = true

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped silently when there is no data channel or no DrawGuessChannel is registered on
        // it.
        dataChannel?.let { ChannelLookup.find(it, DrawGuessChannel::class.java)?.dispatcher()?.dispatchInt(0) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        wordView = null
        subtitleView = null
        thirdView = null
        canvasView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (confirmed) {
            dataChannel?.let { ChannelLookup.find(it, DrawGuessChannel::class.java)?.dispatcher()?.dispatch(1) }
        } else {
            dataChannel?.let { ChannelLookup.find(it, DrawGuessChannel::class.java)?.dispatcher()?.dispatch(2) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is the lifecycle owner, so round-duration updates arrive only while it is
        // alive.
        dataChannel?.observe(this, DrawGuessRoundDurationChannel::class.java, RoundDurationListener(this))
    }

    fun findCanvasView(): ActionButton? {
        var target = canvasView
        if (target == null) {
            target = view?.findViewById(R.id.x3a)
            canvasView = target
        }
        return target
    }

    fun startGame() {
        // Returns early once the view is gone, so no check or event runs against a torn-down
        // dialog.
        if (!isViewValid) return
        // Each check may take over the start flow; the game only starts when none of them does.
        if (!CoroutineHelper.checkBeforeStart(this, countdownListener) &&
            !CoroutineHelper.checkChannelBeforeStart(this, dataChannel, countdownListener)
        ) {
            if (!ViewUtils.checkIntercept(InterceptScene.START, StartCheckAction(this, dataChannel, countdownListener)) &&
                !CoroutineHelper.checkFinalBeforeStart(this, dataChannel, countdownListener)
            ) {
                // The start event is posted first, then the countdown flag is set; confirmed is
                // set before dismiss so onDismiss takes the confirmed branch.
                dataChannel?.post(OnlySetDrawGuessStartGameEvent::class.java)
                dataChannel?.put(DrawGuessIsCountingDownRoundStart::class.java, true)
                confirmed = true
                dismiss()
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9ISs4LD0yKzHELIOSElJiF9LDctPigmLTY/Zzo6ZgE+KDgUPSA/OhwnKTc4DSYyJCor"
    }
}
