/*
 * Finds the activity holder by trying the fragment first, then the activity's content view, then
 * the currently tracked activity.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ViewHostResolver {
    public static final ActivityHolder resolveHost(Fragment fragment, HostActivity fragmentActivity) {
        if (fragment != null) {
            ActivityHolder activityHolderFromFragment = FragmentUtil.fromFragment(fragment);
            if (activityHolderFromFragment != null) {
                return activityHolderFromFragment;
            }
        }
        if (fragmentActivity != null) {
            View viewFindViewById = fragmentActivity.findViewById(android.R.id.content);
            // A holder missing from either source falls through to the next step, so both
            // arguments may be null and ActivityTracker.current decides the last case.
            ActivityHolder activityHolderFromView = viewFindViewById != null ? FragmentUtil.fromView(viewFindViewById) : null;
            if (activityHolderFromView != null) {
                return activityHolderFromView;
            }
        }
        return ActivityTracker.current();
    }
}
