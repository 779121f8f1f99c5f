/*
 * Renders one topic row with a title, a level seek bar, a level label and a learn-more icon,
 * sharing ManageTopicsContentVM with the screen. onItemViewCreated finds the views once, attaches
 * the seek bar listener and sends LearnMoreEvent when the icon is clicked. onBindItemView then
 * fills those views from each SeekBarItem.
 */
package com.ss.android.ugc.aweme.ogc.news.managetopics.cell

import com.bytedance.assem.arch.viewModel.vm
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import common.LearnMoreEvent
import common.ProgressHolder
import app.ui.SeekBarEventParams
import app.ui.SeekBarItem
import common.SeekBarItemDelegate
import common.TopicSeekBar
import common.ViewBinder
import common.ViewUtils
import common.ViewVisibility
import online.lihon.tiktok.R

class SeekBarCell : PowerCell<SeekBarItem>() {

    /**
     * Resolves the screen's view model, so LearnMoreEvent reaches the same state the list is built
     * from.
     */
    val viewModel by vm(ManageTopicsContentVM::class)

    var seekBar: TopicSeekBar? = null
    var titleText: TuxTextView? = null
    var levelText: TuxTextView? = null
    var iconView: TuxIconView? = null
    var strengthValue: Int? = null

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        seekBar = itemView.findViewById(R.id.vn_)
        titleText = itemView.findViewById(R.id.tv_title)
        levelText = itemView.findViewById(R.id.tv_level)
        iconView = itemView.findViewById(R.id.m9v)
        // The listener gets this cell, so seek bar changes can be tied to the bound item.
        seekBar?.setSeekBarChangeListener(SeekBarEventParams(this))
        iconView?.let {
            ViewUtils.setOnSafeClickListener(it) {
                viewModel.handleAction(LearnMoreEvent())
            }
        }
        ViewBinder.bind(itemView, SeekBarItemDelegate(this))
    }

    override fun onBindItemView(item: SeekBarItem) {
        titleText?.text = item.title
        seekBar?.setProgress(item.progress, {}, false)
        seekBar?.isEnabled = item.enable
        // The icon is hidden for items without a description, which toTopicItems produces for
        // every row once any topic lacks one.
        if (item.description == null) {
            iconView?.let { ViewVisibility.setVisible(it, false) }
        }
        // The level label changes only when the progress maps to a ProgressHolder level.
        ProgressHolder.of(item.progress)?.also { level ->
            levelText?.text = itemView.context.getString(level.displayRes)
        }
    }

    override fun getLayoutId(): Int = R.layout.dyp
}
