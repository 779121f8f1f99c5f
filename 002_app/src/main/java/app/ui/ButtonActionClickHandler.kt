/*
 * Handles a tap on a go-to-cart popup button. Actions other than types 3 and 4 only log a "stay"
 * click. Types 3 and 4 log an "enter" click, build page-tracking data from the resumed page,
 * report the popup event, and then open the button's schema.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonAction

class ButtonActionClickHandler(
    val context: Context,
    val action: ButtonAction?,
    val errorCode: Int,
    val params: Map<String, Any>?
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        // A null action returns before any event is logged.
        val buttonAction = action ?: return

        // Only action types 3 and 4 open the schema; everything else keeps the user on the page
        if (buttonAction.buttonActionType != 3 && buttonAction.buttonActionType != 4) {
            EventReporter3.report("tiktokec_popup_click", mapOf(
                "error_code" to errorCode.toString(),
                "popup_name" to "go_to_cart",
                "previous_page" to (params?.get("previous_page") as? String ?: ""),
                "action_type" to "stay"
            ))
            return
        }

        // For types 3 and 4, a missing info object or schema also returns early, so no click event
        // is sent.
        val buttonInfo = buttonAction.buttonActionInfo ?: return
        val schema = buttonInfo.schema ?: return
        val previousPage = params?.get("previous_page") as? String ?: ""

        EventReporter3.report("tiktokec_popup_click", mapOf(
            "error_code" to errorCode.toString(),
            "popup_name" to "go_to_cart",
            "previous_page" to previousPage,
            "action_type" to "enter"
        ))

        // One finder from the currently resumed page feeds both the jump token and the report
        // params, so the two describe the same source page.
        val finder = PageFinder.via(BtmSDK.getCurrentResumedPage())
        val bTM = BtmSDK.createJumpSourceBtmToken("c869003.d72822", finder, null)
        val reportParams = BtmSDK.createReportParams("c869003.d72822", finder)

        val popupEvent = CartPopupDialog()
        popupEvent.setParams { event ->
            event.previousPage = previousPage
            event.reportParams = reportParams
        }
        popupEvent.report(false)

        // Navigation gets a HashMap copy of params. Here previous_page goes through raw, so it may
        // be null, while the events above use "".
        SchemaNavigator2.navigate(
            context,
            params?.let { HashMap(it) },
            null,
            null,
            params?.get("previous_page") as? String,
            schema,
            false,
            bTM
        )
    }
}
