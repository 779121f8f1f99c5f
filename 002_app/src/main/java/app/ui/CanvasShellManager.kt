/*
 * Opens the canvas shell as an immersive sheet sized to the screen, and finds an existing shell in
 * a fragment manager. openShell wraps the context for tracking, stops early when the manager
 * reports it cannot take a transaction, and resolves an anchor activity. It then reads the
 * navigation-bar and cutout insets, computes a usable height, and passes everything to
 * CanvasShellFragment.launcher.show. findCanvasShell finds the shell fragment inside a sheet
 * tagged AiCanvasShell, which CanvasSheetDismisser uses to close it.
 */
package app.ui

import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.ai.canvas.shell.CanvasShellFragment

object CanvasShellManager {
    fun openShell(
        manager: FragmentManager,
        scene: CanvasScene,
        args: AiCanvasContext,
        sheetFlags: Int,
    ): Boolean {
        val trackedArgs = CanvasTracker.create(args, CanvasTracker.sourceOf(scene), "shell_open")
        // In this case an event is tracked and true is returned without anything being shown.
        if (manager.LJLJJI() || manager.LJL()) {
            CanvasTracker.trackEvent(trackedArgs, "fragment_manager_not_ready")
            return true
        }
        // The anchor is the first fragment's activity, then the current tracked activity, then the
        // last tracked one. It may still end up null.
        val anchorActivity = manager.LJJLIIIJL().asSequence()
            .mapNotNull { it.activity }
            .firstOrNull()
            ?: ActivityTracker.currentHolder()
                ?.get()
                ?.let(ContextUtils::resolveActivity)
                ?: ActivityTracker.lastHolder()
                    ?.get()
                    ?.let(ContextUtils::resolveActivity)
        // Falls back to the application context so the height helpers below always get a context.
        val anchorContext = anchorActivity ?: AccountService2.app().applicationContext
        // On API 30 and later this holds the activity's current window metrics, or the system
        // maximum metrics if there is no activity. Below API 30 it is null, which makes navHeight
        // 0.
        val realScreenHeight = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val currentWindowMetrics = anchorActivity?.windowManager?.currentWindowMetrics(
                    ApiCallToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8CrHCieV2gn5zrfhQmDmkLO791QfeGoc+fHYHHKrJWebHjuc9TKsTPBu798ZyQ7Ur8f8OkmxDKX3EYsAMqbtT/pPprPwvV0/wDJAazlREmLNxM=",
                        null,
                    ),
                )
                if (currentWindowMetrics != null) {
                    currentWindowMetrics
                } else {
                    anchorContext.getSystemService(WindowManager::class.java)?.maximumWindowMetrics
                }
            }
            else -> null
        }
        //系统导航条高度
        val navHeight = realScreenHeight?.windowInsets?.getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars(),
        )?.bottom ?: 0
        // The cutout's top inset is read only on API 28 and later and stays 0 when there is no
        // cutout.
        var safeInsetTop = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 尝试从 Activity 获取顶部刘海高度
            anchorActivity?.window?.decorView?.findWindowInsetsController()?.displayCutout()?.let {
                safeInsetTop = it.safeInsetTop
            }
        }
        // On API 35 and later, the status bar and bottom inset are subtracted. Below that, the
        // full screen height is kept when a top cutout exists, and only the status bar is
        // subtracted otherwise.
        val realHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ScreenUtils.screenHeight(anchorContext) -
                ScreenUtils.statusBarHeight(anchorContext) - FormattedStrings.bottomInset(anchorContext)
        } else {
            if (safeInsetTop > 0) {
                ScreenUtils.screenHeight(anchorContext)
            } else {
                ScreenUtils.screenHeight(anchorContext) - ScreenUtils.statusBarHeight(anchorContext)
            }
        }
        // The shell does not call imageConfig itself. The two lambdas forward its detach and
        // child-sheet events to imageConfig.
        val imageConfig = trackedArgs.options.imageConfig
        // Example: a realHeight of 800 gives DimenUtils.toPixels(760.0) plus navHeight as the
        // sheet height.
        val opened = CanvasShellFragment.launcher.show(
            manager = manager,
            args = CanvasShellLaunch(args = trackedArgs, scene = scene),
            height = DimenUtils.toPixels(realHeight * 0.95) + navHeight,
            tuxFlags = sheetFlags,
            immersive = true,
            enableDimAmount = false,
            detentHeights = null,
            reuseTuxSheetWhileDragging = false,
            onDetachLivePeek = { imageConfig.onDetachLivePeek() },
            onBlockingChildSheetShown = { imageConfig.onBlockingChildSheetShown() },
        )
        // A failed launch is tracked, and the false result is passed back to the caller.
        if (!opened) {
            CanvasTracker.trackEvent(trackedArgs, "shell_navigation_failed")
        }
        return opened
    }

    fun findCanvasShell(manager: FragmentManager): CanvasShellFragment? {
        // Returns null while manager.LJL() is true.
        if (manager.LJL()) return null
        return manager.LJJLIIIJL().filterIsInstance<TuxSheet>().firstNotNullOfOrNull { sheet ->
            val tag = sheet.tag.orEmpty()
            // Only sheets tagged exactly "AiCanvasShell" or "AiCanvasShell#…" are searched, and
            // the first one whose child manager holds a CanvasShellFragment wins.
            if (tag != "AiCanvasShell" && !tag.startsWith("AiCanvasShell#")) return@firstNotNullOfOrNull null
            sheet.childFragmentManager.LJJLIIIJL().filterIsInstance<CanvasShellFragment>().firstOrNull()
        }
    }

}
