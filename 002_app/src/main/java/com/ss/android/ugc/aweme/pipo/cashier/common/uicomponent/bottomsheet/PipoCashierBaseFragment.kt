package com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet

import app.ui.AbilityScoped
import app.ui.ActivityTracker
import shared.AttrResolver
import shared.CashierCallback
import shared.CashierEvent
import shared.CashierHost
import shared.CashierLogger
import shared.CashierSheetListener
import app.ui.DarkModeChecker
import shared.DisplayUtils
import app.ui.FeatureSwitch
import app.ui.FragmentNavigator
import shared.HostActivity
import app.ui.ImmersionBarHelper
import shared.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NavigationTarget
import app.ui.ScreenUtils3
import shared.SheetBuilder
import shared.StringBuilderUtils
import shared.ViewUtils

import runnables.CashierDelayedRunnable
import runnables.CashierNextRunnable
import runnables.CashierRunnable

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.CashierBottomSheetBehavior
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierFragment

import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

public open class PipoCashierBaseFragment : BaseFragment(), NavBarProvider, AbilityScoped {
    @JvmField
    val debugMatchByView: Boolean = FeatureSwitch.isTuxSheetEnabled()
    @JvmField
    var darkCardColors: Int? = null
    @JvmField
    var debugMatcherView: Boolean = false

    @JvmField
    var apiComponent: TuxSheet? = null

    @JvmField
    var FLAG_BITS: CashierCallback? = null
    @JvmField
    var backPressBlocked: Boolean = false

    @JvmField
    val debugScoreView = CashierBottomSheetBehavior<FrameLayout>()
    @JvmField
    val darkTextColors = TuxCashierSheetBehavior<FrameLayout>()
    @JvmField
    var changeAvatarApi: Boolean = false
    @JvmField
    var creationVmLazy: Boolean = false
    @JvmField
    val buildFlag = 0.6f
    @JvmField
    var peekHeightPx = 0

    @JvmField
    var lifecycleHelper: Long = 0

    @JvmField
    var emptyCallbacks: String? = null


    fun isSheetExpanded(): Boolean {
        if (findCashierHost() != null) {
            return true
        }
        val pnsPageId = TuxSheet._pnsPageId
        val currentState = FragmentNavigator.findBehavior(this)
        if (FeatureSwitch.isTuxSheetEnabled()) {
            if ((currentState as? TuxSheetBehavior<*>)?.state == BottomSheetBehavior.STATE_EXPANDED) {
                return true
            }
        } else if ((currentState as? BottomSheetBehavior<*>)?.state == BottomSheetBehavior.STATE_EXPANDED) {
            return true
        }
        return false
    }

    fun findCashierHost(): CashierHost? {
        var currentParent = parentFragment
        while (currentParent != null) {
            if (currentParent is CashierHost) {
                return currentParent
            }
            currentParent = currentParent.parentFragment
        }
        return null
    }

    fun updateSheetPadding(slideOffset: Float) {
        if (creationVmLazy) {
            if (apiComponent == null || slideOffset < 0) {
                return
            }
            if (darkCardColors == FLAG_HANDLERS) {
                val statusBarHeight = ScreenUtils3.getStatusBarHeight(activity)
                val sheetHeight = statusBarHeight * slideOffset
                apiComponent?.view?.findViewById<View>(R.id.w8k)
                    ?.run { setPadding(paddingLeft, sheetHeight.toInt(), paddingRight, paddingBottom) }
            }
            apiComponent?.view?.findViewById<View>(R.id.w86)
                ?.run { setPadding(paddingLeft, paddingTop, paddingRight, 0) }
        } else {
            if (apiComponent == null || slideOffset < 0) {
                return
            }
            val statusBarHeight = ScreenUtils3.getStatusBarHeight(activity)

            if (darkCardColors == FLAG_HANDLERS) {
                val sheetHeight = statusBarHeight * slideOffset
                apiComponent?.view?.findViewById<View>(R.id.w8k)
                    ?.run { setPadding(paddingLeft, sheetHeight.toInt(), paddingRight, paddingBottom) }
            }
            val bottomView = apiComponent?.view?.findViewById<View>(R.id.w86)
            val collapsedOffset: Int
            val expandedOffset: Int
            if (debugMatchByView) {
                collapsedOffset = darkTextColors.collapsedOffset
                expandedOffset = darkTextColors.expandedOffset
            } else {
                collapsedOffset = debugScoreView.collapsedOffset
                expandedOffset = debugScoreView.expandedOffset
            }
            // Bottom padding shrinks as the sheet slides towards its expanded offset
            val bottomPadding = ((collapsedOffset - expandedOffset) * (1 - slideOffset)).toInt()
            bottomView?.run { setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding) }
        }
    }

    fun setupPeekHeight() {
        context?.let {
            if (debugMatchByView) {
                darkTextColors.setPeekHeight(DisplayUtils.getScreenHeight(it) + ScreenUtils3.getStatusBarHeight(it), false)
                darkTextColors.fullHeightPeek = true
            } else {
                debugScoreView.setPeekHeight(DisplayUtils.getScreenHeight(it) + ScreenUtils3.getStatusBarHeight(it), false)
                debugScoreView.LIZ = true
            }
        }
        debugMatcherView = true
    }

    fun navigateNext(target: PipoCashierBaseFragment, disableImageBgMaskView: Boolean) {
        val host = findCashierHost()
        if (host != null) {
            target.changeAvatarApi = true
            emptyCallbacks = REASON_NEXT
            host.onPageNext(this, target, disableImageBgMaskView)
            return
        }
        pushNext(target, disableImageBgMaskView)
        val pnsPageId = TuxSheet._pnsPageId
        FragmentNavigator.push(this, target, false, null, 12)
    }

    fun postShowCashier() {
        if (findCashierHost() != null || isSheetExpanded()) {
            return
        }
        ViewUtils.post(BPEAHandler(Looper.getMainLooper()), CashierRunnable(this as SubCashierFragment, 84))
    }

    fun dismissSheet() {
        FLAG_BITS?.onClose()

        emptyCallbacks = PKG
        if (findCashierHost()?.onPageClose(this) != true) {
            val pnsPageId = TuxSheet._pnsPageId
            FragmentNavigator.close(this)
        }
    }

    fun setDismissBlocked(shouldBlock: Boolean) {
        backPressBlocked = shouldBlock
        if (debugMatchByView) {
            darkTextColors?.dismissBlocked = shouldBlock
        } else {
            debugScoreView?.LIZIZ = shouldBlock
        }
        apiComponent?.dialog?.setCanceledOnTouchOutside(!shouldBlock)
    }

    fun resetSheet() {
        if (creationVmLazy) {
            creationVmLazy = false
            if (debugMatchByView) {
                darkTextColors.setState(BottomSheetBehavior.STATE_EXPANDED)
                darkTextColors.fullHeightPeek = false
                darkTextColors.setPeekHeight(peekHeightPx, false)
            } else {
                debugScoreView.state = BottomSheetBehavior.STATE_EXPANDED
                debugScoreView.LIZ = false
                debugScoreView.setPeekHeight(peekHeightPx, false)
            }
        }
    }

    fun pushNext(nextFragment: PipoCashierBaseFragment, hideLoading: Boolean) {
        if (hideLoading) {
            creationVmLazy = true
            debugMatcherView = false
            ViewUtils.postDelayed(100L, BPEAHandler(Looper.getMainLooper()), CashierNextRunnable(this, nextFragment, 12))
        }
        nextFragment.changeAvatarApi = true
        emptyCallbacks = REASON_NEXT
    }

    open fun onCancel(dialog: DialogInterface) {}

    open fun onPageCreated() {

    }

    open fun onPageStop(avatarColors: Long, avatarPaddingRight: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerStrings(AFwS205S0000000_32_I1.`get$arr$`(276))


        EventBus.getDefault().LJIILL(CashierEvent(null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleHelper = System.currentTimeMillis()
        onPageCreated()
    }

    final override fun onPause() {
        super.onPause()
        try {
            KeyboardUtils.hideKeyboard(view)
        } catch (t: Throwable) {
            CashierLogger.get("Cashier").log(
                4,
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("hide keyboard error: ").append(t.message))
            )
        }
    }

    final override fun onStop() {
        super.onStop()
        if (ActivityTracker.isInBackground()){
            emptyCallbacks = "close"
        }
        onPageStop(
            System.currentTimeMillis() - lifecycleHelper,
            emptyCallbacks ?: "return"
        )
        emptyCallbacks = null
    }

    open fun isRootPage(): Boolean {
        return false
    }

    override fun onBackPress(): Boolean {

        if (backPressBlocked) {
            return true
        }
        apiComponent?.childFragmentManager?.run {
            if (backStackEntryCount > 0) {
                resetSheet()
            }
        }
        return false
    }

    open fun navigateBack(source: String?) {
        emptyCallbacks = source

        val host = findCashierHost()
        if (host != null) {
            if (changeAvatarApi) {
                dismissSheet()
            } else {
                host.onPageBack(this)
            }
        } else {
            if (isRootPage() && changeAvatarApi) {
                dismissSheet()
                return
            }

            val pnsPageId = TuxSheet._pnsPageId
            FragmentNavigator.navigateBack(this, NavigationTarget.BACK)
        }
    }

    final override fun onSlide(sheet: TuxSheet, slideOffset: Float) {
        if (creationVmLazy) {
            return
        }
        updateSheetPadding(slideOffset)
    }

    final override fun onStateChanged(sheet: TuxSheet, state: Int) {
        if (creationVmLazy) {
            if (!debugMatcherView && state == BottomSheetBehavior.STATE_EXPANDED) {
                updateStatusBar(true)
                setupPeekHeight()
            } else if (state != BottomSheetBehavior.STATE_EXPANDED) {
                // While switching pages a collapsed sheet is pushed back to expanded
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (debugMatchByView) {
                        darkTextColors.setState(BottomSheetBehavior.STATE_EXPANDED)
                        return
                    }
                    debugScoreView.state = BottomSheetBehavior.STATE_EXPANDED
                }
                return
            }
            updateSheetPadding(1f)
            updateStatusBar(true)
        } else {
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                updateSheetPadding(1f)
                updateStatusBar(true)
                return
            }
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                updateSheetPadding(0f)
                updateStatusBar(false)
            }
        }
    }

    fun showPartialSheet(activity: HostActivity, percentage: Float) {
        creationVmLazy = false
        if (apiComponent == null) {
            val screenHeight = activity.resources.displayMetrics.heightPixels
            apiComponent = SheetBuilder(false).also {
                it.sheet.sheetCallback = this
                it.sheet.cancelableOutside = true
                it.sheet.fullScreen = false
                it.sheet.draggable = true
                it.setHeightMode(TIKTOK_CLASS)
                it.setCustomPeekHeight((percentage * screenHeight).toInt(), (screenHeight * 0.95f).toInt())
                it.sheet.sheetListener = CashierSheetListener(this)
                if (debugMatchByView) {
                    it.sheet.tuxBehavior = darkTextColors
                } else {
                    it.sheet.bottomSheetBehavior = debugScoreView
                }
            }.sheet

        }
        darkCardColors = TIKTOK_CLASS
        apiComponent?.show(activity.supportFragmentManager, hashCode().toString())
        ViewUtils.postDelayed(300L, BPEAHandler(Looper.getMainLooper()), CashierDelayedRunnable(this, 59))
    }

    fun showSheet(activity: HostActivity) {
        creationVmLazy = false
        if (apiComponent == null) {
            apiComponent = SheetBuilder(false).also {
                it.sheet.sheetCallback = this
                it.sheet.cancelableOutside = true
                it.sheet.fullScreen = false
                it.sheet.draggable = true
                it.setHeightMode(FLAG_HANDLERS)
                it.setPeekRatio(buildFlag)
                if (debugMatchByView) {
                    it.sheet.tuxBehavior = darkTextColors
                } else {
                    it.sheet.bottomSheetBehavior = debugScoreView
                }
            }.sheet
        }
        darkCardColors = FLAG_HANDLERS
        apiComponent?.show(activity.supportFragmentManager, hashCode().toString())
        ViewUtils.postDelayed(300L, BPEAHandler(Looper.getMainLooper()), CashierDelayedRunnable(this, 43))
    }

    fun updateStatusBar(shouldLight: Boolean) {
        var shouldDark = false
        if (shouldLight) {
            val localContext = activity
            if (localContext == null || !DarkModeChecker.isDarkMode(localContext)) {
                shouldDark = true
            }
        }
        val container = apiComponent ?: return
        val color = if (shouldLight) AttrResolver.resolveColor(R.attr.bx, container.context ?: return)
        else AttrResolver.resolveColor(R.attr.bx, container.context ?: return)
        color?.run {
            val bar = ImmersionBarHelper.with(container, true)
            bar.statusBarColor(this)
            bar.barParams.setStatusBarDarkFont(shouldDark)
            bar.init()
        }
    }

    override fun buildNavActions(): NavActionsBuilder {
        return NavActionsBuilder().apply {
            leading(
                arrayOf<NavAction>(
                    NavIconAction().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_x_mark
                        autoAdjustRtl = true
                        onAction(AwS535S0100000_32_I1(this@PipoCashierBaseFragment, 624))
                    }
                )
            )
            createTitle()?.let {
                title = it
            }
            if (changeAvatarApi)
                trailing(
                    arrayOf<NavAction>(
                        NavIconAction().apply {
                            applyDefaults()
                            iconRes = R.raw.icon_chevron_left_ltr
                            autoAdjustRtl = true
                            onAction(AwS535S0100000_32_I1(this@PipoCashierBaseFragment, 623))
                        }
                    )
                )
        }
    }

    open fun createTitle(): NavTitle? = null

    companion object {

        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyQ/ISY2OmsvJiI+JytiPCHELIOSYwJyg8JiE2JjFiKyAnPCohOic2LTFiGSYjJwYtOic6LTcOKDw2DjctLiI2JjE="

        private const val PKG = "return"

        private const val REASON_NEXT = "next"

        private const val FLAG_HANDLERS = 3
        private const val TIKTOK_CLASS = 2
    }

}
