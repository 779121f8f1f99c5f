/*
 * Implements a Spark page lifecycle whose only real work is showAutofillPopupIfPending; all other
 * hooks are empty, wrapContext returns its argument and onHostBackPressed returns false. When the
 * AutofillHolder pending flag is set and AutofillManager has a current holder, it records the keys
 * of the popup's earlier autofill info. It then either replaces that info with fresh data from
 * AutofillManager or clears it, shows a success or failure toast, and logs an ad event with
 * whether data is present and the recorded keys. The flag is reset at the end whether or not a
 * holder existed.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.autofill.model.AdAutofillModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.log.IAdWebEventLogger

class AutofillSparkLifecycle : ISparkPageLifecycle {
    override fun showAutofillPopupIfPending(host: SparkActivity) {
        if (AutofillHolder.showPending) {
            val holder = AutofillManager.currentHolder
            if (holder != null) {
                // Keys of the autofill data held before the refresh, reported with the event
                var safeKeys: String = "[]"
                // The old info is turned into a JSON string and parsed again to read its field
                // names, so with keys a and b safeKeys becomes ["a","b"]. If any step throws, the
                // error is only logged, and a null object or null names() leaves "[]".
                try {
                    val model = holder.popupModel
                    val info = AutofillManager.parseJsonObject(
                        AutofillHolder.toJsonString(model?.autofillInfo)
                    )
                    safeKeys = info?.names()?.toString() ?: "[]"
                } catch (e: Exception) {
                    Logger.log(e)
                }

                val toastText: Int
                // Success branch: the manager's JSON is parsed into an AdAutofillModel and stored
                // on the popup model. A parse failure is logged and keeps the old info, but the
                // success toast is still shown.
                if (AutofillManager.getAutofillData() != null) {
                    try {
                        holder.popupModel?.autofillInfo =
                            JsonParser.fromJson(AutofillManager.getAutofillJson(), AdAutofillModel::class.java)
                    } catch (e: Exception) {
                        Logger.log(e)
                    }
                    // clearState runs in both branches, after the info is updated and before the
                    // toast and event.
                    holder.clearState()
                    toastText = R.string.ci_autofill_popup_toast_succeed
                } else {
                    // Failure branch: the info is set to null, so the event reports
                    // autofill_data_is_not_empty as false. The user is also sent to the input
                    // profile settings sheet using the holder's context.
                    holder.popupModel?.autofillInfo = null
                    holder.clearState()
                    toastText = R.string.ci_autofill_popup_toast_failed_message
                    TuxSheet._pnsPageId
                    SheetNavigator.navigate(holder.context, InputProfileSettingFragmentBridge)
                }

                ToastBuilder(holder.context).apply {
                    setTextRes(toastText)
                    setCancelable(true)
                }.show()

                // The service is looked up on each call. The cid falls back to an empty string
                // when the popup model or its ad info is null.
                val eventLogger = ServiceManager.get().getService(IAdWebEventLogger::class.java)
                eventLogger.logAd(
                    AdEventKeys.adEvent as AdEventType,
                    holder.popupModel?.adInfo?.cid ?: "",
                    holder.popupModel?.adInfo?.logExtra,
                    null,
                    { extras: HashMap<String, Any> ->
                        extras["autofill_data_is_not_empty"] = holder.popupModel?.autofillInfo != null
                        extras["autofill_data_keys"] = safeKeys
                        // The lambda fills the extras map in place and returns null.
                        null
                    }
                )
            }
            // Cleared even when there was no current holder, so one pending request is handled at
            // most once.
            AutofillHolder.showPending = false
        }
    }

    override fun onHostAttach(host: Activity, newBase: Context) {
    }

    /**
     * No wrapping is done, so the host keeps its original base context.
     */
    override fun wrapContext(newBase: Context): Context = newBase

    override fun onHostCreate(host: SparkActivity, savedInstanceState: Bundle?) {
    }

    override fun onHostPostCreate(host: SparkActivity, savedInstanceState: Bundle?) {
    }

    override fun onHostResume(host: SparkActivity) {
    }

    override fun onHostSaveInstanceState(host: SparkActivity, outState: Bundle) {
    }

    override fun onHostRequestPermissionsResult(
        host: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onHostPause(host: SparkActivity?) {
    }

    override fun onHostStop(host: SparkActivity?) {
    }

    override fun onHostConfigurationChanged(host: SparkActivity, newConfig: Configuration) {
    }

    override fun release() {
    }

    override fun onHostWindowFocusChanged(host: SparkActivity, hasFocus: Boolean) {
    }

    override fun onHostPictureInPictureChanged(host: SparkActivity) {
    }

    override fun onHostStart(host: SparkActivity) {
    }

    override fun onHostMultiWindowChanged(inMode: Boolean) {
    }

    override fun finish() {
    }

    override fun onHostBackPressed(host: SparkActivity): Boolean = false

    override fun onHostKeyDown(host: SparkActivity) {
    }

    override fun onHostNewIntent(host: SparkActivity) {
    }

    override fun onHostDestroy(host: SparkActivity) {
    }

    override fun onHostLoadUrlStart(host: SparkActivity?) {
    }

    override fun onHostLoadUrlFinish(host: SparkActivity?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onHostRestoreInstanceState(host: SparkActivity, savedInstanceState: Bundle?) {
    }

    override fun onRestoreInstanceState(parentState: Bundle?) {
    }
}
