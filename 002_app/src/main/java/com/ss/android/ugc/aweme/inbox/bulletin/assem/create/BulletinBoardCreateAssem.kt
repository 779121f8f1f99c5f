/*
 * Builds the bulletin board creation screen. It subscribes the edit view model to
 * BoardEditStateProperty. It adds a switch to the title bar that writes its checked value into
 * editViewModel.publishable. It gives the title bar's inner view a rounded background and padding.
 * The title bar and content view are found lazily from containerView, so they can only be used
 * from onViewCreated onward, once the container exists.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.create

import android.view.View
import androidx.core.view.doOnAttach
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel
import app.ui.AccessoryHolder
import common.AttachTracker
import common.BoardContentView
import common.BoardEditStateProperty
import common.ClickHelper
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import common.ResourceHelper
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import common.ViewUtils
import common.assemViewModel
import online.lihon.tiktok.R

class BulletinBoardCreateAssem : UIContentAssem() {

    var count = 0
    val editViewModel: BulletinBoardEditViewModel by assemViewModel()
    /**
     * Found on first access and kept after that; the !! throws if this is read while containerView
     * is still null.
     */
    private val titleBar by lazy { containerView!!.findViewById<AccessoryHolder>(R.id.dtj) } // 标题栏
    private val contentView by lazy { containerView!!.findViewById<BoardContentView>(R.id.bbo) }
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        editViewModel.asyncSubscribe(BoardEditStateProperty, this, onFail = { }, onSuccess = { })
        ClickHelper.setOnClickListener({ }, contentView)
        contentView.doOnAttach {
            AttachTracker.instance.onAttached()
        }
        titleBar.setTitle(ResourceHelper.getString(2131828361))
        val accessory: ToggleAccessory = SwitchAccessory(titleBar.context)
        // The switch starts checked and publishable is set to true right away, so the view model
        // matches the switch before any toggle; after that, the listener keeps the two in step.
        accessory.setChecked(true)
        //默认开启
        editViewModel.publishable = true
        accessory.setOnCheckedChangeListener {
            editViewModel.publishable = it
        }
        titleBar.setAccessory(accessory)
        (titleBar.findViewById<View>(R.id.dtl)) //修改标题栏背景
            ?.let {
                // Runs only when the title bar has a child with this id; otherwise the safe call
                // skips the restyling. The radius is 8 dp converted to pixels.
                it.background = GradientDrawableBuilder().apply {
                    attrColor = R.attr.a06
                    cornerRadius = DpConverter.dpToPx(8)
                }.build(it.context)
                ViewUtils.applyPadding(it, 8, 8, 8, 8)
            }
    }
}
