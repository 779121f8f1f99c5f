/*
 * Drives the avatar chooser's sticky footer from view-model state: once the view exists, it finds
 * the footer's icon, spinner and text, then for each footerState it shows either the spinner or
 * the icon and text, and dims the icon and text when the state marks the footer disabled.
 */
package com.ss.android.ugc.profile.business.ur.aigc

import app.ui.AssemVMFactory
import common.DefaultVMOwner
import common.SelfVMScope
import common.ViewUtils
import common.selectSubscribe

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner

import online.lihon.tiktok.R

class ProfileAigcChooseAvatarStickyFooterAssem : UIContentAssem() {

    /**
     * The view model is bound to this assem's own scope and keyed by the view model's class name.
     */
    val vm: ProfileAigcAvatarViewModel by run {
        val viewModelClass = ProfileAigcAvatarViewModel::class
        AssemVMFactory.createLazy(this, AssemVMFactory.resolveViewModelClass(this, viewModelClass), SelfVMScope,
            DefaultVMOwner, { viewModelClass.java.name }, { it }, null, true)
    }
    /**
     * All four are set in onViewCreated, and because they are lateinit, reading one before then
     * throws.
     */
    lateinit var footerView: View
    lateinit var iconView: TuxIconView
    lateinit var spinnerView: TuxSpinner
    lateinit var textView: TuxTextView

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        footerView = containerView.findViewById(R.id.bny)
        // The three children are looked up inside the footer rather than the whole container.
        iconView = footerView.findViewById(R.id.oa5)
        spinnerView = footerView.findViewById(R.id.wzb)
        textView = footerView.findViewById(R.id.text)

        selectSubscribe(vm, { it.footerState }) {
            // While isLoading is true only the spinner is visible, and otherwise only the icon and
            // text are.
            spinnerView.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            iconView.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
            textView.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
            textView.setText(it.text)
            // isDisable is inverted here, so a disabled footer is drawn at 0.5 alpha.
            updateFooterAlpha(!it.isDisable)
        }
    }

    /**
     * The icon and text always get the same alpha, 1 or 0.5, and the spinner is left unchanged.
     */
    fun updateFooterAlpha(enable: Boolean) {
        if (enable) {
            ViewUtils.setIconAlpha(iconView, 1f)
            ViewUtils.setTextAlpha(textView, 1f)
        } else {
            ViewUtils.setIconAlpha(iconView, 0.5f)
            ViewUtils.setTextAlpha(textView, 0.5f)
        }
    }
}
