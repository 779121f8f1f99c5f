/*
 * Drives a series-center page built from a collapsing app bar, a nav bar and a list panel with
 * rounded top corners. onCreate registers the view model and a lifecycle observer and paints the
 * window opaque black. createView inflates the layout, and onViewCreated wires the scrim, insets
 * and scroll-offset callbacks, then recolours the nav bar for dark mode. cornerRadius and
 * isDarkMode compute their values once. Depending on lazyInitMode they use either Lazy delegates
 * or nullable cache fields. setLightStatusBar switches status-bar appearance with a separate path
 * for each API level.
 */
package app.ui

import Y.ACListenerS323S0200000_24_I1

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

import online.lihon.tiktok.R

class MiniDramaPageController(fragment: Fragment) : SeriesCenterPageDelegate(fragment) {

    /**
     * Caches isDarkMode's result when lazyInitMode is not negative. It stays null until the first
     * call.
     */
    var cachedStatusBarFlag: Boolean? = null

    /**
     * Caches cornerRadius's result when lazyInitMode is not negative. It stays null until the
     * first call.
     */
    var cachedCornerRadius: Float? = null

    // A negative mode switches the corner radius and dark mode values to lazy initialization
    val lazyInitMode: Int = LazyInitConfig.mode

    val hostFragment: Fragment = fragment

    /**
     * Created only in negative mode, otherwise null. cornerRadius casts its value without a null
     * check, so the two must agree on the same mode test.
     */
    val cornerRadiusLazy: Lazy<Float>? = if (lazyInitMode < 0) lazy { DimenUtils.roundToInt(DpConverter.dpToPx(20)).toFloat() } else null

    /**
     * If the fragment has no activity when first read, the value stays false for the life of this
     * controller.
     */
    val darkModeLazy: Lazy<Boolean>? = if (lazyInitMode < 0) lazy { hostFragment.activity?.let { hostActivity -> DarkModeChecker.isDarkMode(hostActivity) } ?: false } else null

    override fun onCreate() {
        // Marks the page as created before any registration, so the performance event's timing
        // starts here.
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markCreated(MiniDramaPagePerformanceMonitor.getPageEvent(pageTag))
        val fragment = hostFragment
        // Registers the page's view model under the fixed key "source_default_key" in the
        // fragment's scope, resolving viewModelLazy at this point.
        SourceRegistry.register(FragmentUtils2.getScope(fragment, null), viewModelLazy.value as SeriesCenterViewModel, SeriesCenterViewModel::class.java, "source_default_key")
        LifecycleBinder.observe(fragment, false, null, AwS389S0200000_24_I1(fragment, this, 221), 3)
        // MEASURED_STATE_MASK used as a colour is opaque black.
        hostFragment.activity?.window?.decorView?.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The monitor is notified before inflation begins, so the recorded point precedes the
        // inflate cost.
        MiniDramaPagePerformanceMonitor.getMonitor(pageTag).onViewInflated()
        return InflateHelper.inflate(inflater, R.layout.fao, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = view.findViewById<AppBarLayoutHost>(R.id.vul)
        val tuxNavBar = view.findViewById<TuxNavBar>(R.id.vuy)
        val navBarStartLayout = tuxNavBar.findViewById<View>(R.id.psj)
        val navTitleWrapLayout = tuxNavBar.findViewById<View>(R.id.ps2)
        val frameLayout = tuxNavBar.findViewById<ViewGroup>(R.id.psp)
        // Null when the frame is empty or its first child is not a TuxIconView, so later tinting
        // is skipped.
        val tuxIconView = if (frameLayout.childCount != 0) frameLayout.getChildAt(0) as? TuxIconView else null
        val collapsingScrimLayout = view.findViewById<CollapsingScrimLayout>(R.id.vum)
        collapsingScrimLayout.setScrimStateListener(AwS558S0100000_24_I1(this, 899))
        if (!isDarkMode()) {
            setLightStatusBar(false)
        }
        val listLayout = view.findViewById<View>(R.id.vuo)
        val background = listLayout.background
        if (background is GradientDrawable) {
            // GradientDrawable takes x/y radius pairs for the top-left, top-right, bottom-right
            // and bottom-left corners. Only the top two corners are rounded. At density 2.75, 20dp
            // becomes 55px.
            background.cornerRadii = floatArrayOf(cornerRadius(), cornerRadius(), cornerRadius(), cornerRadius(), 0.0f, 0.0f, 0.0f, 0.0f)
        }
        // Reads the measured sizes only when layout is current; otherwise a layout-change listener
        // does the work later. Example: height 600, scroll range 450, 12dp = 36px gives a trigger
        // of 187.
        if (appBarLayout.isLaidOut && !appBarLayout.isLayoutRequested) {
            collapsingScrimLayout.setScrimVisibleHeightTrigger(collapsingScrimLayout.height - appBarLayout.totalScrollRange + DimenUtils.roundToInt(DpConverter.dpToPx(12)) + 1)
        } else {
            appBarLayout.addOnLayoutChangeListener(ACListenerS323S0200000_24_I1(collapsingScrimLayout, appBarLayout, 2))
        }
        ViewInsetsHelper.setOnApplyWindowInsetsListener(listLayout, InsetsListenerHolder.INSTANCE)
        // isDarkMode is cached, so this second call does not query the activity again.
        if (isDarkMode()) {
            val drawable = navBarStartLayout.background
            if (drawable is ColorDrawable) {
                // Cleared to transparent first, so the background stays transparent if the
                // attribute below does not resolve.
                drawable.color = Color.TRANSPARENT
            }
            tuxIconView?.setTintColor(Color.WHITE)
            collapsingScrimLayout.setStatusBarScrimColor(Color.TRANSPARENT)
            val color = AttrResolver.resolveAttr(R.attr.a1z, tuxNavBar.context)
            if (color != null) {
                val navStartBackground = navBarStartLayout.background
                if (navStartBackground is ColorDrawable) {
                    navStartBackground.color = color
                }
            }
        }
        appBarLayout.setOffsetListener(ScrollCallback(this, tuxNavBar, navTitleWrapLayout, listLayout, navBarStartLayout, tuxIconView))
    }

    fun cornerRadius(): Float {
        // Both branches produce the same value, 20dp rounded to whole pixels. Only how the value
        // is stored differs.
        return if (lazyInitMode < 0) (cornerRadiusLazy?.value as Float) else cachedCornerRadius ?: (DimenUtils.roundToInt(DpConverter.dpToPx(20)).toFloat().also { cachedCornerRadius = it })
    }

    fun isDarkMode(): Boolean {
        // A null activity yields false, and that false is cached like any other result.
        return if (lazyInitMode < 0) (darkModeLazy?.value as Boolean) else cachedStatusBarFlag ?: (hostFragment.activity?.let { hostActivity -> DarkModeChecker.isDarkMode(hostActivity) } ?: false).also { cachedStatusBarFlag = it }
    }

    fun setLightStatusBar(enabled: Boolean) {
        // On API 30 and above, setSystemBarsAppearance(value, mask) changes only the bits in mask
        // 8. Passing 8 sets that bit and passing 0 clears it.
        if (Build.VERSION.SDK_INT >= 30) {
            hostFragment.activity?.window?.let { window ->
                window.insetsController?.let { insetsController ->
                    if (enabled) {
                        insetsController.setSystemBarsAppearance(8, 8)
                    } else {
                        insetsController.setSystemBarsAppearance(0, 8)
                    }
                }
            }
        } else {
            hostFragment.activity?.window?.decorView?.let { decorView ->
                val systemUiVisibility = decorView.systemUiVisibility
                // The legacy flags are read and rewritten so every other visibility bit is kept.
                // Only bit 8192 is set or cleared.
                decorView.systemUiVisibility = if (enabled) {
                    systemUiVisibility or 8192
                } else {
                    systemUiVisibility and 8192.inv()
                }
            }
        }
    }
}
