/*
 * Hosts the map-detail bottom sheet. Once the view exists, it registers a sheet ability with the
 * page VM's ability host, then posts showVerticalListFragment, which sizes the container and shows
 * a non-draggable sheet holding the vertical list fragment. All sheet heights start from
 * getAvailableHeight, which subtracts nav bar, status bar and a fixed 60dp from the window height;
 * getPeekHeight and getHalfExpandedRatio build on that value. sheetController and currentFragment
 * remember the shown sheet, so the sheet is created once and repeated calls do nothing.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AssemAbility
import app.ui.AssemHostUtils
import app.ui.AssemVMFactory
import app.ui.AssemVMProviders
import app.ui.AssemVMScope
import app.ui.BaseNoticeView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.RangeUtils
import app.ui.SheetBuilder
import app.ui.SheetConfig
import app.ui.SheetDismissCallback
import app.ui.SheetStateCallback
import app.ui.ViewPoster
import app.ui.ViewSizeUtils
import app.ui.WindowMetricsCalc
import app.ui.WindowMetricsSupport
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import com.ss.android.ugc.aweme.poi.mapmode.behavior.PoiMapModeSheetBehavior
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

class PoiMapDetailSheetAssem : UIContentAssem() {

    /**
     * Set only by showVerticalListFragment; once it holds the list fragment, later calls return at
     * the type check.
     */
    private var currentFragment: Fragment? = null
    private var containerView: BaseNoticeView? = null
    /**
     * Config of the shown sheet; it stays null until the first show succeeds and decides between
     * creating the sheet and replacing its fragment.
     */
    private var sheetController: SheetConfig? = null

    // 保存布局视图的引用
    private var navBar: TuxNavBar? = null
    private var headerView: View? = null
    private var sheetContainer: ViewGroup? = null

    private var sheetRatio: Float = 0f

    private var fitToContents = false

    // VM
    val pageVM: PoiMapDetailPageVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, PoiMapDetailPageVM::class),
        AssemVMScope.DEFAULT,
        AssemVMProviders.DEFAULT,
        { PoiMapDetailPageVM::class.java.name },
        { this },
        null,
        true
    )
    private val filterVM: PoiMapDetailFilterVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, PoiMapDetailFilterVM::class),
        AssemVMScope.DEFAULT,
        AssemVMProviders.DEFAULT,
        { PoiMapDetailFilterVM::class.java.name },
        { this },
        null,
        true
    )

    // sheet 行为类
    private val sheetBehavior = PoiMapModeSheetBehavior()

    /**
     * 计算可用高度（总高度扣除 navbar 高度、状态栏高度和 60dp）
     */
    fun getAvailableHeight(): Int {
        // 获取 navbar 实际高度，尚未布局时先测量，仍无效则使用 52dp
        val navBarHeight = navBar?.let { bar ->
            if (RangeUtils.isValidSize(bar.height)) {
                bar.height
            } else {
                ViewSizeUtils.measure(bar)
                bar.measuredHeight.takeIf { RangeUtils.isValidSize(it) } ?: DimenUtils.roundToPx(DpConverter.dp(52))
            }
        } ?: DimenUtils.roundToPx(DpConverter.dp(52))

        // 有 Activity 时取窗口高度，否则取容器父布局的高度
        val activity = AssemHostUtils.findActivity(this)
        // Example at 3px per dp: window 2400, nav bar 156, status bar 72 and 180 for 60dp give
        // 1992. With no Activity and no valid parent height, the total is 0 and the result goes
        // negative.
        val totalHeight = if (activity != null) {
            WindowMetricsSupport.prepare()
            WindowMetricsCalc.compute(activity).bounds().height()
        } else {
            (containerView?.parent as? ViewGroup)?.height?.takeIf { RangeUtils.isValidSize(it) } ?: 0
        }

        val statusBarHeight = ScreenUtils.getStatusBarHeight(LJJIZ().context)

        // 可用高度 = 总高度 - navbar高度 - 状态栏高度 - 60dp
        return totalHeight - navBarHeight - statusBarHeight - DimenUtils.roundToPx(DpConverter.dp(60))
    }

    /**
     * 计算peek高度（(可用高度 - 12dp) 乘以半展开比例，再加上 16dp）
     */
    fun getPeekHeight(): Int {
        // Example at 3px per dp with available 1992 and a 2400 screen: the ratio is about 0.6095,
        // (1992 − 36) × 0.6095 truncates to 1192, and adding 48 gives 1240.
        val availableHeight = getAvailableHeight()
        val peekHeight =
            (availableHeight - DimenUtils.roundToPx(DpConverter.dp(12))) * getHalfExpandedRatio(availableHeight)
        return peekHeight.toInt() + DimenUtils.roundToPx(DpConverter.dp(16))
    }


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Either missing view returns out of onViewCreated, so then no ability is registered and
        // no sheet is shown.
        containerView = view.findViewById<BaseNoticeView>(R.id.w8h) ?: return

        // 获取 navBar 和 headerView
        navBar = view.findViewById<TuxNavBar>(R.id.prm) ?: return
        headerView = view.findViewById(R.id.opa)

        // 获取 sheetContainer
        sheetContainer = view.findViewById(R.id.ngt)

        // Without an ability host, registration is skipped but the sheet is still posted below.
        val host = pageVM.abilityHost
        if (host != null) {
            val ability = PoiMapDetailSheetAbilityImpl(this@PoiMapDetailSheetAssem)
            // When nothing is registered, this ability is registered directly; otherwise it is
            // joined with the existing one so both receive calls.
            val existing = AbilityLocator.find(host, IPoiMapDetailSheetAssemAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.register(host, ability, IPoiMapDetailSheetAssemAbility::class.java, null, null)
            } else {
                try {
                    // getInvocationHandler throws IllegalArgumentException for a non-proxy object,
                    // and the throw below routes a proxy with another handler type to the same
                    // catch.
                    val handler = Proxy.getInvocationHandler(existing)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val invokeHandler = handler as AbilityInvokeHandler<AssemAbility>
                    // Appends to the registered proxy's list instead of registering a new
                    // instance.
                    invokeHandler.abilities.add(ability)
                } catch (e: IllegalArgumentException) {
                    // 已注册的实现不是 AbilityInvokeHandler 代理时，把两者合并到新的代理中
                    val classLoader = IPoiMapDetailSheetAssemAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(IPoiMapDetailSheetAssemAbility::class.java)
                    val handler = AbilityInvokeHandler<AssemAbility>()
                    handler.abilities.add(ability)
                    handler.abilities.add(existing)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler)
                    AbilityLocator.register(
                        host,
                        proxy as IPoiMapDetailSheetAssemAbility,
                        IPoiMapDetailSheetAssemAbility::class.java,
                        null,
                        null
                    )
                }
            }
        }

        // Run through ViewPoster.post on the container rather than inline;
        // showVerticalListFragment re-reads containerView and returns if it is null.
        containerView?.let { container ->
            ViewPoster.post(container) {
                showVerticalListFragment()
            }
        }
    }

    /**
     * 显示垂直列表 Fragment
     */
    fun showVerticalListFragment() {
        val container = containerView ?: return

        // 如果已经显示，则不需要重复操作
        if (currentFragment is PoiMapDetailVerticalListFragment) {
            return
        }

        // 创建详情列表 Fragment
        val verticalListFragment = PoiMapDetailVerticalListFragment()

        val existingController = sheetController
        if (existingController == null) {
            // 第一次显示：创建 sheet
            val availableHeight = getAvailableHeight()
            // The container gets available height plus 12dp, the same 12dp added to the
            // denominator in getHalfExpandedRatio.
            ViewSizeUtils.setHeight(DimenUtils.roundToPx(DpConverter.dp(12)) + availableHeight, container)

            // Returns after the container was already resized, leaving sheetController null so a
            // later call tries again.
            val fragment = AssemHostUtils.findFragment(this) ?: return

            val builder = SheetBuilder()
            val config = builder.config
            config.anchorView = container
            // 禁止拖拽
            config.draggable = false
            config.dismissible = true
            config.topMargin = DimenUtils.roundToPx(DpConverter.dp(157))
            // 设置peek高度（默认折叠高度）
            config.peekOffset = availableHeight
            config.expandable = true

            // 使用自定义行为，并设置半展开高度比例
            sheetBehavior.isFitToContents = false
            // Derived from the same availableHeight as peekOffset, so ratio, peek and container
            // height stay consistent.
            sheetBehavior.halfExpandedRatio = getHalfExpandedRatio(availableHeight)
            config.behavior = sheetBehavior

            config.fragment = verticalListFragment
            // The sheet is attached through the host fragment's parent fragment manager, not the
            // host's own child manager.
            config.fragmentManager = fragment.parentFragmentManager

            // 设置回调
            config.onStateChanged = SheetStateCallback(this@PoiMapDetailSheetAssem)
            config.onDismissed = SheetDismissCallback(this@PoiMapDetailSheetAssem)
            config.show()

            // Stored only after show(), so a failed lookup above never leaves a half-built
            // controller.
            sheetController = config
            currentFragment = verticalListFragment
        } else {
            // 后续调用：使用现有的 sheetController 替换 fragment
            existingController.replaceFragment(verticalListFragment)
            currentFragment = verticalListFragment
        }
    }

    /**
     * 计算半展开高度比例：(屏幕高度的一半 + 12dp) / (可用高度 + 12dp)
     */
    fun getHalfExpandedRatio(availableHeight: Int): Float {
        // Example at 3px per dp: screen 2400 and available 1992 give (1200 + 36) / (1992 + 36) ≈
        // 0.6095. The result is not clamped and exceeds 1 when half the screen is taller than the
        // available height.
        val half = (ScreenUtils.getScreenHeight(LJJIZ().context) / 2f + DimenUtils.roundToPx(DpConverter.dp(12))) /
            (availableHeight + DimenUtils.roundToPx(DpConverter.dp(12)))
        return half
    }

    /**
     * The expanded height is a fixed 161dp whatever the window size, about 483px at 3px per dp.
     */
    companion object {
        init {
            getSheetMaxHeight()
        }

        /**
         * 获取sheet的最大高度（161dp）
         */
        @JvmStatic
        fun getSheetMaxHeight(): Int = DimenUtils.roundToPx(DpConverter.dp(161))
    }
}
