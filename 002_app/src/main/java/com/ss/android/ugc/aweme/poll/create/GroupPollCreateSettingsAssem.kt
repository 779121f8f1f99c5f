/*
 * Connects the multiple-choice switch and the expiration row to the shared view model. The switch
 * writes through SwitchChangeListener and reads back through MultipleChoiceSelector. The
 * expiration label shows the ExpirationSelector value as text.
 */
package com.ss.android.ugc.aweme.poll.create

import app.ui.AssemEventBinder
import app.ui.ExpirationSelector
import app.ui.MultipleChoiceSelector
import app.ui.SwitchChangeListener
import app.ui.SwitchView
import app.ui.ViewUtils
import app.ui.assemViewModel

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class GroupPollCreateSettingsAssem : UISlotAssem() {

    val vm: GroupPollCreateViewModel by assemViewModel<GroupPollCreateViewModel>()

    override fun ur(): Int = R.layout.cmu

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Allow multiple choice
        val multiSwitch = view.findViewById<SwitchView>(R.id.sfj)
        // User toggles go out through SwitchChangeListener.
        ViewUtils.setCheckedChangeListener(multiSwitch, SwitchChangeListener(this))
        // State flows back into the switch, so the shown value follows the view model even when it
        // changes elsewhere.
        AssemEventBinder.subscribe(this, vm, MultipleChoiceSelector, null, { checked: Boolean ->
            multiSwitch.setChecked(checked)
        }, 6)

        // Expiration button
        val expirationButton = view.findViewById<View>(R.id.sf2)
        val expirationDisplay = view.findViewById<TuxTextView>(R.id.sf3)

        // The label is whatever toString gives for the selected expiration value.
        AssemEventBinder.subscribe(this, vm, ExpirationSelector, null, {
            expirationDisplay.text = it.toString()
        }, 6)

        ViewUtils.setOnClickListener({
        }, expirationButton)
    }
}
