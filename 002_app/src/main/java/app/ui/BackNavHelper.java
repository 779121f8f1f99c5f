/*
 * Forwards back presses and activity results from a FragmentHost to its hosting PowerHostActivity.
 * This happens only when the host is a Fragment attached to such an activity; otherwise both
 * methods do nothing.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class BackNavHelper {

    public static void onBackPressed(FragmentHost host) {
        // A detached fragment returns null from getActivity, and null fails instanceof, so nothing
        // is forwarded.
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            if (fragment.getActivity() instanceof PowerHostActivity) {
                PowerHostActivity activity = (PowerHostActivity) fragment.getActivity();
                activity.powerHostBackPressed();
            }
        }
    }

    public static void dispatchActivityResult(FragmentHost host, int requestCode, int resultCode, Intent data) {
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            if (fragment.getActivity() instanceof PowerHostActivity) {
                PowerHostActivity activity = (PowerHostActivity) fragment.getActivity();
                // requestCode, resultCode and data are passed through unchanged.
                activity.powerHostActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
