package com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui

import app.ui.CachedRemoteBoolFlag
import app.ui.ConnectivityChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils6
import app.ui.TextResourceProvider
import common.ViewUtils

import Y.ACListenerS160S0100000_33_I1
import Y.AObserverS221S0100000_33_I1

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import kotlin.jvm.internal.AFwS207S0000000_33_I1

class TakoSingleRoundButtonAssem : BaseTakoFloatingButtonAssem() {

    @JvmField var iconView: TuxIconView? = null
    @JvmField var textView: TuxTextView? = null
    @JvmField val width = DimenUtils.toPx(DpConverter.toDp(46))
    @JvmField val height = DimenUtils.toPx(DpConverter.toDp(8))
    @JvmField val bottomOffset = DimenUtils.toPx(DpConverter.toDp(8))
    @JvmField val elevation = DpConverter.toDp(1)

    override fun getWidth(): Int = width
    override fun getHeight(): Int = height
    override fun bottomOffset(): Int = bottomOffset

    override fun inflateView(stub: ViewStub?): View? {
        FragmentUtils6.post(stub, AFwS207S0000000_33_I1.`get$arr$`(181))
        return stub?.run {
            layoutResource = online.lihon.tiktok.R.layout.f5e
            ViewUtils.inflate(this)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        searchStartViewModel?.getStateLiveData()?.observe(this, AObserverS221S0100000_33_I1(this, 13), true)
        buttonViewModel().setButtonLayout(width, layoutHeight(), 0, 0)
    }

    override fun setupOutline() {
        debugMatchByView?.clipToOutline = true
        if (CachedRemoteBoolFlag.isEnabled()) {
            debugMatchByView?.elevation = elevation
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        iconView = view.findViewById(online.lihon.tiktok.R.id.yd6)
        textView = view.findViewById(online.lihon.tiktok.R.id.yjl)
        view.findViewById<LinearLayout>(online.lihon.tiktok.R.id.yd7)?.apply {
            ViewUtils.setOnClickListener(this, ACListenerS160S0100000_33_I1(this@TakoSingleRoundButtonAssem, 48));
        }
        iconView?.setIconRes(iconRes())
        TextResourceProvider.getTextRes()?.let {
            textView?.text = context?.getString(it)
        }
        val size = DimenUtils.toPx(DpConverter.toDp(20))
        when {
            ConnectivityChecker.check(context) -> {
                iconView?.setIconWidth(size)
                iconView?.setIconHeight(size)
            }
            else -> {
                iconView?.setIconWidth(size)
                iconView?.setIconHeight(size)
            }
        }
    }
    override fun updateBackground() {
        when {
            ConnectivityChecker.check(context) -> debugMatchByView?.setBackgroundResource(online.lihon.tiktok.R.drawable.d7c)
            else -> debugMatchByView?.setBackgroundResource(online.lihon.tiktok.R.drawable.d7d)
        }
    }
}
