package app.ui

import Y.ARunnableS126S0100000_30_I1
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.api.IFeedModuleService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS456S0200000_30_I1

/**
 * [JourneyAbility] backed by a [NewUserJourneyHost]: gives the flows access to the
 * host's activity and fragment, refreshes the feed and builds the [TouchConfig].
 */
class NewUserJourneyAbility(
    /** Host of the journey. */
    private val host: NewUserJourneyHost
) : JourneyAbility {

    /** Currently attached fragment, if any. */
    private var fragment: Fragment? = null

    override fun getFragment(): Fragment? = fragment

    override fun getActivity(): HostActivity = host.activity

    /**
     * Refreshes the feed: when the feed refreshes itself in the journey and a step affected
     * the feed content, signals `"nuj_before_swipe_up"`; otherwise posts a [NujRefreshEvent].
     */
    override fun refreshFeed() {
        // When the flag is off, nothing happens, and feedRefreshed is not set either.
        if (!ExtraFilterFlag.isEnabled()) return
        DebugLog.logDebug("NUJFlowAbility", "tryRefreshFeed isNUJAffectFeedContent:${host.affectsFeed}")
        NujState.current
        // Marked as refreshed before the refresh path is chosen.
        NujManager.instance().feedRefreshed = true
        val iFeedModuleService = ServiceManager.get().getService(IFeedModuleService::class.java)
        if (iFeedModuleService.autoRefreshInNUJ() && host.affectsFeed) {
            // setValue is allowed only on the main thread; from other threads postValue delivers
            // the value later on it.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                SwipeRefreshSignal.liveData.setValue("nuj_before_swipe_up")
                return
            }
            SwipeRefreshSignal.liveData.postValue("nuj_before_swipe_up")
            return
        }
        // The second argument is true when no step affected the feed content.
        EventBus4.post(NujRefreshEvent("nuj_refresh", !host.affectsFeed))
    }

    override fun createRunnable(): Runnable = ARunnableS126S0100000_30_I1(host, 244)

    override fun createFragmentCallback(): Function2<Fragment, Boolean, Unit> = AwS456S0200000_30_I1(host, this, 14)

    /** Builds the [TouchConfig] from the deep-link intent and the flow configuration. */
    override fun buildParams(): TouchConfig {
        val deeplink = host.deeplinkIntent
        val data = deeplink?.data
        // Example: a deep link with "awedp_require_login=normal" gives isNormal true; any other
        // value, a missing parameter or no data URI gives false.
        val normal = if (deeplink != null && data != null) {
            com.bytedance.mt.protector.impl.UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "awedp_require_login") ?: false
        } else {
            false
        }
        val isNormal = "normal" == normal
        val stageCount = host.flowConfig.count()
        val enabledA = host.flowConfig.enabledA()
        val enabledB = host.flowConfig.enabledB()
        // Null when no deep-link intent was captured.
        val deepLinkParams = host.deeplinkIntent?.let { DeepLinkParams(it, isNormal) }
        host.flowConfig.registry()
        return TouchConfig(
            isNormal,
            stageCount,
            enabledA,
            enabledB,
            deepLinkParams
        )
    }

    override fun getHostActivity(): HostActivity = host.activity
}
