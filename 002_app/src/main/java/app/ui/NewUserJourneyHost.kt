package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.SAFTikTokFragment
import com.ss.android.ugc.aweme.ILoginServiceAppDiff
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.governance.eventbus.IEvent
import kotlin.jvm.internal.AwS533S0100000_30_I1
import Y.AObserverS218S0100000_30_I1

/**
 * Holds the activity, fragment and configuration of the new user journey, keeps the
 * captured deep-link intent and records whether a flow step affected the feed content.
 */
class NewUserJourneyHost(
    /** Host activity of the journey. */
    val activity: HostActivity,
    /** Embedded fragment host. */
    val fragment: SAFTikTokFragment,
    /** Journey configuration. */
    val flowConfig: FlowConfig,
    /** Callback for fragment selection. */
    val onFragmentSelected: (Fragment, Boolean) -> Unit
) : JourneyHost, FlowAbility {

    /** Deep-link intent captured in [onNewIntent]. */
    var deeplinkIntent: Intent? = null

    /** True when a flow step reported that it affected the feed content. */
    var affectsFeed: Boolean = false

    val hostCallback: AwS533S0100000_30_I1 = AwS533S0100000_30_I1(this, 1075)

    /** Observes the login live data and attaches the activity to the login service. */
    override fun attach() {
        NujLifecycleMarker()
        // The activity is the lifecycle owner, so LiveData removes this observer when the activity
        // is destroyed.
        LoginEvents.liveData.observe(activity, AObserverS218S0100000_30_I1(this, 105))
        pluggableSpi(ILoginServiceAppDiff::class.java)?.let { it.attachActivity(activity) }
    }

    /** Captures the deep-link intent passed in the extra `"deeplink_intent_about_welcome_screen"`. */
    override fun onNewIntent(intent: Intent?) {
        val targetIntent = intent?.getParcelableExtra<Intent>("deeplink_intent_about_welcome_screen")
        // An intent without the extra keeps the deep link captured earlier.
        if (targetIntent != null) {
            deeplinkIntent = targetIntent
        }
    }

    /**
     * The remaining callbacks are no-ops for this host.
     */
    override fun onFlowEvent(event: FlowEvent2<*>) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onComplete() {}

    override fun onEvent(event: IEvent) {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onFeedAffect(event: FlowEvent2<*>, result: FlowResult2?) {
        // The flag is only ever set; a later step that does not affect the feed never clears it.
        if (result != null && result.affectsFeed) {
            DebugLog.logDebug("NUJFlowAbility", "${event.type()} affect Feed Content")
            this.affectsFeed = true
        }
    }
}
