/*
 * Flags the smart search panel for refresh when the app moves to another activity or fragment
 * while the panel is not embedded. Only onActivityChanged acts. It sets
 * smartSearchState.needsRefresh to true and never resets it.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.SmartSearchPanelFragment
import com.ss.android.ugc.aweme.toSafFragment

/**
 * Listener for SmartSearchPanelFragment lifecycle events
 */
class SmartSearchFragmentListener(val fragment: SmartSearchPanelFragment) : FragmentLifecycleListener {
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
        // requireActivity throws if the panel is not attached to an activity when this callback
        // arrives.
        val currentActivity = fragment.requireActivity()
        val afterActivity = holder.activity
        val afterOwner = holder.fragment
        val safFragment = currentActivity.toSafFragment()
        val activitySwitch = afterActivity != currentActivity
        // Moving to the activity's own toSafFragment or back to the panel itself does not count as
        // a switch, and neither does a null fragment.
        val fragmentSwitch = afterOwner != null
                && afterOwner != safFragment
                && afterOwner != fragment
        // This equals !isEmbedded && (activitySwitch || fragmentSwitch), so an embedded panel is
        // never flagged, whatever switched.
        val switched = (!fragment.isEmbedded && activitySwitch) || (!fragment.isEmbedded && fragmentSwitch)
        if (switched) {
            fragment.smartSearchState.needsRefresh = true
        }
    }

    override fun onSwitchEvent(ref: ActivityRef) {}

    override fun onPaused() {}

    override fun onStopped() {}
}
