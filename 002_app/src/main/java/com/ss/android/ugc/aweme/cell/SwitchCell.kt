/*
 * Settings row with a switch accessory that can play a one-shot animation. Each bind syncs the
 * checked state and, when the data asks, builds a SwitchAnimator and starts it; onDestroy tears
 * that animator down.
 */
package com.ss.android.ugc.aweme.cell

import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import app.ui.AutoRotationState
import app.ui.SwitchAnimator

import android.content.Context
import android.view.ViewGroup

import kotlin.jvm.internal.AwS533S0100000_30_I1

class SwitchCell : TuxCell<AutoRotationState, ToggleAccessory>() {
    var switchAnimator: SwitchAnimator? = null

    override fun onDestroy() {
        super.onDestroy()

        switchAnimator?.run {
            view = null
            // Clearing the target before cancelling leaves the animator set holding no view once
            // the cell is destroyed.
            animatorSet?.setTarget(null)
            animatorSet?.cancel()
            animatorSet = null
        }
    }

    override fun createAccessory(context: Context): ToggleAccessory {
        var b: ToggleAccessory = SwitchAccessory(context)
        return b.run {
            setText((item as AutoRotationState?)?.isRefine)
            setListener(AwS533S0100000_30_I1(this@SwitchCell, 1094))
            this
        }
    }

    override fun onBindItemView(data: AutoRotationState) {
        super.onBindItemView(data)
        accessory?.setChecked(data.checked)

        // Run the switch animation once, then clear the flag
        if (data.needsAnimation) {
            // The animation targets the first child when the row is a non-empty ViewGroup,
            // otherwise the row view itself.
            val itemView = itemView
            if (itemView is ViewGroup && itemView.childCount > 0) {
                switchAnimator = SwitchAnimator(itemView.getChildAt(0))
                switchAnimator?.run {
                    // A null animator set yields null here, so it falls to else, where the safe
                    // call does nothing.
                    when (animatorSet?.isStarted) {
                        true -> {

                        }
                        else -> animatorSet?.start()
                    }
                }
            } else {
                switchAnimator = SwitchAnimator(itemView)
                switchAnimator?.run {
                    when (animatorSet?.isStarted) {
                        true -> {

                        }
                        else -> animatorSet?.start()
                    }
                }
            }
            data.needsAnimation = false
        }
    }
}
