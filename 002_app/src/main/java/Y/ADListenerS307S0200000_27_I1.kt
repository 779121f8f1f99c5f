/*
 * Reacts to a dialog dismissal by running one of three handlers chosen by tag, each reading its
 * inputs from the untyped obj and obj2 fields. Tags 0 and 1 treat obj as an EcTakePhotoActivity
 * and obj2 as a BooleanRef flag, and send a close-click event through Dispatcher6 only when the
 * flag is set and the activity is present. Tag 2 treats obj as the flag and obj2 as a mutable
 * event map, and reports a keep click only when the flag is clear. Any other tag does nothing.
 */
package Y

import X.BooleanRef
import X.Dispatcher6
import X.ReportHelper
import android.content.DialogInterface
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import kotlin.jvm.internal.AwS561S0100000_27_I1

/**
 * Each handler casts obj and obj2 to its own types at dismiss time, so a caller passing the wrong
 * types for its tag gets a ClassCastException only when the dialog closes.
 */
open class ADListenerS307S0200000_27_I1(
    @JvmField var obj: Any?,
    @JvmField var obj2: Any?,
    @JvmField val tag: Int
) : DialogInterface.OnDismissListener {
    private fun onDismissGuidance(dialogInterface: DialogInterface) {
        val ecTakePhotoActivity = obj as EcTakePhotoActivity?
        if ((obj2 as BooleanRef).element && ecTakePhotoActivity != null) {
            val photoSearchEnterParams: PhotoSearchEnterParams? = ecTakePhotoActivity.enterParams
            val photoSearchBusinessEnterParams: PhotoSearchBusinessEnterParams? = photoSearchEnterParams?.businessParams

            // The current_page value is empty when the enter params, the business params or the
            // previous page is missing.
            val NO_ID_TEXTUAL = photoSearchBusinessEnterParams?.photoSearchPreviousPage ?: ""

            val map = mapOf(Pair("current_page", NO_ID_TEXTUAL), Pair("click_type", "close"))
            Dispatcher6.send("photo_search_guidance_click", photoSearchEnterParams, AwS561S0100000_27_I1(map, 337))
        }
    }

    private fun onDismissHelp(dialogInterface: DialogInterface) {
        val ecTakePhotoActivity = obj as EcTakePhotoActivity?
        if ((obj2 as BooleanRef).element && ecTakePhotoActivity != null) {
            val photoSearchEnterParams: PhotoSearchEnterParams? = ecTakePhotoActivity.enterParams
            val map = mapOf(Pair("click_type", "close"))
            Dispatcher6.send("photo_search_help_panel_click", photoSearchEnterParams, AwS561S0100000_27_I1(map, 336))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onDismissKeep(dialogInterface: DialogInterface) {
        if (!(obj as BooleanRef).element) {
            val map = obj2 as MutableMap<String, Any?>
            // The caller's own map is modified, so the click_area entry stays in it after the
            // report.
            map["click_area"] = "keep"
            ReportHelper.report(map, false)
        }
    }

    // The tag selects which of the merged dismiss listeners this instance stands for.
    final override fun onDismiss(dialogInterface: DialogInterface) {
        when (tag) {
            0 -> onDismissGuidance(dialogInterface)
            1 -> onDismissHelp(dialogInterface)
            2 -> onDismissKeep(dialogInterface)
        }
    }
}
