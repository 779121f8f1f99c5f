/*
 * Keeps live-room pages laid out around the status bar when the window draws edge to edge.
 * applyImmersiveWindow prepares an activity's window and records it in activityDepth, and the
 * add/set methods accept views only from recorded activities. Views are held in weak-keyed maps. A
 * per-root immersive flag decides whether the top inset becomes root padding plus a colored
 * overlay strip (not immersive) or extra top margin on anchor views (immersive). refreshAll and
 * setImmersiveState re-apply these rules, and both read the inset through getTopInset.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomImmersiveVideoSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import online.lihon.tiktok.R

/**
 * 沉浸式布局辅助类，用于处理根视图的 padding 及子视图的 margin 偏移，确保内容始终位于系统窗口内
 */
object ImmersiveLayoutHelper {

    // activity -> 注册深度
    val activityDepth = WeakHashMap<Activity, Int>()

    // rootView -> isImmersive (是否沉浸式)
    val immersiveStates = WeakHashMap<View, Boolean>()

    // rootView -> 需要处理的 anchor views (沉浸式时追加/恢复 top margin)
    val immersiveAnchors = WeakHashMap<View, List<WeakReference<View>>>()

    // rootView -> 状态栏背景 Drawable 弱引用
    val statusBarOverlays = WeakHashMap<View, WeakReference<Drawable>>()

    // view -> 需按该 view 的沉浸式状态调整 top margin 的视图
    val anchorViews = WeakHashMap<View, WeakReference<View>>()

    // 需要处理 padding 的视图列表
    val paddingViews = WeakHashMap<View, Boolean>()

    // 需要处理 margin 的视图列表
    val marginViews = WeakHashMap<View, Boolean>()

    // 隐藏状态栏的 Activity 记录
    val hiddenStatusBarActivities = WeakHashMap<Activity, Boolean>()

    // rootView -> topInset 缓存
    val rootInsetCache = WeakHashMap<View, Int>()

    // activity -> ImmersiveHandler
    val activityHandlers = WeakHashMap<Activity, ImmersiveHandler>()

    // view -> 初始 topMargin
    val baseTopMargins = WeakHashMap<View, Int>()

    /**
     * For each entry, the key's immersive state picks the inset and the view held in the value
     * receives it as top margin; refreshAnchorMargin skips entries whose weak reference has
     * cleared.
     */
    fun refreshAnchorMargins() {
        ListUtils3.toList(anchorViews.keys).forEach { anchor ->
            val root = anchorViews[anchor]?.get()
            refreshAnchorMargin(anchor, root)
        }
    }

    /**
     * Margin views get their base margin plus the top inset while their nearest registered
     * ancestor (or the default) is immersive, and the base margin alone otherwise.
     */
    fun refreshMarginViews() {
        for (v in ListUtils3.toList(marginViews.keys)) {
            val inset = if (isImmersive(v)) getTopInset(v) else 0
            applyTopMargin(inset, v)
        }
    }

    /** 
     * 刷新所有已注册视图的内边距和外边距 
     */
    fun refreshAll() {
        ListUtils3.toList(immersiveStates.keys).forEach { root ->
            updatePaddingAndOverlay(root)
        }

        // Plain padding views always take the full top inset, whatever the immersive state, unlike
        // roots handled just above.
        ListUtils3.toList(paddingViews.keys).forEach { v ->
            resetPadding(v)
        }

        refreshMarginViews()
        refreshAnchorMargins()
    }

    /**
     * 移除指定视图上的沉浸式状态
     */
    fun resetImmersive(view: View?) {
        if (!LiveRoomImmersiveVideoSetting.enable()) {
            return
        }
        if (view == null) {
            return
        }
        if (!isActivityRegistered(getActivity(view))) {
            return
        }
        // Passing false with no anchors marks the view non-immersive and replaces its anchor list
        // with an empty one, so views anchored earlier keep the margin they last received.
        setImmersive(view, emptyList(), false)
    }

    /**
     * 添加一个需要动态维护 Top Margin 的视图
     */
    fun addMarginView(view: View?) {
        if (!LiveRoomImmersiveVideoSetting.enable()) {
            return
        }
        if (view == null) {
            return
        }
        if (!isActivityRegistered(getActivity(view))) {
            return
        }

        // Only registration happens here; applying the margin is left to MarginAttachListener, run
        // through runWhenAttached.
        marginViews[view] = true
        runWhenAttached(view, MarginAttachListener())
    }

    /**
     * 添加一个需要动态维护 Padding 的视图
     */
    fun addPaddingView(view: View?) {
        if (!LiveRoomImmersiveVideoSetting.enable()) {
            return
        }
        if (view == null) {
            return
        }
        if (!isActivityRegistered(getActivity(view))) {
            return
        }

        paddingViews[view] = true
        // Padding views get an insets listener but margin views do not; unregisterView relies on
        // this when deciding whether to clear the listener.
        ViewInsetsUtils.setInsetsListener(view, PaddingInsetsListener.INSTANCE)
        runWhenAttached(view, PaddingAttachListener())
    }

    fun getTopInset(view: View): Int {
        val act = getActivity(view)
        // 关键：如果 Activity 隐藏了系统状态栏，直接返回 0
        if (act != null && hiddenStatusBarActivities[act] == true) {
            return 0
        }
        // Because the hidden-status-bar check comes first, such activities bypass the inset cache
        // in computeStatusBarHeight.
        return computeStatusBarHeight(act, view)
    }

    /**
     * 尝试隐藏系统自带的 statusBarBackground (android.R.id.statusBarBackground)
     */
    fun hideStatusBarBackground(decor: View) {
        val root = decor.rootView as? ViewGroup ?: return
        // 遍历寻找 id 为 statusBarBackground 的视图
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child.id == android.R.id.statusBarBackground) {
                // Only the last matching child is touched, and its visibility is changed only if
                // it is not already GONE.
                if (child.visibility != View.GONE) ViewHelper.setVisibility(View.GONE, child)
                return
            }
        }
    }

    fun getActivity(view: View): Activity? {
        val context: Context? = view.context
        if (context != null) {
            return ContextUtils.findActivity(context)
        }
        return null
    }

    /**
     * 查询指定 View 的激活状态
     */
    fun isImmersive(view: View?): Boolean {
        var currentView = view
        // 向上遍历父节点查找状态
        while (currentView != null) {
            val state = immersiveStates[currentView]
            // The nearest registered ancestor wins; e.g. a child of a root stored as false reports
            // false even if a higher view is stored true.
            if (state != null) {
                return state
            }
            currentView = currentView.parent as? View
        }
        // 默认处于激活状态
        return true
    }

    fun isActivityRegistered(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        // Within this object, activityDepth is filled only by applyImmersiveWindow, so every
        // registration method is a no-op until that call gets past its guards for the view's
        // activity.
        return activityDepth.containsKey(activity)
    }

    /**
     * 更新指定根视图的内边距和状态栏背景
     */
    fun updatePaddingAndOverlay(root: View) {
        // Detached roots are skipped here; setImmersive defers its work through runWhenAttached
        // for that case.
        if (!root.isAttachedToWindow) {
            return
        }
        val enabled = isImmersive(root)
        val inset = getTopInset(root)

        // Left, right and bottom padding are kept as they are, falling back to 0 if reading one
        // throws.
        var left = 0
        try {
            left = root.paddingLeft
        } catch (ignored: Exception) {
        }
        var right = 0
        try {
            right = root.paddingRight
        } catch (ignored: Exception) {
        }
        var bottom = 0
        try {
            bottom = root.paddingBottom
        } catch (ignored: Exception) {
        }
        
        // With a 63 px inset: a non-immersive root gets top padding 63 and a 63 px overlay strip,
        // while an immersive root gets padding 0, no strip, and its anchors get base margin + 63.
        val realTop = if (enabled) 0 else inset
        root.setPadding(left, realTop, right, bottom)

        // 处理状态栏背景覆盖层
        val newHeight = if (enabled) 0 else inset
        val existingWeakBg = statusBarOverlays[root]
        var currentBg = existingWeakBg?.get()
        
        // With zero height the drawable leaves both the map and the root's ViewOverlay; the map
        // holds it only weakly, while the overlay keeps it drawn.
        if (newHeight <= 0) {
            val removed = statusBarOverlays.remove(root)
            if (removed != null) {
                val dr = removed.get()
                if (dr != null) {
                    root.overlay.remove(dr)
                }
            }
        } else {
            if (currentBg == null) {
                currentBg = ColorDrawable(ColorUtils3.resolveColor(R.attr.f29, root.context))
                statusBarOverlays[root] = WeakReference(currentBg)
                root.overlay.add(currentBg)
            }
            val screenWidth = root.resources.displayMetrics.widthPixels
            val draw = currentBg
            // The strip is resized when the inset changes or the screen is wider than its bounds,
            // e.g. after rotation; a narrower screen leaves the wider bounds in place.
            if (draw.bounds.height() != newHeight || draw.bounds.width() < screenWidth) {
                draw.setBounds(0, 0, screenWidth, newHeight)
                root.invalidate()
            }
        }

        // 更新锚点 View 的外边距
        val anchors = immersiveAnchors[root]
        anchors?.forEach { ref ->
            val anchorView = ref.get()
            if (anchorView != null) {
                val topMarginValue = if (enabled) inset else 0
                applyTopMargin(topMarginValue, anchorView)
            }
        }
    }

    /**
     * 恢复视图的内边距
     */
    fun resetPadding(view: View) {
        val topPadding = getTopInset(view)
        // The top padding is overwritten with the inset, not added to it, so repeated calls do not
        // accumulate.
        view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
    }

    /**
     * 解除视图与沉浸式逻辑的接管
     */
    fun unregisterView(view: View?) {
        if (!LiveRoomImmersiveVideoSetting.enable()) {
            return
        }
        if (view == null) {
            return
        }

        // Each removal result is stored before the combined check, so every map is cleared even
        // when an earlier one already held the view.
        val states = immersiveStates.remove(view) != null
        val padding = paddingViews.remove(view) != null
        val anchor = anchorViews.remove(view) != null
        marginViews.remove(view)

        immersiveAnchors.remove(view)
        val bgWeak = statusBarOverlays.remove(view)
        if (bgWeak != null) {
            val drawable = bgWeak.get()
            if (drawable != null) {
                view.overlay.remove(drawable)
            }
        }

        // The insets listener is cleared only for views that came through a path that sets one; a
        // view registered only by addMarginView never received one.
        if (states || padding || anchor) {
            ViewInsetsUtils.setInsetsListener(view, null)
        }
    }

    fun refreshAnchorMargin(view: View, root: View?) {
        if (root == null) return
        // The margin goes to the second argument; e.g. an immersive first argument with inset 63
        // and a target whose base margin is 8 gives 71.
        val currentInset = if (isImmersive(view)) getTopInset(view) else 0
        applyTopMargin(currentInset, root)
    }

    fun applyTopMargin(inset: Int, view: View) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The first topMargin seen is stored as the base, so later calls set base + inset instead
        // of stacking; e.g. base 8 with inset 63 gives 71, and inset 0 restores 8. Views without
        // MarginLayoutParams are ignored.
        val base = baseTopMargins.getOrPut(view) { lp.topMargin }
        val target = base + inset
        if (lp.topMargin != target) {
            lp.topMargin = target
            ViewHelper.setLayoutParams(view, lp)
        }
    }

    /**
     * 视图附加到窗口后执行回调
     */
    fun runWhenAttached(view: View, block: (View) -> Unit) {
        // An attached view runs the block now and also hands it to HandlerHook.viewPost in a
        // ViewPostRunnable, so blocks passed here should give the same result when repeated.
        if (view.isAttachedToWindow) {
            block(view)
            HandlerHook.viewPost(view, ViewPostRunnable(view, block))
        } else {
            view.addOnAttachStateChangeListener(AttachStateListener2(block))
        }
    }

    /**
     * 计算状态栏高度
     */
    fun computeStatusBarHeight(activity: Activity?, view: View): Int {
        // 检查 Activity 是否设置了全屏 Flag
        if (activity != null) {
            val window = activity.window
            val wa = window?.attributes
            // A window with FLAG_FULLSCREEN has no status bar to avoid, so the inset is 0.
            val isFullScreen = (wa != null && (wa.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0)
            if (isFullScreen) {
                return 0
            }
        }

        val isAttached = view.isAttachedToWindow
        if (!isAttached) {
            // Results for detached views are read straight from the root insets and never cached.
            return WindowInsetsHelper.getRootInsets(view)?.getInsets(519)?.top ?: 0
        }

        val decor = view.rootView
        val cached = rootInsetCache[decor]
        if (cached != null) {
            return cached
        }
        
        val availableInsets = WindowInsetsHelper.getRootInsets(view)
        val systemBarsInset = availableInsets?.getInsets(519)
        val finalHeight = systemBarsInset?.top ?: 0

        // Only positive heights are cached per window root, so a 0 read before insets arrive is
        // retried on the next call, while a cached value is returned without re-reading insets.
        if (finalHeight > 0) {
            rootInsetCache[decor] = finalHeight
        }
        return finalHeight
    }

    /**
     * 设置指定 View 的沉浸式状态
     */
    fun setImmersiveState(view: View?, immersive: Boolean?) {
        if (!LiveRoomImmersiveVideoSetting.enable()) {
            return
        }
        if (view == null) {
            return
        }
        if (!isActivityRegistered(getActivity(view))) {
            return
        }
        if (immersive == null) {
            return
        }

        // Only views already registered by setImmersive have a previous state; for others this
        // call does nothing, and an unchanged value returns before any relayout.
        val previous = immersiveStates[view]
        if (previous != null) {
            if (previous == immersive) {
                return
            }

            immersiveStates[view] = immersive
            Logger13.info("LiveImmersive",
                "updateImmersiveState immersive=$immersive page=${view.hashCode()}")
            
            // The changed root is relaid first, then anchors and margin views, which may take its
            // state through isImmersive.
            updatePaddingAndOverlay(view)
            refreshAnchorMargins()
            refreshMarginViews()
        }
    }

    fun applyImmersiveWindow(activity: ActivityHost, root: View?, vararg anchorViews: View) {
        if (!LiveRoomImmersiveVideoSetting.enable()) {
            return
        }
        val windowObj = activity.window
        val flags = windowObj?.attributes?.flags ?: 0
        // Logging happens before the null-root and activity checks, so rejected calls are still
        // traced.
        Logger13.info("LiveImmersive",
            "applyImmersiveWindow root=${root} setting=${LiveRoomImmersiveVideoSetting.enable()} isLivePlayActivity=${LivePlayChecker.isLivePlayActivity(activity)} fullscreenFlag=${(flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0} orientation=${activity.resources.configuration.orientation}")
        if (root == null) {
            return
        }
        try {
            if (!LiveRoomImmersiveVideoSetting.enable()) {
                return
            }
            if (!LivePlayChecker.isLivePlayActivity(activity)) {
                return
            }
            val window = activity.window ?: return
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // Fullscreen is cleared only outside landscape; in landscape the flag can stay set,
            // and computeStatusBarHeight then yields 0.
            val hideFullscreen = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            if (hideFullscreen) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            val decorView = window.decorView
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar, which
            // the padding, overlay and margins in this object then offset.
            val baseVis = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = baseVis or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The status bar is made transparent; from API 35, setFlags(0, mask) clears the
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag added just above.
            window.statusBarColor = 0
            if (Build.VERSION.SDK_INT >= 35) {
                window.setFlags(0, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            val depth = activityDepth[activity] ?: 0
            // Each successful call raises the count, and isActivityRegistered only checks that a
            // count exists.
            activityDepth[activity] = depth + 1

            // The varargs become one list shared by the insets listener and the attach callback.
            val anchorList = anchorViews.toList()
            ViewInsetsUtils.setInsetsListener(root, FlagListener(anchorList))
            runWhenAttached(root, DetachListener(anchorList))
            PovLayoutHelper.refresh(root)
        } catch (t: Throwable) {
            // Failures are logged and swallowed; if the throw comes after the depth update, the
            // activity stays registered.
            Logger13.error("LiveImmersive", t)
        }
    }

    /**
     * 将指定的根视图和锚点视图加入沉浸式管理
     * 自动接管其 Padding 以适应状态栏，并绘制模拟状态栏颜色背景
     */
    fun setImmersive(view: View?, anchorViews: List<View>, status: Boolean) {
        if (view == null) {
            return
        }
        if (!isActivityRegistered(getActivity(view))) {
            return
        }

        // Re-registering overwrites both the state and the anchor list; anchors are held weakly,
        // so they do not keep views alive.
        immersiveStates[view] = status
        immersiveAnchors[view] = anchorViews.map { WeakReference(it) }

        ViewInsetsUtils.setInsetsListener(view, ImmersiveStateOn.INSTANCE)
        runWhenAttached(view, ImmersiveUpdateListener())
    }
}
