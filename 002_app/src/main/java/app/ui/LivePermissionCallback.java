/*
 * Permission listener for the base drawer fragment. onPermissionResult sets the fragment's forYou
 * flag to true only when the result is true and the view model's tabKey is "foru". In that case it
 * also shows the empty view, if there is one, and sends a "show" event. onFastShow always returns
 * false and onFailed does nothing.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;

import java.util.Map;

public final class LivePermissionCallback implements LivePermissionListener {
    public final BaseDrawerFeedLiveFragment fragment;

    public LivePermissionCallback(BaseDrawerFeedLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionResult(final Boolean b, final DetailLivePermission detailLivePermission, final ApplyLivePermission applyLivePermission, final Boolean b2, final PermissionSource permissionSource, final Map map) {
        final BaseDrawerFeedLiveFragment fragment = this.fragment;
        // Unboxing throws NullPointerException when the result Boolean is null.
        final boolean forYou = b;
        fragment.forYou = (forYou && TextUtils.equals(fragment.viewModel.tabKey, "foru"));
        final BaseDrawerFeedLiveFragment fragment2 = this.fragment;
        // Nothing is hidden when forYou is false, so an empty view made visible earlier stays
        // visible.
        if (fragment2.forYou && fragment2.emptyView != null) {
            // 0 is View.VISIBLE.
            ViewUtils.setVisibility(0, fragment2.emptyView);
            this.fragment.sendEvent("show");
        }
    }

    @Override
    public final boolean onFastShow(Boolean b, Boolean b2) {
        return false;
    }

    @Override
    public final void onFailed(Throwable t) {
    }
}
