/*
 * Shows a generation-in-progress screen for an AIGC task. It reacts to state held in the
 * AigcViewModel store and wires the screen's controls back to this fragment. onCreateView inflates
 * the layout, and onActivityCreated then binds views, registers one subscription per state
 * selector, attaches listeners, positions the bottom container and picks text and animation
 * styling from the ExperimentGate26 flag. The statusView field is assigned first in
 * onActivityCreated, because the click listener and action callback set later in that method read
 * it. showTickToast builds its toast from mView.
 */
package com.ss.android.ugc.gamora.recorder.sticker.aigc

import app.ui.ActionButton2
import app.ui.AigcStateA
import app.ui.AigcStateC
import app.ui.AigcStateD
import app.ui.AigcStateE
import app.ui.AigcStateF
import app.ui.AigcStateG
import app.ui.AigcStateH
import app.ui.AigcStateI
import app.ui.AigcStateJ
import app.ui.AigcStateK
import app.ui.AigcStateL
import app.ui.AigcStateM
import app.ui.AigcStateN
import app.ui.AigcTaskState2
import app.ui.AigcViewModel
import app.ui.BaseFragment2
import app.ui.DebugFlags14
import app.ui.ExperimentGate26
import app.ui.ExposureCounter
import app.ui.FeatureFlags78
import app.ui.LoadingAnimationView
import app.ui.PopupDialog
import app.ui.ToastBuilder4
import app.ui.ViewUtils
import app.ui.ViewUtils2

import adapters.AigcClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import config.DmConfig

import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1

import online.lihon.tiktok.R

class AigcGeneratingFragment : BaseFragment2<AigcTaskState2, AigcViewModel>() {
    /**
     * Status button looked up in onActivityCreated; null until then, or if the layout lacks
     * R.id.gha.
     */
    var statusView: ActionButton2? = null
    var presenter: PopupDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.statusView = findViewById(R.id.gha) as ActionButton2?
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateH.INSTANCE,
            AwS565S0100000_31_I1(this, 289)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateK.INSTANCE,
            AwS548S0100000_14_I1(this, 368)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateL.INSTANCE,
            AwS548S0100000_14_I1(this, 369)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateM.INSTANCE,
            AwS565S0100000_31_I1(this, 290)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateN.INSTANCE,
            AwS548S0100000_14_I1(this, 371)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateC.INSTANCE,
            AwS565S0100000_31_I1(this, 284)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateD.INSTANCE,
            AwS565S0100000_31_I1(this, 285)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateE.INSTANCE,
            AwS548S0100000_14_I1(this, 365)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateF.INSTANCE,
            AwS548S0100000_14_I1(this, 366)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateG.INSTANCE,
            AwS548S0100000_14_I1(this, 367)
        )
        // Unlike the other subscriptions, this one goes through selectSubscribeWithState and
        // passes Lifecycle.State.STARTED alongside the AigcStateA selector.
        super.selectSubscribeWithState(
            super.stateStore(),
            AigcStateA.INSTANCE,
            Lifecycle.State.STARTED,
            AwS565S0100000_31_I1(this, 286)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateI.INSTANCE,
            AwS565S0100000_31_I1(this, 287)
        )
        BaseFragment2.selectSubscribe(
            this,
            super.stateStore(),
            AigcStateJ.INSTANCE,
            AwS565S0100000_31_I1(this, 288)
        )
        val actionButton2 = this.statusView
        if (actionButton2 != null) {
            // Both click listeners share the AigcClickListener class and are told apart by the
            // integers 13 and 14.
            ViewUtils.setClickListener(actionButton2, AigcClickListener(this, 13))
        }
        val iconView = findViewById(R.id.diy) as TuxIconView?
        if (iconView != null) {
            ViewUtils.setIconClickListener(iconView, AigcClickListener(this, 14))
        }
        findViewById(R.id.oc6)?.setLayerType(2, null)
        // Configures the same R.id.oc6 view that the line above adjusted, so the animation is set
        // after that view's layer setting.
        this.setupLoadingAnimation()
        val actionButton22 = this.statusView
        // Reads statusView again rather than reusing actionButton2, with the same null guard.
        actionButton22?.setActionCallback(AwS548S0100000_14_I1(this, 370))
        val bta = findViewById(R.id.bta)
        if (bta != null) {
            val layoutParams = bta.layoutParams
            // Only MarginLayoutParams carry a bottom margin; any other params type yields null
            // here and the margin step is skipped.
            val marginLayoutParams =
                if (layoutParams as? ViewGroup.MarginLayoutParams == null) null else layoutParams as ViewGroup.MarginLayoutParams
            if (marginLayoutParams != null) {
                // Raise the bottom container by the combined bottom offsets.
                marginLayoutParams.bottomMargin =
                    ExposureCounter.current() + DmConfig.INSTANCE.bottomOffset()
            }
            ViewUtils2.updateLayout(bta)
            bta.setLayoutParams(marginLayoutParams)
        }
        // When the gate is on, ja2 gets 20.0f and ja4 and ja3 get fonts 33 and 51. When it is off,
        // only ja2 changes, with 48.0f.
        if (ExperimentGate26.isEnabled()) {
            val ja2: TuxTextView? = findViewById(R.id.ja2) as TuxTextView?
            if (ja2 != null) {
                ja2.LJJJJL(20.0f)
            }
            (findViewById(R.id.ja4) as TuxTextView?)?.setTuxFont(33)
            (findViewById(R.id.ja3) as TuxTextView?)?.setTuxFont(51)
        } else {
            val ja2: TuxTextView? = findViewById(R.id.ja2) as TuxTextView?
            if (ja2 != null) {
                ja2.LJJJJL(48.0f)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The inflated root is cast to ViewGroup, so the R.layout.ob root must be a ViewGroup.
        val view = ViewUtils.inflate(layoutInflater, R.layout.ob, viewGroup, false)
        return view as ViewGroup
    }

    /**
     * The same ExperimentGate26 check as in onActivityCreated picks the hex-large loading
     * animation; otherwise the avatar-generation animation is used.
     */
    fun setupLoadingAnimation() {
        (findViewById(R.id.oc6) as LoadingAnimationView?)?.setAnimation(
            if (ExperimentGate26.isEnabled()) R.raw.tux_lottie_common_creation_ailoading_hex_large
            else R.raw.tux_lottie_common_social_avatargen
        )
        // Speed is set only when FeatureFlags78 is enabled; otherwise the view keeps whatever
        // speed it already has.
        if (FeatureFlags78.isEnabled()) {
            (findViewById(R.id.oc6) as LoadingAnimationView?)?.setSpeed(1.0f)
        }
    }

    fun showTickToast() {
        // The early return happens only when DebugFlags14 is enabled and no view exists.
        if (DebugFlags14.isEnabled() && mView == null) {
            return
        }
        // The toast is anchored to this fragment's root view and shows a tick icon, tinted through
        // a theme attribute, with the message and a 3000L duration.
        val toastBuilder = ToastBuilder4(mView)
        toastBuilder.setMessage(getString(2131839611))
        toastBuilder.setIcon(R.raw.icon_tick)
        toastBuilder.setIconTint(
            R.attr.a00
        )
        toastBuilder.setDuration(3000L)
        toastBuilder.show()
    }
}
