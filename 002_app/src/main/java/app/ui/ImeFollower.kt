/*
 * Keeps a target view above the on-screen keyboard and reports height changes to a listener. The
 * IME height minus the navigation bar height becomes either bottom padding or a negative
 * translation. Deferred work runs as Runnables posted on the input field, and each one is kept in
 * a field so that exact instance can be removed later. onPause turns reporting off and removes
 * every pending Runnable. onResume turns reporting back on and, if the IME was visible before,
 * posts a restore that re-reports the last height.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService

class ImeFollower(
    val inputField: EditText,
    val panelRoot: View,
    val targetViewProvider: () -> View,
    val restoreDecider: (Boolean) -> Boolean,
    val onImeHeightChanged: (Int) -> Unit = {},
    val onHeightChanged: (Int) -> Unit = {},
    val paddingByImeHeight: Boolean = false,
    val onVisibilityChanged: ((Int, Boolean) -> Unit)? = null,
    val onResumeCallback: (() -> Unit)? = null,
    val onPauseCallback: (() -> Unit)? = null,
    val debugTag: String? = null,
    val snapOnFirstShow: Boolean = false,
    val firstShowImeHeight: Int = 0,
    val onFirstShow: ((View) -> Unit)? = null,
    val onFirstShowDone: (() -> Unit)? = null,
    val appliesNavigationMetrics: Boolean = true,
) {
    var active = false
    var resumed = true
    // Set together with resumed by onPause and onResume; notifyValueChanged drops every report
    // while this is false.
    var reportingEnabled = true

    var imeVisible = false
    // Last height given to applyImeHeight; restoreShowRunnable re-reports it, and with navigation
    // metrics off needsInsetAdjust tests it.
    var lastImeHeight = 0
    var restoreRequested = false

    var pendingShowHeight = 0
    var showToken = 0
    var restorePending = false
    var lastShowRequestUptime = 0L
    var lastShowRequestSource = ""
    var lastRestoreUptime = 0L
    var lastImeShowUptime = 0L
    var showTriggered = false
    var imeShowTriggered = false
    var restoreShowPosted = false

    // Padding-mode baseline: the target's bottom padding becomes this plus the adjusted height,
    // and needsInsetAdjust compares against it.
    var basePadding = 0

    // -1 means no navigation bar height has been measured yet; applyImeHeight treats any negative
    // value as 0.
    var navPx = -1
    // Starts at 0, so a first report of height 0 is suppressed as unchanged.
    var lastNotifiedHeight = 0

    var firstShowTriggered = false
    var pauseResumeListener: PauseResumeListener? = null

    // Each Runnable is built once so that viewRemoveCallbacks can cancel the same instance that
    // was posted.
    val insetsCheckRunnable = Runnable { updateNavigationBarHeight() }
    val firstShowRunnable = Runnable { fireFirstShowIfReady() }
    val restorePendingRunnable = Runnable { restoreIfVisible() }
    val insetsListener = ImeInsetsListener(this)
    val resumeRunnable = Runnable { restoreIfVisible() }
    val restoreShowRunnable = Runnable { notifyValueChanged(lastImeHeight, imeVisible) }
    val timeoutRunnable = Runnable { logImeEvent("timeout", buildRestoreLagExtra()) }

    fun onPause() {
        resumed = false
        reportingEnabled = false
        restorePending = false
        // Together with cancelPending, this removes all six Runnable fields, so nothing deferred
        // runs while paused.
        HandlerHook.viewRemoveCallbacks(inputField, firstShowRunnable)
        HandlerHook.viewRemoveCallbacks(inputField, insetsCheckRunnable)
        HandlerHook.viewRemoveCallbacks(inputField, restorePendingRunnable)
        cancelPending()
        pauseResumeListener?.onPause()
    }

    fun onResume() {
        val hadIme = imeVisible
        resumed = true
        reportingEnabled = true
        pauseResumeListener?.onResume()
        cancelPending()
        logImeEvent("onResume", "imeVisibleBeforeLeave=$hadIme focused=${inputField.isFocused}")
        // A restore is posted only when the IME was visible before leaving, and it runs after the
        // work already queued on the input field.
        if (hadIme) {
            HandlerHook.viewPost(inputField, resumeRunnable)
        }
    }

    fun restoreIfVisible() {
        cancelPending()
        // A hidden panel gets no restore, although cancelPending above has already removed any
        // pending restore work.
        if (!panelRoot.isShown) {
            logImeEvent("restoreSkip", "host not shown imeVisible=$imeVisible")
            return
        }
        lastRestoreUptime = SystemClock.uptimeMillis()
        logImeEvent("restore", "imeVisible=$imeVisible focused=${inputField.isFocused}")
        restoreRequested = restoreDecider(imeVisible)
        restorePending = false
        HandlerHook.viewRemoveCallbacks(inputField, restorePendingRunnable)
        // The re-report goes through notifyValueChanged, so it reaches the listener only if
        // lastImeHeight differs from the last notified height.
        HandlerHook.viewPost(inputField, restoreShowRunnable)
    }

    fun cancelPending() {
        HandlerHook.viewRemoveCallbacks(inputField, resumeRunnable)
        HandlerHook.viewRemoveCallbacks(inputField, restoreShowRunnable)
        HandlerHook.viewRemoveCallbacks(inputField, timeoutRunnable)
    }

    fun fireFirstShowIfReady() {
        if (!active) return
        // A non-positive configured height means there is nothing to snap to.
        if (firstShowImeHeight <= 0) return
        applyImeHeight(firstShowImeHeight)
        onFirstShow?.invoke(panelRoot)
        logImeEvent(
            "firstShowSnap",
            "imeHeight=$firstShowImeHeight navBarPx=$navPx",
        )
    }

    // navPx changes only from a fresh root-inset reading, because the fallback reuses navPx, which
    // then equals itself and returns. Example: navPx -1 and an inset of 48 give navPx 48 and
    // onHeightChanged(48); a later 48 or 0 changes nothing.
    fun updateNavigationBarHeight() {
        val insetsComp = WindowInsetsHelper.getRootInsets(panelRoot)
        val nav = if (insetsComp != null) {
            bottomInset(panelRoot)
        } else {
            if (navPx < 0) return
            navPx
        }
        if (nav <= 0 || nav == navPx) return
        navPx = nav
        onHeightChanged.invoke(nav)
    }

    // Tells whether the target still carries an IME offset. Depending on the mode, it checks the
    // stored height, extra bottom padding or a nonzero translation.
    fun needsInsetAdjust(target: View): Boolean {
        if (!appliesNavigationMetrics) {
            return lastImeHeight > 0
        }
        if (paddingByImeHeight) {
            return target.paddingBottom > basePadding
        }
        return target.translationY != 0f
    }

    fun applyImeHeight(imeHeight: Int) {
        lastImeHeight = imeHeight
        if (!appliesNavigationMetrics) return
        val nav = if (navPx < 0) 0 else navPx
        // Example: an IME of 900 with navPx 120 gives 780; with navPx -1 it gives 900; an IME of
        // 100 with navPx 120 is clamped to 0.
        val adjustedHeight = imeHeight.minus(nav).coerceAtLeast(0)
        applyBottomPadding(adjustedHeight, targetViewProvider.invoke())
    }

    fun applyBottomPadding(adjustedHeight: Int, target: View) {
        if (!appliesNavigationMetrics) return
        if (paddingByImeHeight) {
            val base = basePadding
            // Negative input adds nothing; applyImeHeight already clamps, so this only matters for
            // direct callers.
            val extra = if (adjustedHeight < 0) 0 else adjustedHeight
            target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, base + extra)
        } else {
            ViewUtils.setTranslationY(target, -adjustedHeight.toFloat())
        }
    }

    fun notifyValueChanged(imeHeight: Int, visible: Boolean) {
        if (!reportingEnabled) return
        // Changes are keyed on height alone, so a visibility flip at an unchanged height is not
        // reported.
        if (lastNotifiedHeight == imeHeight) return
        lastNotifiedHeight = imeHeight
        onVisibilityChanged?.invoke(imeHeight, visible)
    }

    fun logImeEvent(event: String, extra: String) {
        val debugService = IIMDebugService.service
        // Nothing is measured or built unless a debug service exists, its panel is shown and
        // debugTag is set.
        if (debugService == null || !debugService.isDebugPanelShown()) {
            return
        }
        val tag = debugTag ?: return
        val rootInsets = WindowInsetsHelper.getRootInsets(panelRoot)
        val imeHeightPx = rootInsets?.getInsets(8)?.bottom
        val navBarHeightPx = rootInsets?.getInsets(2)?.bottom
        val systemBarsPx = rootInsets?.getInsets(519)?.bottom
        val targetView = targetViewProvider.invoke()
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val targetTop = location[1]
        val targetHeight = targetView.height
        val targetBottom = targetTop + targetHeight
        val translationY = targetView.translationY
        val paddingBottom = targetView.paddingBottom
        val screenHeight = targetView.resources.displayMetrics.heightPixels
        val uptimeMs = SystemClock.uptimeMillis()
        val message = buildString {
            append("[")
            append(tag)
            append("] ")
            append(event)
            append(" uptimeMs=")
            append(uptimeMs)
            append(" ")
            append(extra)
            append(" | rootIme=")
            append(imeHeightPx)
            append(" rootNav=")
            append(navBarHeightPx)
            append(" rootSys=")
            append(systemBarsPx)
            append(" navBarPx=")
            append(navPx)
            append(" | targetTopY=")
            append(targetTop)
            append(" targetH=")
            append(targetHeight)
            append(" targetBottomY=")
            append(targetBottom)
            append(" translationY=")
            append(translationY)
            append(" paddingBottom=")
            append(paddingBottom)
            append(" screenH=")
            append(screenHeight)
        }
        if (debugService.isDebugPanelShown()) {
            CanvasLogger.log("AiCanvasImeFollow", message)
        }
    }

    fun buildRestoreLagExtra(): String {
        if (lastShowRequestUptime <= 0L) {
            return "lastShowRequest=none"
        }
        return "lastShowRequest=$lastShowRequestSource " +
            appendElapsedTag(lastShowRequestUptime, "sinceShowRequest")
    }

    companion object {
        /**
         * Example: a trigger of 5000 with a current uptime of 5230 gives label=230ms; a trigger of
         * 0 gives label=NA.
         */
        @JvmStatic
        fun appendElapsedTag(trigger: Long, label: String): String {
            if (trigger <= 0L) return "$label=NA"
            return "$label=${SystemClock.uptimeMillis() - trigger}ms"
        }
    }
}
