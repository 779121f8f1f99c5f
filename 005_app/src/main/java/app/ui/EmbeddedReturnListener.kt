/*
 * Marks an embedded smart search as needing to return when the app moves away from the tracker's
 * host fragment. Every callback is empty except onActivityChanged. It compares the new holder's
 * activity and fragment with the host's and sets stateHolder.shouldReturn. It only ever sets that
 * flag to true, never back to false.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.component.SmartSearchEmbeddedReturnTracker
import com.ss.android.ugc.aweme.toSafFragment

/**
 * Listener for embedded return tracker
 */
class EmbeddedReturnListener(val tracker: SmartSearchEmbeddedReturnTracker) : FragmentLifecycleListener {
    override fun onCreate() {}

    override fun onAttach(holder: ActivityHolder) {}

    override fun onCreateView() {}

    override fun onViewCreated() {}

    override fun onActivityCreated() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onSaveState() {}

    override fun onRestoreState() {}

    override fun onConfigChanged() {}

    override fun onVisibilityChanged(holder: ActivityHolder) {}

    override fun onDestroyView() {}

    override fun onDestroy() {}

    override fun onDetach() {}

    override fun onHiddenChanged() {}

    override fun onActivityChanged(holder: ActivityHolder) {
        // Nothing happens while the host fragment has no activity.
        val currentActivity = tracker.hostFragment.activity ?: return
        val afterOwner = holder.fragment
        val activitySwitch = holder.activity != currentActivity
        // A fragment switch needs a non-null new fragment that is neither the activity's
        // toSafFragment result nor the host fragment itself.
        val fragmentSwitch = afterOwner != null
                && afterOwner != currentActivity.toSafFragment()
                && afterOwner != tracker.hostFragment
        // Once tracker.handled is true, switches are ignored. Otherwise either kind of switch is
        // enough.
        val shouldReturn = !tracker.handled && (activitySwitch || fragmentSwitch)
        if (shouldReturn) {
            tracker.stateHolder.shouldReturn = true
        }
    }

    override fun onSwitchEvent(ref: ActivityRef) {}

    override fun onPaused() {}

    override fun onStopped() {}
}
