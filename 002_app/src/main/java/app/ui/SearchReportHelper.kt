/*
 * Holds the panel context, keyword and contacts for a search report, along with a coroutine scope
 * built from ReportErrorHandler and a job from SupervisorJobFactory. reportEvent logs through the
 * pluggable group-live analytics service and adds the current chat session type and the common
 * analytics params.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchReportHelper(
    val panelContext: PanelContext3,
    keyword: String,
    contacts: List<IMUser>
) {

    var config: ConvSearchHost? = null
    val mode = FeatureFlags9.value

    val scope: CoroutineScope2 = CoroutineScopeFactory.create(ReportErrorHandler(CoroutineExceptionHandler.Key, this).plus(SupervisorJobFactory.create()))

    /**
     * lazyFirst and lazyLast exist only when mode < 0; lazyFirst reads config on first access, not
     * at construction.
     */
    val lazyFirst = if (mode < 0) lazy { config } else null
    val lazyKeyword: Lazy<String?> = lazy { keyword }
    val lazyContacts: Lazy<List<IMUser>?> = lazy { contacts }
    val lazyLast = if (mode < 0) lazy { (AccountServiceHolder.getUserService() as UserInfoProvider).curUserId } else null

    companion object {
        @JvmStatic
        fun reportEvent(eventName: String, keyword: String?, searchOrigin: String, extras: HashMap<String, Any>) {
            // Nothing is logged when the analytics service is unavailable.
            val analytics = pluggableSpiForReal(IIMGroupLiveAnalytics::class.java) as IIMGroupLiveAnalytics?
            analytics?.logEvent(eventName, keyword, ChatSessionType.current(), searchOrigin, extras, AnalyticsParams.commonParams())
        }
    }
}
