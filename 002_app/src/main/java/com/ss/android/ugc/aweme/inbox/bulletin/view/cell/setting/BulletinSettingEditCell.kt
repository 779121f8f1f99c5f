/*
 * Renders a single text row for an EventItem2 with a themed, rounded background whose corner radii
 * come from the item's spacing. The text colour depends on whether the item carries a positive
 * startTime, and the profile view model is resolved lazily, keyed by this cell.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting

import app.ui.AssemViewModelFactory
import app.ui.ClickHandler5
import app.ui.EventItem2
import app.ui.GradientDrawableBuilder
import app.ui.ViewModelHostProvider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.toPx
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

class BulletinSettingEditCell : PowerCell<EventItem2>() {

    val viewModel: BulletinProfileViewModel by run {
        val keyProducer = { this }
        val viewModelClass = BulletinProfileViewModel::class
        val argumentsAcceptor = { }
        ViewModelLazy2(
            viewModelClass, keyProducer, AssemViewModelFactory(), ViewModelOwnerProvider.ownerOf(this),
            ViewModelHostProvider.hostOf(this), argumentsAcceptor, null, null, null,
        )
    }
    private var textView: TuxTextView? = null
    private var spacing: ClickHandler5? = null
    private var enabled: Boolean = false

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.a8u, parent, false)
        textView = view.findViewById(R.id.yyq)
        return view
    }

    override fun onBindItemView(item: EventItem2) {
        super.onBindItemView(item)

        spacing = item.spacing
        // Each corner radius is converted with toPx and stays null when spacing or that corner is
        // missing.
        itemView.background = GradientDrawableBuilder().apply {
            backgroundColorAttr = R.attr.a08
            topLeftRadius = spacing?.cornerTopLeft?.toPx()
            topRightRadius = spacing?.cornerTopRight?.toPx()
            bottomLeftRadius = spacing?.cornerBottomLeft?.toPx()
            bottomRightRadius = spacing?.cornerBottomRight?.toPx()
        }.build(itemView.context)
        // Falls back to an empty string when context is null.
        textView?.text = context?.getString(R.string.nvl) ?: ""
        itemView?.let {
            ViewUtils.bindClickListener({ }, it)
        }
        val startTime = item.startTime
        // For example, a null or 0 startTime gives false and R.attr.a2i, while a startTime of 1
        // gives true and R.attr.a2a.
        enabled = startTime != null && startTime > 0
        textView?.setTextColorRes(if (enabled) R.attr.a2a else R.attr.a2i)
    }
}
