/*
 * Holds one LiveManageListFragment in a final field, fixed when the holder is constructed.
 */
package app.ui;

import com.bytedance.android.livesdk.adminsetting.LiveManageListFragment;

public final class ManageListFragmentRef {
    public final LiveManageListFragment fragment;

    public ManageListFragmentRef(LiveManageListFragment fragment) {
        this.fragment = fragment;
    }
}
