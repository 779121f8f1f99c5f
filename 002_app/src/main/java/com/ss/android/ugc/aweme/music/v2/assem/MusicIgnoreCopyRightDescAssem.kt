/*
 * Shows title and subtitle text on the music detail page from the detail view model's description
 * state, and hides the block when there is no subtitle. The contentText and fitted fields remember
 * which subtitle was last sized. This means font fitting runs once per distinct subtitle rather
 * than on every emission.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import app.ui.AssemVMFactory
import common.DefaultVMScope
import common.DescDetailConfig
import common.DescStateSelector
import common.VMStoreOwners
import online.lihon.tiktok.R

class MusicIgnoreCopyRightDescAssem : DynamicAssem() {
    override val layoutRes: Int get() = R.layout.dvt

    // Detail view model shared through the assem owner, keyed by its class name.
    private val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreOwners.DEFAULT,
            { viewModelClass.java.name },
            DescDetailConfig,
            null,
            true,
        )
    }

    var titleView: TuxTextView? = null
    var descView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var contentText: String? = null
    var fitted = false

    override fun onViewCreated(rootView: View) {
        initViews()
        musicDetailVM.asyncSubscribe(DescStateSelector) { state ->
            if (state.subtitle == null) {
                titleView?.visibility = View.GONE
                titleView?.setOnClickListener(null)
                descView?.visibility = View.GONE
                descView?.setOnClickListener(null)
                iconView?.visibility = View.GONE
                iconView?.setOnClickListener(null)
                return@asyncSubscribe
            }
            titleView?.visibility = View.VISIBLE
            titleView?.text = state.title
            titleView?.setOnClickListener { state.close() }
            descView?.visibility = View.VISIBLE
            descView?.text = state.subtitle
            descView?.setOnClickListener { state.close() }
            iconView?.visibility = View.VISIBLE
            iconView?.setOnClickListener { state.close() }
            // For example, subtitle A is fitted once, and a repeat emission with A skips fitting.
            // A switch to B resets the flag and fits again. The text is set above before this, so
            // the measurement sees the new text.
            if (contentText != state.subtitle) {
                fitted = false
                contentText = state.subtitle
            }
            if (!fitted) {
                descView?.let { fitToThreeLines(it) }
                fitted = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Steps down the font size until the text takes fewer than three lines.
    fun fitToThreeLines(descView: TuxTextView) {
        // Uses the view's current measured width as an exact spec, so the line count reflects the
        // width it is laid out at.
        val width = View.MeasureSpec.makeMeasureSpec(descView.getMeasuredWidth(), 1073741824)
        // Tries size 20 first, then 17. If the text still needs three or more lines at 17, the
        // loop ends with 17 set and no layout request.
        for (maxLine in listOf(20, 17)) {
            descView.setFontSize(maxLine)
            descView.measure(width, 0)
            if (descView.getLineCount() < 3) {
                descView.requestLayout()
                break
            }
        }
    }

    companion object
}
