/*
 * Reports pause and resume of a fixed set of activities to the shared Hyperboost service as state
 * strings: "0.0:" plus a window id on pause and "30.0:" plus a window id on resume. The window id
 * joins the app's package name and the activity name, with MainActivity reported as
 * SplashActivity. The first call of either handler only initializes the service and returns, so
 * that first event is not reported. Both handlers update activityStates and send the state through
 * DelayedExecutor.
 */
package app.ui

import android.text.TextUtils

/**
 * 活动 Hyperboost 跟踪器
 */
object ActivityHyperboostTracker {

    val activityWhitelist = setOf(
        "com.ss.android.ugc.aweme.main.MainActivity",
        "com.ss.android.ugc.aweme.splash.SplashActivity",
        "com.ss.android.ugc.aweme.detail.ui.DetailActivity"
    )

    /**
     * Last known state for each normalized activity name: false after a pause, true after a
     * resume.
     */
    val activityStates = mutableMapOf<String, Boolean>()
    val pendingActivities = mutableMapOf<String, Boolean>()
    var serviceInitialized = false
    /**
     * Both handlers return early while this is false, after the service has been initialized.
     */
    var trackingEnabled = false

    fun onActivityPaused(packageName: String) {
        if (!serviceInitialized) {
            HyperboostServiceHolder.service.value.initialize(
                AppContextProvider.getContext(),
                HyperboostCallback()
            )
            serviceInitialized = true
            return
        }
        if (!trackingEnabled) return
        if (!activityWhitelist.contains(packageName)) return

        // MainActivity 按 SplashActivity 记录
        val normalizedPackage = if (TextUtils.equals(packageName, "com.ss.android.ugc.aweme.main.MainActivity")) {
            "com.ss.android.ugc.aweme.splash.SplashActivity"
        } else {
            packageName
        }
        activityStates[normalizedPackage] = false

        // Example: for app package p and DetailActivity, windowId is
        // "p/com.ss.android.ugc.aweme.detail.ui.DetailActivity", and the pause state is "0.0:"
        // followed by that id.
        val windowId = "${AppContextProvider.getContext().packageName}/$normalizedPackage"
        val state = "0.0:$windowId"

        DelayedExecutor.execute {
            HyperboostServiceHolder.service.value.changeActivityState(state)
        }
    }

    fun onActivityResumed(packageName: String) {
        if (!serviceInitialized) {
            HyperboostServiceHolder.service.value.initialize(
                AppContextProvider.getContext(),
                HyperboostCallback()
            )
            serviceInitialized = true
            return
        }
        if (!trackingEnabled) return
        if (!activityWhitelist.contains(packageName)) return

        // MainActivity 按 SplashActivity 记录
        val normalizedPackage = if (TextUtils.equals(packageName, "com.ss.android.ugc.aweme.main.MainActivity")) {
            "com.ss.android.ugc.aweme.splash.SplashActivity"
        } else {
            packageName
        }
        activityStates[normalizedPackage] = true

        val windowId = "${AppContextProvider.getContext().packageName}/$normalizedPackage"
        val state = "30.0:$windowId"

        DelayedExecutor.execute {
            HyperboostServiceHolder.service.value.changeActivityState(state)
        }
    }
}
