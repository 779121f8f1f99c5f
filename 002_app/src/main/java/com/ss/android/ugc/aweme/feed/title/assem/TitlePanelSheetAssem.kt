/*
 * Mounts a bottom sheet inside a CoordinatorLayout and exposes it to its root scope as a
 * TitlePanelService ability. onViewCreated takes the sheet behavior from the decor view's layout
 * params and limits it to expanded and hidden. It also rounds the top corners, sizes the decor
 * view from the root view model's size spec, and installs layout listeners around the scroll
 * content. Show and dismiss move visibilityState through WILL_SHOW/SHOW and WILL_HIDE/HIDE.
 * onDismiss notifies listeners, reports the close event and restores the status bar colour.
 * NavCallbacks added before the panel layout is found are buffered in pendingCallbacks and moved
 * across once it exists.
 */
package com.ss.android.ugc.aweme.feed.title.assem

import app.AbilityBinder
import app.AbilityHost
import app.AssemScopes
import app.ui.AssemVMFactory
import app.ui.BehaviorLayoutParams
import app.BeginHideCallback
import app.CloseClickListener
import app.ui.DimenUtils
import app.DismissReason
import app.ui.DpConverter
import app.FragmentUtils
import app.ui.GradientDrawableBuilder
import app.ui.HeightCompatView
import app.ui.ImmersionBarHelper
import app.InsetsListener
import app.MobUtils
import app.ui.NavCallback
import app.OptSheetCallback
import app.ui.ParamBuilder
import app.RoundOutlineProvider
import app.SafeEventBuilder
import app.ui.ScopeChecker
import app.SheetCallback
import app.ui.SheetHeightLayoutListener
import app.SheetState
import app.SheetVMKey
import app.ui.SheetWillShowLayoutListener
import app.ShowClickListener
import app.ShowLayoutListener
import app.ui.ShowListener
import app.ui.SizeMode
import app.TitlePanelLayout
import app.ui.TitlePanelService
import app.ui.TuxIconParams
import app.UiUtils
import app.VMArgsProvider
import app.VMScopes
import app.ui.ViewAlphaUtils
import app.ViewUtils
import adapters.SizeModeLayoutListener
import adapters.RootVMLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.TitlePanelBottomSheetBehavior
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import com.ss.android.ugc.aweme.feed.title.vm.TitlePanelRootVM
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

/**
 * 挂载整个完整的SHEET，主要用UIContentAssem实现
 */
class TitlePanelSheetAssem : UIContentAssem(), TitlePanelService, AbilityBinder, ScopeChecker {

    /**
     * Its cardModel.commonParam supplies the current item, entry method and entry source, which
     * decide the ad layout and fill the close report.
     */
    val rootVM: TitlePanelRootVM by AssemVMFactory.create(
        this,
        AssemVMFactory.vmOwner(this, TitlePanelRootVM::class),
        VMArgsProvider,
        VMScopes.DEFAULT,
        RootVMLambda(TitlePanelRootVM::class, 87),
        SheetVMKey,
        null,
        true
    )

    /**
     * Assigned only in onViewCreated after the behavior cast succeeds. While it is null,
     * showSheet, dismissWithReason and addSheetCallback change no sheet state and only update this
     * assem's own fields.
     */
    var sheetBehavior: TitlePanelBottomSheetBehavior? = null
    var panelLayout: TitlePanelLayout? = null

    /**
     * Holds callbacks passed to addCallback while panelLayout is still null. onViewCreated drains
     * it into the panel and sets it back to null.
     */
    var pendingCallbacks: MutableList<NavCallback>? = null
    /**
     * Starts at HIDE. isShowing treats SHOW and WILL_SHOW as showing, and dismissWithReason
     * ignores WILL_HIDE and HIDE.
     */
    var visibilityState: SheetState = SheetState.HIDE

    /**
     * Because this is a set, adding the same listener twice has no effect. Members are notified by
     * showSheet and onDismiss.
     */
    val listeners: MutableSet<ShowListener> = mutableSetOf()

    /**
     * Holds the reason for the current or most recent dismissal. showIfHidden resets it to NONE,
     * and onStop reads NONE as "not dismissed".
     */
    var dismissReason = DismissReason.NONE

    companion object {
        /**
         * Sets the scroll container's height to the panel height minus footerMargin, and minus the
         * bottom view's height when hasBottomView is true, clamped at 0. Example: panel 1000,
         * margin 40, bottom view 120 gives 840. A margin and footer larger than the panel give 0.
         * Layout is requested only when the height really changes and the container isn't GONE, so
         * repeated calls with an unchanged height cost no extra layout pass.
         */
        fun updateLayoutHeight(
            panelRootLayout: TitlePanelLayout,
            clScrollContentRoot: FrameLayout?,
            hasBottomView: Boolean,
            bottomView: View?,
            footerMargin: Int
        ) {
            if (clScrollContentRoot == null) {
                return
            }
            val footerHeight = if (hasBottomView) {
                bottomView?.height ?: 0
            } else {
                0
            }
            val newHeight = panelRootLayout.height - footerMargin - footerHeight
            val layoutParams = clScrollContentRoot.layoutParams
            if (layoutParams.height != if (newHeight >= 0) newHeight else 0) {
                layoutParams.height = if (newHeight >= 0) newHeight else 0
                if (clScrollContentRoot.visibility != View.GONE) {
                    clScrollContentRoot.requestLayout()
                }
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Set before any lookup, so isShowing already reports true even if one of the early
        // returns below fires.
        visibilityState = SheetState.WILL_SHOW
        // Everything after this depends on this view. Without it, sheetBehavior and panelLayout
        // stay null.
        val decorView = rootView.findViewById<HeightCompatView>(R.id.z_4) ?: return
        // The insets listener is attached only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            decorView.setOnApplyWindowInsetsListener(InsetsListener)
        }
        // 从CoordinatorLayout的LayoutParams中取出behavior
        val behavior = (decorView.layoutParams as? BehaviorLayoutParams)?.behavior as? TitlePanelBottomSheetBehavior
            ?: return
        // Stored before configuration so that addSheetCallback and dismissWithReason can reach the
        // behavior.
        sheetBehavior = behavior
        behavior.apply {
            // 禁止折叠态
            peekHeight = 0
            isGestureInsetBottomIgnored = true
            // 跳过折叠态
            isSkipCollapsed = true
            // 适配内容高度
            isFitToContents = true
            // 允许隐藏
            isHideable = true
            // Both callbacks receive this assem, which lets the behavior call back into it while
            // hiding and on state changes.
            beginHideCallback = BeginHideCallback(this@TitlePanelSheetAssem)
            optBottomSheetCallback = OptSheetCallback(this@TitlePanelSheetAssem)
        }
        // 圆角化背景
        val radius = DpConverter.dpToFloat(26) // 顶部圆角大小（px），可根据需求调整
        val commentRadius = DpConverter.dpToFloat(26) // 顶部圆角大小（px），可根据需求调整
        decorView.apply {
            clipToOutline = true
            // Each corner takes an x/y radius pair. The RTL branch only swaps which pair uses
            // commentRadius, and both are 26dp, so either branch gives the same shape.
            outlineProvider = RoundOutlineProvider(
                if (UiUtils.isRtl(context)) {
                    floatArrayOf(
                        commentRadius, commentRadius,
                        radius, radius, // 顶部圆角（TL, TR）
                        0f, 0f, 0f, 0f  // 底部直角（BL, BR）
                    )
                } else {
                    floatArrayOf(
                        radius, radius,
                        commentRadius, commentRadius, // 顶部圆角（TL, TR）
                        0f, 0f, 0f, 0f  // 底部直角（BL, BR）
                    )
                }
            )

            invalidate()
        }
        // 当前item元数据
        val commonParam = rootVM.cardModel?.commonParam
        val currentAweme = commonParam?.aweme
        // True only for a "click_more" entry on a text-more V2 ad. It hides the close icon and
        // adds the extra listener on the bottom stub.
        val absentShowIcon = commonParam != null && commonParam.enterMethod == "click_more" &&
            currentAweme != null && currentAweme.isTextMoreAdV2()
        val bottomViewStub = rootView.findViewById<View>(R.id.z_5)
        val clScrollContentRoot = rootView.findViewById<FrameLayout>(R.id.z_0)
        val panelRootLayout = rootView.findViewById<View>(R.id.z9q)
        panelLayout = contentView().findViewById(R.id.z9y)
        // If the panel layout is missing, nothing below runs, and pendingCallbacks is neither
        // drained nor cleared.
        val endExactPanel = panelLayout ?: return
        // 根据尺寸模式设置面板高度
        val sizeSpec = rootVM.sizeSpec
        // EXACTLY_RATIO starts at height 0, EXACTLY_VALUE uses sizeSpec.size pixels, and
        // WRAP_CONTENT lets the content decide. The SizeModeLayoutListener added below receives
        // the same spec and decor view.
        when (sizeSpec.mode) {
            SizeMode.EXACTLY_RATIO -> {
                decorView.layoutParams.height = 0
            }

            SizeMode.EXACTLY_VALUE -> {
                decorView.layoutParams.height = sizeSpec.size
            }

            SizeMode.WRAP_CONTENT -> {
                decorView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        rootView.addOnLayoutChangeListener(SizeModeLayoutListener(this, sizeSpec, decorView, 0))
        decorView.addOnLayoutChangeListener(
            SheetWillShowLayoutListener(
                this,
                endExactPanel,
                clScrollContentRoot,
                absentShowIcon,
                bottomViewStub
            )
        )
        // The bottom stub gets its own layout listener only when absentShowIcon holds and the stub
        // exists.
        if (absentShowIcon && bottomViewStub != null) {
            bottomViewStub.addOnLayoutChangeListener(
                ShowLayoutListener(
                    endExactPanel,
                    clScrollContentRoot,
                    absentShowIcon,
                    bottomViewStub
                )
            )
        }

        // 添加回调
        pendingCallbacks?.forEach {
            // The contains check keeps a callback from being registered twice, which matches what
            // addCallback does after setup.
            if (!endExactPanel.callbacks.contains(it)) {
                endExactPanel.callbacks.add(it)
            }
        }
        // Cleared so that later addCallback calls go straight to panelLayout.
        pendingCallbacks = null
        panelRootLayout.addOnLayoutChangeListener(
            SheetHeightLayoutListener(
                this,
                endExactPanel,
                panelRootLayout,
                clScrollContentRoot,
                absentShowIcon,
                bottomViewStub
            )
        )

        // 设置ClickListener
        val bottomView = rootView.findViewById<View>(R.id.z9r)
        bottomView?.let { ViewUtils.bindClickListener(ShowClickListener(this), it) }
        val closeIcon = rootView.findViewById<TuxIconView>(R.id.z9p)
        closeIcon?.let {
            // 隐藏
            ViewUtils.setVisibility(
                it,
                if (absentShowIcon) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
            // 宽高
            val lp = it.layoutParams
            // The touch target is a 44dp square. The 8dp padding on each side leaves 44 − 2×8 =
            // 28dp, the size of the circular background, and the 20dp icon sits on top of it.
            lp.width = DimenUtils.roundToPx(DpConverter.dpToFloat(44))
            lp.height = DimenUtils.roundToPx(DpConverter.dpToFloat(44))
            // 背景圆形
            val bg = GradientDrawableBuilder().apply {
                solidColor = R.attr.a0q
                cornerRadius = DpConverter.dpToFloat(26)
                width = DimenUtils.roundToPx(DpConverter.dpToFloat(28))
                height = DimenUtils.roundToPx(DpConverter.dpToFloat(28))
            }

            val icon = TuxIconParams().apply {
                iconRes = R.raw.icon_x_mark_small
                width = DimenUtils.roundToPx(DpConverter.dpToFloat(20))
                height = DimenUtils.roundToPx(DpConverter.dpToFloat(20))
                color = R.attr.a2c
            }
            // Merges the icon drawable with the round background drawable into the single image
            // shown by the close button.
            it.setImageDrawable(UiUtils.mergeDrawables(icon.build(it.context), bg.build(it.context)))
            val padding = DimenUtils.roundToPx(DpConverter.dpToFloat(8))
            it.setPadding(padding, padding, padding, padding)
            UiUtils.setMargins(
                it,
                null,
                DimenUtils.roundToPx(DpConverter.dpToFloat(0)),
                DimenUtils.roundToPx(DpConverter.dpToFloat(4)),
                null,
                false,
                25
            )
            ViewAlphaUtils.setAlphaDuration(it, DpConverter.dpToFloat(200))
            ViewUtils.bindClickListener(CloseClickListener(this), it)
        }
    }

    override fun addListener(listener: ShowListener) {
        listeners.add(listener)
    }

    /**
     * Because WILL_SHOW counts as showing, showIfHidden returns false right after onViewCreated.
     */
    override fun isShowing(): Boolean {
        return visibilityState == SheetState.SHOW || visibilityState == SheetState.WILL_SHOW
    }

    /**
     * Returns true only when it actually opens the sheet. It clears dismissReason so the next
     * dismissal can record its own reason.
     */
    override fun showIfHidden(): Boolean {
        if (isShowing()) {
            return false
        }
        showSheet()
        dismissReason = DismissReason.NONE
        return true
    }

    /**
     * Returns false when the sheet is already hiding or hidden, so repeated calls act only once.
     */
    override fun dismissWithReason(reason: DismissReason): Boolean {
        if (visibilityState == SheetState.WILL_HIDE || visibilityState == SheetState.HIDE) {
            return false
        }
        visibilityState = SheetState.WILL_HIDE
        // The stored reason is replaced only when none is stored yet or when the new reason is
        // NONE.
        if (dismissReason == DismissReason.NONE || reason == DismissReason.NONE) {
            dismissReason = reason
        }
        // If the behavior is already hidden, setting the same state again would produce no state
        // change, so onDismiss is called directly. Otherwise setting STATE_HIDDEN starts the hide.
        if (sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            onDismiss()
        } else {
            sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        return true
    }

    /**
     * Buffers the callback until onViewCreated finds the panel. After that, a callback already
     * present is ignored.
     */
    override fun addCallback(callback: NavCallback) {
        if (panelLayout == null) {
            if (pendingCallbacks != null) {
                pendingCallbacks?.add(callback)
            } else {
                pendingCallbacks = mutableListOf(callback)
            }
        } else {
            if (panelLayout!!.callbacks.contains(callback)) {
                return
            }
            panelLayout!!.callbacks.add(callback)
        }
    }

    override fun resetScroll() {
        panelLayout?.scrollTo(0, 0)
    }

    override fun addSheetCallback(callback: SheetCallback) {
        sheetBehavior?.addBottomSheetCallback(callback)
    }

    /**
     * Stops any fling in the list and jumps it to position 0. If there is no adapter or it has no
     * items, the method returns before the panel is scrolled.
     */
    override fun scrollToTop() {
        val endScrollContainer =
            contentView().findViewById<RecyclerView>(R.id.u28)
        endScrollContainer?.let {
            val currentAdapter = it.adapter
            if (currentAdapter == null || currentAdapter.itemCount == 0) {
                return
            }
            it.stopScroll()
            val currentLayoutManager = it.layoutManager
            currentLayoutManager?.scrollToPosition(0)
        }
        val panelRoot = contentView().rootView.findViewById<View>(R.id.z_5)
        val panelRootHeight = panelRoot.height
        // The panel scrolls so that the R.id.z_5 view's height minus an 85dp header is scrolled
        // past. Example: a height of 600px at density 3 gives a header of 255px, so y = 345.
        val panelHeaderHeight = DimenUtils.roundToPx(DpConverter.dpToFloat(85))
        panelLayout?.stopNestedScroll()
        panelLayout?.scrollTo(0, panelRootHeight - panelHeaderHeight)
    }

    fun showSheet() {
        // The state is set before the expand call and before listeners run, so isShowing is
        // already true inside onShow.
        visibilityState = SheetState.SHOW
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        listeners.forEach {
            it.onShow()
        }
        // 更新状态栏颜色
        val hostFragment = FragmentUtils.findFragment(this)
        hostFragment?.let {
            val bar = ImmersionBarHelper.of(it)
            bar.statusBarAttr(R.attr.a1z)
            bar.init()
        }
    }

    /**
     * Sends title_panel_close with the entry source, the given reason as enter_method, and the
     * item's id, type and author. It falls back to "" or -1 when the card model or item is
     * missing.
     */
    fun reportClose(reason: String?) {
        // 关闭埋点
        val enterFrom = rootVM.cardModel?.commonParam?.enterFrom ?: ""
        val enterMethod = reason ?: ""
        val nextAweme = rootVM.cardModel?.commonParam?.aweme
        val paramBuilder = ParamBuilder()
        paramBuilder.appendParam("enter_from", enterFrom)
        paramBuilder.appendParam("enter_method", enterMethod)
        paramBuilder.appendParam("group_id", nextAweme?.aid ?: "")
        paramBuilder.appendInt(nextAweme?.awemeType ?: -1, "aweme_type")
        paramBuilder.appendParam("author_id", nextAweme?.getAuthorUid() ?: "")
        MobUtils.onEventV3("title_panel_close", paramBuilder.params)
        // 原生广告埋点
        val aweme = rootVM.cardModel?.commonParam?.aweme
        val isClick = reason == "click_exit"
        aweme?.let {
            if (aweme.isTextMoreAd()) {
                val adEvent = SafeEventBuilder.create("draw_ad", "close", aweme.awemeRawAd)
                adEvent.extra("text_more_panel", "refer")
                // The interaction type is close_button only for "click_exit". Every other reason,
                // including null, is reported as pull_down.
                adEvent.param(if (isClick) "close_button" else "pull_down", "interaction_type")
                adEvent.send()
            }
        }
    }

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(TitlePanelRootScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(TitlePanelRootScope::class.java)
        return scopes
    }

    /**
     * Registers this assem as the TitlePanelService provider in TitlePanelRootScope. This is the
     * ability that TitlePanelVideoShrinkAssem.sheetAbility looks up.
     */
    override fun bindToScope(baseScope: AbilityHost) {
        AssemScopes.requireScope(baseScope, arrayOf<Class<*>>(TitlePanelRootScope::class.java))
            .bindAbility(this, TitlePanelService::class.java)
    }

    override fun unbindFromScope(baseScope: AbilityHost) {
        AssemScopes.requireScope(baseScope, arrayOf<Class<*>>(TitlePanelRootScope::class.java))
            .unbindAbility(this, TitlePanelService::class.java)
    }

    // BottomSheet关闭后回调
    fun onDismiss() {
        visibilityState = SheetState.HIDE
        listeners.forEach {
            it.onDismiss(dismissReason)
        }
        val enterMethod = when (dismissReason) {
            DismissReason.CLICK_CLOSE_ICON -> "click_exit"
            DismissReason.CLICK_OUTSIDE -> "click_video"
            DismissReason.BACK_PRESS -> "back_press"
            else -> dismissReason.desc
        }
        reportClose(enterMethod)
        // 更新状态栏颜色
        val hostFragment = FragmentUtils.findFragment(this)
        // Restores the status bar colour only while the host fragment is still added.
        if (hostFragment?.isAdded == true) {
            FragmentUtils.findFragment(this)?.let {
                val bar = ImmersionBarHelper.of(it)
                bar.statusBarAttr(R.attr.ed)
                bar.init()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Reports "skip_to_other_page" only when the app has left the foreground and no dismissal
        // reason has been recorded.
        if (!ActivityTracker.isForeground && dismissReason == DismissReason.NONE) {
            reportClose("skip_to_other_page")
        }
    }

}
