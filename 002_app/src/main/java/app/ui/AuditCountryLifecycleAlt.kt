/*
 * Reads the is_audit_country string extra from a Spark page's intent in onCreate and turns it into
 * a single AuditCountryEvent posted on EventBus4. The event carries true only for the exact value
 * "1". The remaining lifecycle callbacks do nothing or return their argument, so only creation
 * triggers work here.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity

class AuditCountryLifecycleAlt : ISparkPageLifecycle {
    override fun attachBaseContext(context: Context?): Context? {
        // Passes the given context through as is.
        return context
    }

    override fun onCreate(page: SparkActivity) {
        val intent: Intent = page.getIntent()
        val isAuditCountry: String?
        try {
            isAuditCountry = intent.getStringExtra("is_audit_country")
            // When the extra is absent, the method returns without posting, so listeners see no
            // event rather than a false one.
            if (isAuditCountry == null) return
        } catch (e: Exception) {
            // Any exception from reading the extra is dropped silently, again posting nothing.
            return
        }
        // Comparison is exact: "1" maps to true, while "01", "yes" or an empty string map to
        // false.
        EventBus4.post(AuditCountryEvent(isAuditCountry == "1"))
    }

    override fun onAttachContext(activity: Activity, context: Context) {}
    override fun onWindowFocusChanged(hasFocus: Boolean) {}
    override fun onStart(page: SparkActivity) {}
    override fun onPostCreate(page: SparkActivity, bundle: Bundle?) {}
    override fun onResume(page: SparkActivity) {}
    override fun onSaveInstanceState(page: SparkActivity, bundle: Bundle) {}
    override fun onRequestPermissionsResult(page: SparkActivity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
    override fun onPause(page: SparkActivity) {}
    override fun onStop(page: SparkActivity) {}
    override fun onConfigurationChanged(page: SparkActivity, configuration: Configuration) {}
    override fun onLowMemory(page: SparkActivity) {}
    override fun onDestroy(page: SparkActivity) {}
    override fun onNewIntent(page: SparkActivity) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}
    override fun onUserLeaveHint(page: SparkActivity) {}
    override fun finish() {}
    override fun onPostResume(page: SparkActivity, bundle: Bundle?) {}
    override fun onBackPressed(page: SparkActivity): Boolean {
        // The result is fixed at false for every page.
        return false
    }
    override fun onPreSaveInstanceState(page: SparkActivity, bundle: Bundle?) {}
    override fun onRestoreInstanceState(bundle: Bundle?) {}
    override fun onPreResume(page: SparkActivity) {}
    override fun onPostDestroy(page: SparkActivity) {}
    override fun release() {}
    override fun onMultiWindowModeChanged(page: SparkActivity, isInMultiWindowMode: Boolean) {}
}
