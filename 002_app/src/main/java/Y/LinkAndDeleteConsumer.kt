/*
 * Handles two callbacks, chosen by the fixed type: type 0 turns a personal link string into
 * ShareContent and resumes a waiting continuation, and type 1 acts on a TCM order delete status.
 * The fields are reinterpreted per type: context is a ShareChannel in type 0 but an Android
 * Context in type 1, resultHolder is the continuation or the Aweme, and user is a User or a
 * DeleteActionHelper. Each handler wraps its work in a matching TraceLogger begin/end pair.
 */
package Y

import android.content.Context
import app.ui.AwemeAuthorCheck
import app.ui.CancellableContinuation2
import app.Consumer2
import app.DeleteActionHelper
import app.DeleteFailureHandler
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.Result2
import app.ui.ShareChannel
import app.ui.ShareContent
import app.TcmOrderChecker
import app.TraceLogger
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.business.tcm.CheckTCMOrderDeleteStatusResp
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS46S1300000_23_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

// type 0 resumes the personal link request, type 1 handles the TCM order delete status
class LinkAndDeleteConsumer(
    var context: Any?,
    var resultHolder: Any?,
    var user: Any?,
    var title: String?,
    val type: Int,
) : Consumer2 {

    /**
     * A type other than 0 or 1 is ignored.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 -> onPersonalLink(t)
            1 -> onDeleteStatus(t)
        }
    }

    fun onPersonalLink(t: Any?) {
        TraceLogger.begin("ShareLinkServiceImpl@e626.getPersonalLink\$2\$disposable\$1")
        val url = t as String
        val self = resultHolder as CancellableContinuation2
        // The email channel gets the user's share title, which is null when shareInfo is missing,
        // plus the title; every other channel gets the title with a fixed 4.
        val content = if ((context as ShareChannel).key() == "email") {
            ShareContent(url, (user as User).shareInfo?.shareTitle, title)
        } else {
            ShareContent(url, title, 4)
        }
        Result2.constructor_impl(content)
        // Resuming with the content directly hands the ShareContent to the suspended caller.
        self.resumeWith(content)
        TraceLogger.end("ShareLinkServiceImpl@e626.getPersonalLink\$2\$disposable\$1")
    }

    fun onDeleteStatus(t: Any?) {
        TraceLogger.begin("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1")
        val r = t as CheckTCMOrderDeleteStatusResp
        val deleteStatus = r.deleteStatus
        // Status 1 goes to the compliance confirm step only when the Aweme is both a TCM order and
        // authored by the current check; otherwise the failure handler runs.
        if (deleteStatus == 1) {
            if (TcmOrderChecker.isTcmOrder(resultHolder as Aweme?) && AwemeAuthorCheck.isAuthor(resultHolder as Aweme?)) {
                val iService = ComplianceServiceProvider.getBusinessService()
                iService.confirmDelete(
                    resultHolder as Aweme?,
                    AwS46S1300000_23_I1(context as Context?, resultHolder as Aweme?, user as DeleteActionHelper?, title, 7),
                )
            } else {
                DeleteFailureHandler.handle(resultHolder as Aweme?)
            }
        } else if (deleteStatus != 2) {
            if (deleteStatus == 3) {
                val alert = DialogBuilder3(context as Context?)
                alert.setMessage(2131831051)
                DialogHelper3.setConfirmAction(alert, AwS558S0100000_24_I1(r, 856))
                DialogShower(alert).show()
            } else if (deleteStatus == 4) {
                val alert = DialogBuilder3(context as Context?)
                alert.setMessage(2131831057)
                DialogHelper3.setConfirmAction(alert, AwS558S0100000_24_I1(r, 858))
                DialogShower(alert).show()
            }
        } else {
            val alert = DialogBuilder3(context as Context?)
            alert.setMessage(2131831058)
            // Unlike the 3 and 4 dialogs, whose confirm actions wrap the response, the status 2
            // confirm action is built from the context, Aweme and helper.
            DialogHelper3.setConfirmAction(alert, AwS207S0300000_16_I1(context as Context?, resultHolder as Aweme?, user as DeleteActionHelper?, 135))
            DialogShower(alert).show()
        }
        TraceLogger.end("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1")
    }
}
