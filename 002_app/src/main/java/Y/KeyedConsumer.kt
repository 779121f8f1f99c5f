/*
 * Routes each value passed to accept to one of six handlers, chosen by the kind fixed at
 * construction; every handler reads the shared mutable key. Kinds 0, 1, 2 and 4 log the key beside
 * the value, and kind 5 logs the key with the value cast to a Throwable. Kind 3 treats the value
 * as a verification response and then dismisses, shows a rule dialog or opens the key as a schema.
 * Every handler opens and closes a TraceLogger section with one label and closes it before each
 * early return.
 */
package Y

import X.Consumer2
import X.FpQrScanRules
import X.Logger7
import X.QrScanRouter
import X.StringBuilderUtils
import X.TraceLogger
import android.app.Activity
import com.ss.android.ugc.aweme.compliance.protection.familypairing.api.FamilyPairingVerifyAgreementResponse
import kotlin.jvm.internal.AwS408S0200000_12_I1

class KeyedConsumer private constructor(
    val kind: Int,
    var key: String?,
) : Consumer2 {
    /**
     * The single-argument form starts with the fixed default key shown here; key is a var, so
     * callers may still replace it afterwards.
     */
    constructor(kind: Int) : this(
        kind,
        "pm_mt_match_gift_option_gift_panel_banner",
    )

    /**
     * Takes the key before the kind, the reverse of the primary constructor, and forwards both in
     * primary order.
     */
    constructor(key: String?, kind: Int) : this(kind, key)

    private fun accept0(value: Any?) {
        TraceLogger.begin("NoticeboardGuestController@b397.getImageMetaFromPublicServer\$1")
        Logger7.w(
            "NoticeboardGuestController",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("getImageMetaInfo url=").append(key).append(" imageMetaData=").append(value)
            )
        )
        TraceLogger.end("NoticeboardGuestController@b397.getImageMetaFromPublicServer\$1")
    }

    private fun accept1(value: Any?) {
        val key = key
        TraceLogger.begin("I18nCenterV2@f9b7.asyncGetTranslation\$2L")
        Logger7.i(
            "i18n_translation",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("error when fetch translation for key ").append(key).append(", err = ").append(value)
            )
        )
        TraceLogger.end("I18nCenterV2@f9b7.asyncGetTranslation\$2L")
    }

    private fun accept2(value: Any?) {
        val key = key
        TraceLogger.begin("I18nCenterV2@f9b7.asyncGetTranslation\$4L")
        Logger7.i(
            "i18n_translation",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("error when fetch translation for key ").append(key).append(", err = ").append(value)
            )
        )
        TraceLogger.end("I18nCenterV2@f9b7.asyncGetTranslation\$4L")
    }

    private fun accept3(value: Any?) {
        TraceLogger.begin("FamilyPairingQRScanCoordinator@30fb.verifyAndDecide\$3")
        // Non-null cast: a null or differently typed value throws here, before the activity check
        // or the dismiss callback runs.
        val response = value as FamilyPairingVerifyAgreementResponse
        val activity = QrScanRouter.currentActivity?.get() as Activity?
        if (!QrScanRouter.isActivityValid(activity)) {
            // With no valid activity nothing can be shown, so only the dismiss callback runs and
            // the trace section is closed before returning.
            QrScanRouter.runDismissCallback()
            TraceLogger.end("FamilyPairingQRScanCoordinator@30fb.verifyAndDecide\$3")
            return
        }
        val linkStatus = response.linkStatus
        // The dialog path needs a non-null linkStatus that FpQrScanRules.findRule maps to a rule.
        // A null linkStatus, or one with no rule, falls through to openSchema.
        val shouldShowDialog = linkStatus != null && FpQrScanRules.findRule(linkStatus) != null
        // constructed but not used
        AwS408S0200000_12_I1(response, linkStatus, 23)
        if (shouldShowDialog) {
            QrScanRouter.showDialogWithRule(activity, response.popupTitle, response.popupDesc, linkStatus)
            TraceLogger.end("FamilyPairingQRScanCoordinator@30fb.verifyAndDecide\$3")
            return
        }
        // Fallback path: the key is handed to openSchema as the target to open in the still-valid
        // activity.
        QrScanRouter.openSchema(activity, key)
        TraceLogger.end("FamilyPairingQRScanCoordinator@30fb.verifyAndDecide\$3")
    }

    private fun accept4(value: Any?) {
        TraceLogger.begin("NoticeboardGuestController@b397.getImageMetaFromPublicServer\$2")
        Logger7.w(
            "NoticeboardGuestController",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("getImageMetaInfo url=").append(key).append(" throwable=").append(value)
            )
        )
        TraceLogger.end("NoticeboardGuestController@b397.getImageMetaFromPublicServer\$2")
    }

    private fun accept5(value: Any?) {
        TraceLogger.begin("MultiTopLiveTopModuleTimerManager@625d.startPrefetchTimerIfNeeded\$2")
        // Only Throwable values are expected here; anything else fails the cast before logging.
        val e = value as Throwable
        Logger7.e(
            "MultiTopLiveTopModuleTimerManager",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("TopModuleTimerManager RxJava timer error, source: ").append(key)
            ),
            e
        )
        TraceLogger.end("MultiTopLiveTopModuleTimerManager@625d.startPrefetchTimerIfNeeded\$2")
    }

    override fun accept(value: Any?) {
        // Kinds outside 0 to 5 match no branch, so the value is dropped silently.
        when (kind) {
            0 -> accept0(value)
            1 -> accept1(value)
            2 -> accept2(value)
            3 -> accept3(value)
            4 -> accept4(value)
            5 -> accept5(value)
        }
    }
}
