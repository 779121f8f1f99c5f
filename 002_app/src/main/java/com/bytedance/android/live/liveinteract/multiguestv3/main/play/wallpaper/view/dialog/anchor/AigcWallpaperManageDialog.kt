/*
 * Shows a bottom dialog that lists wallpaper entries in a recycler view. A PropsPanelView handles
 * the loading, error and offline states. initData asks anchorViewModel to load data, and
 * observeData subscribes to its wallpaperData for the lifetime of this dialog. onHiddenChanged
 * first passes through a hook interceptor that can cancel the change or replace the flag, and only
 * then records visibility in isDialogVisible.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor

import app.ui.ActionButton3
import app.ui.AgreeCheckBox
import app.ui.AlphaViewWrapper
import app.ui.EncodedText
import app.ui.GiftRecyclerView
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.MultiTypeAdapter
import app.ui.PropsPanelView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.WallpaperContextItemBinder
import app.ui.WallpaperManageErrorClickListener
import app.ui.WallpaperManageItem
import app.ui.WallpaperManageItemBinder
import app.ui.WallpaperManageOfflineClickListener

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AbsAigcBottomDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget.AigcAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import webcast.data.multi_guest_play.WallpaperContext

/**
 * Passes true to AbsAigcBottomDialog, whereas the create dialog passes false.
 */
class AigcWallpaperManageDialog : AbsAigcBottomDialog(true) {

    var alphaView: AlphaViewWrapper? = null
    var adapter: MultiTypeAdapter? = null
    var dataLoader: AgreeCheckBox? = null
    var errorView: PropsPanelView? = null
    var anchorViewModel: AigcWallpaperAnchorViewModel? = null
    var anchorWidget: AigcAnchorWidget? = null
    var pageNumber = 0
    var pageSize = 0
    /**
     * Starts as true. Each time onHiddenChanged gets past the hook, it is set to the opposite of
     * the hidden flag actually applied.
     */
    var isDialogVisible = true

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOS8/KTxiPi4/JDUtOSohZjMlLDh9LCwtJSA0ZiQiKic8OmsNICgwHyQgJT8yOCA+BC49KSIpDSYyJCor"
    }

    override fun getLayoutId() = R.layout.hky

    /**
     * Does nothing while anchorViewModel is still null.
     */
    override fun initData() {
        anchorViewModel?.loadData()
    }

    override fun observeData() {
        // Observes with this dialog as the lifecycle owner, so updates are tied to the dialog's
        // lifecycle.
        anchorViewModel?.wallpaperData?.observe(this) {
        }
        lifecycleScope.launch {
        }
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        // A registered hook may swallow this call or replace its argument
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/bytedance/android/live/liveinteract/multiguestv3/main/play/wallpaper/view/dialog/anchor/AigcWallpaperManageDialog",
            "onHiddenChanged", this, arrayOf<Any?>(isHidden), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpnq5tO+U5XTzG6bOLLV/oB3bWXvmcRn2MDnACuxhDgZoe8/5FcBYaCEL30hMTA3F8AJL49Lcla6DpVmlCIwEZNKxGFKMo87S0NahN",
                    null
                )
            )
        )
        // When the hook intercepts the call, it returns early, and neither the superclass nor
        // isDialogVisible sees the change.
        if (hookResult.intercepted) {
            return
        }
        // A non-null first element in the hook's args replaces the incoming flag. For example,
        // isHidden true with args [false] makes the superclass treat the dialog as shown and sets
        // isDialogVisible to true. A null array or a null element keeps the original value.
        var hidden = isHidden
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                hidden = arg as Boolean
            }
        }
        super.onHiddenChanged(hidden)
        isDialogVisible = !hidden
    }

    override fun bindViews(view: View) {
        // The panel starts in its loading state. Its error and offline clicks go to listeners
        // built with this dialog.
        errorView = view.findViewById(R.id.oof)
        errorView?.let {
            it.setErrorClickListener(WallpaperManageErrorClickListener(this))
            it.setOfflineClickListener(WallpaperManageOfflineClickListener(this))
            it.showLoading()
        }
        alphaView = view.findViewById(R.id.auu)
        val recyclerView = view.findViewById<GiftRecyclerView>(R.id.uxu)
        recyclerView.layoutManager = SSLinearLayoutManager(recyclerView.context)
        recyclerView.applyDefaultConfig()
        // Rows are routed by their class: WallpaperManageItem and WallpaperContext each have their
        // own binder, and the context binder also receives this dialog and its data channel.
        adapter = MultiTypeAdapter().apply {
            register(WallpaperManageItem::class.java, WallpaperManageItemBinder())
            register(WallpaperContext::class.java, WallpaperContextItemBinder(this@AigcWallpaperManageDialog, dataChannel))
        }
        recyclerView.adapter = adapter

        view.findViewById<View>(R.id.g59)
        val manualApplyBtn = view.findViewById<ActionButton3>(R.id.auj)
        ViewUtils.setButtonClickListener(manualApplyBtn) {
        }
        view.findViewById<View>(R.id.aut)?.let {
            // Clicks on this view are throttled with an interval of 500.
            ViewUtils4.setThrottledClickListener(500L, it) {
            }
        }
        ViewUtils.setIconClickListener(view.findViewById<LiveIconView>(R.id.aus)) {
        }
        ViewUtils.setIconClickListener(view.findViewById<LiveIconView>(R.id.auk)) {
        }
        ViewUtils.setIconClickListener(view.findViewById<LiveIconView>(R.id.auv)) {
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This is set after super.onViewCreated, so it takes precedence over any value set during
        // the base setup.
        isCancelable = true
    }
}
