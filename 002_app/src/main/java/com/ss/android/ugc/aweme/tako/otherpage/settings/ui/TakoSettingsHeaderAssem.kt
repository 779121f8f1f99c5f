/*
 * Builds the header slot of the settings page from layout fsj. It hides the status-bar hint and
 * gives the nav bar its themed background and back actions. The title shows
 * TakoInfoHolder.botName, and the avatar is styled one of two ways depending on the layout mode.
 * All setup happens once in onViewCreated.
 */
package com.ss.android.ugc.aweme.tako.otherpage.settings.ui

import common.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.IconHelper
import common.LayoutModeHelper
import common.NavBackAction
import app.ui.NavIconAction
import app.ui.TakoInfoHolder
import common.setCircle

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.navigation.TuxNavBar

import online.lihon.tiktok.R

class TakoSettingsHeaderAssem : UISlotAssem() {
    override val layoutId = R.layout.fsj
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val navBar = rootView.findViewById<TuxNavBar>(R.id.yj5)
        val statusBarHint = rootView.findViewById<View>(R.id.ps5)
        val tvTitle = rootView.findViewById<TextView>(R.id.yj4)
        val ivAvatar = rootView.findViewById<ImageView>(R.id.yj2)


        //配置 statusBarHint
        statusBarHint.alpha = 0f


        //配置 Header
        //设置标题栏背景
        context?.let { AttrResolver.getDrawable(R.attr.v1, it) }?.run {
            navBar.setNavBackground(this)
        }
        // A tap on the bar itself runs NavBackAction.DEFAULT, separately from the start icon's
        // action below.
        navBar.setOnClickListener(NavBackAction.DEFAULT)

        navBar.hasImmersiveStatusBar = false

        //左上角返回按钮
        navBar.setStartAction(NavIconAction().apply {
            setLeftIcon()
            styleRes = R.raw.icon_arrow_left_ltr
            drawableHorizontalMirrored = true
            action {
                activity?.run {
                    onBackPressed()
                }
            }
        })
        //标题显示智能体名称
        tvTitle.text = TakoInfoHolder.botName

        //设置头像框
        if (LayoutModeHelper.isLiveImmersiveMode()) {
            context?.run {
                ivAvatar?.background = IconHelper.withSize(
                    DimenUtils.getDimenPx(DpConverter.dpToPx(64)),
                    DimenUtils.getDimenPx(DpConverter.dpToPx(64))
                ).build(this)
            }
        } else {
            ivAvatar?.run {
                setCircle(
                    width = DimenUtils.getDimenPx(DpConverter.dpToPx(80)),
                    height = DimenUtils.getDimenPx(DpConverter.dpToPx(80)),
                    bgColorAttr = R.attr.a0b,
                    borderSize = 0.825F
                )
            }
        }
    }
}
