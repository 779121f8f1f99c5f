/*
 * Climbs the fragment's parent chain with owner kept one level below current, and returns owner as
 * soon as current is a stop point.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwners {

    /**
     * 沿父 Fragment 链向上查找 ViewModel 的持有者：
     * 遇到 Activity 的页面 Fragment 或顶层 SafFragment 时停止，返回其下一层；
     * 链上没有可用的 Fragment 时回退到 Activity。
     */
    public static ViewModelStoreOwner findOwner(Fragment fragment) {
        HostActivity activity = fragment.getActivity();
        Fragment activityPageFragment = activity != null ? ActivityFinder.findPageFragment(activity) : null;

        Fragment current = fragment.getParentFragment();
        Fragment owner = fragment;

        while (current != null) {
            boolean isActivityPageFragment = activityPageFragment != null && current == activityPageFragment;
            boolean isHostPageFragment = current.getParentFragment() == null && current instanceof SafFragment;

            // Example: with a top-level SafFragment A above B above C, findOwner(C) moves owner to
            // B, then stops at A and returns B. If C's direct parent is already a stop, C itself
            // is returned.
            if (isActivityPageFragment || isHostPageFragment) {
                return owner;
            }

            owner = current;
            current = current.getParentFragment();
        }

        // Reached only when the chain ended without a stop. Owner is then the topmost fragment; if
        // it is still the input fragment, meaning it had no parent, the activity is returned and
        // may be null.
        if (owner != fragment) {
            return owner;
        }

        HostActivity hostActivity = fragment.getActivity();
        return hostActivity != null ? hostActivity : null;
    }
}
