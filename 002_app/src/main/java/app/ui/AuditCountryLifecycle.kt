/*
 * Watches a Spark page's creation for the string extra is_audit_country on its launching intent
 * and posts an AuditCountryEvent to EventBus4. The event's flag is true only when the extra is
 * exactly "1". Every other lifecycle hook is empty or passes its input straight through, so page
 * creation is the only point where this class acts.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity

class AuditCountryLifecycle : ISparkPageLifecycle {
    override fun attachBaseContext(context: Context?): Context? {
        // The context is handed back unchanged, with no wrapping.
        return context
    }

    override fun onCreate(page: SparkActivity) {
        val intent: Intent = page.getIntent()
        val isAuditCountry: String?
        try {
            isAuditCountry = intent.getStringExtra("is_audit_country")
            // A missing extra posts nothing at all, which differs from posting a false event.
            if (isAuditCountry == null) return
        } catch (e: Exception) {
            // An exception while reading the intent is swallowed and also results in no event.
            return
        }
        // Example: "1" gives true; "0", "true" and "" all give false.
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
        // Returns false no matter what state the page is in.
        return false
    }
    override fun onPreSaveInstanceState(page: SparkActivity, bundle: Bundle?) {}
    override fun onRestoreInstanceState(bundle: Bundle?) {}
    override fun onPreResume(page: SparkActivity) {}
    override fun onPostDestroy(page: SparkActivity) {}
    override fun release() {}
    override fun onMultiWindowModeChanged(page: SparkActivity, isInMultiWindowMode: Boolean) {}
}
