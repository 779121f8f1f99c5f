/*
 * Ties the digital wellbeing service to the life of one Spark page. Creation suspends the service
 * and logs a spark_created stage with the schema given at construction, and destruction clears the
 * passcode-showing flag and lifts the suspension. The two calls rely on the page reporting created
 * before destroyed. Every other lifecycle hook does nothing, the context is returned unchanged and
 * back presses are never intercepted.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.compliance.protection.timelock.RevampPasscodeUtil
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService

/**
 * Spark page lifecycle callback that flags the digital wellbeing service while the page is
 * alive and reports the `spark_created` stage with the page schema.
 */
class ScreenTimeLifecycleCallback(
    val schema: String,
) : ISparkPageLifecycle {

    /**
     * The service is looked up on each call rather than cached, so an absent service skips the
     * suspension without stopping the logging below.
     */
    public override fun onPageCreated(activity: SparkActivity, bundle: Bundle?) {
        pluggableSpi(PnSDigitalWellbeingSDKService::class.java)?.setSuspended(true)
        EventTracker.log(
            "aggregate_screen_time_infra",
            ParamBuilder().apply {
                // Both values go through putEncoded into the same aggregate_screen_time_infra
                // event that the daily screen time router logs, with current_stage telling the
                // stages apart.
                putEncoded("current_stage", "spark_created")
                putEncoded("schema", schema)
            }.values,
        )
    }

    public override fun onPageDestroyed(activity: SparkActivity) {
        // Reset unconditionally on destroy, even if this page never set it.
        RevampPasscodeUtil.passcodePageShowing = false
        // Undoes the suspension from onPageCreated; if the page is destroyed without a create
        // call, this still sets the flag to false.
        pluggableSpi(PnSDigitalWellbeingSDKService::class.java)?.setSuspended(false)
    }

    public override fun onPageBeforeCreate(activity: SparkActivity) { /* no-op */ }
    public override fun onPagePostCreate(activity: SparkActivity, bundle: Bundle?) { /* no-op */ }
    public override fun onPageStarted(activity: SparkActivity) { /* no-op */ }
    public override fun onPageResumed(activity: SparkActivity) { /* no-op */ }
    public override fun onPagePaused(activity: SparkActivity) { /* no-op */ }
    public override fun onPageStopped(activity: SparkActivity) { /* no-op */ }
    public override fun onPageRestoreState(activity: SparkActivity, bundle: Bundle?) { /* no-op */ }
    public override fun onPageSaveState(activity: SparkActivity, bundle: Bundle?) { /* no-op */ }
    public override fun onPageConfigChanged(activity: SparkActivity, configuration: Configuration) { /* no-op */ }
    public override fun onPageReady(activity: SparkActivity) { /* no-op */ }
    public override fun onPageLoaded(activity: SparkActivity) { /* no-op */ }
    public override fun onPagePreDestroy(activity: SparkActivity) { /* no-op */ }
    public override fun onPageNewIntent(activity: SparkActivity) { /* no-op */ }
    public override fun onPageInit(activity: SparkActivity) { /* no-op */ }
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { /* no-op */ }
    public override fun onPermissionsResult(activity: SparkActivity, requestCode: Int, permissions: Array<String?>, grantResults: IntArray) { /* no-op */ }
    public override fun onRestoreInstanceState(savedInstanceState: Bundle?) { /* no-op */ }
    public override fun onPageWindowFocusChanged(activity: SparkActivity, hasFocus: Boolean) { /* no-op */ }
    public override fun release() { /* no-op */ }
    public override fun onMultiWindowChanged(isInMultiWindowMode: Boolean) { /* no-op */ }
    public override fun onAttachedToActivity(activity: Activity, contextWrapper: Context) { /* no-op */ }
    /**
     * Returns the original context unchanged, so the page runs with the activity's own context.
     */
    public override fun wrapContext(original: Context): Context = original
    /**
     * Always false, so back presses go through normal handling.
     */
    public override fun shouldInterceptBack(activity: SparkActivity): Boolean = false
    public override fun finish() { /* no-op */ }
}
