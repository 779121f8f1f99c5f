/*
 * Clears the title bar avatar image on every reported state change, stopping quietly when the
 * avatar view or its hierarchy is absent; create and destroy do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem;

public final class GroupTitleBarListener implements AssemCallback {

    public final GroupTitleBarCenterAssem titleBar;

    public GroupTitleBarListener(final GroupTitleBarCenterAssem titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStateChanged(int i, String s, boolean b) {
        // The state change arguments are not read.
        CoverImageView avatarView = titleBar.getAvatarView();
        if (avatarView == null) return;
        DraweeHierarchy hierarchy = (DraweeHierarchy) avatarView.getHierarchy();
        if (hierarchy == null) return;
        hierarchy.setImage(null, 1);
    }

    @Override
    public void onDestroy() {
    }
}
