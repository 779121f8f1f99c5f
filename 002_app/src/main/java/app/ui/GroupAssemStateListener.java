/*
 * Lifecycle callback for a group creation assem that clears the avatar image whenever a state
 * change is reported; create and destroy do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.msg.GroupCreationAssem;

public final class GroupAssemStateListener implements AssemCallback {

    public final GroupCreationAssem assem;

    public GroupAssemStateListener(final GroupCreationAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStateChanged(int i, String s, boolean b) {
        DraweeHierarchy hierarchy = (DraweeHierarchy) ((CoverImageView) assem.avatarLazy.getValue()).getHierarchy();
        if (hierarchy != null) {
            // The change arguments are ignored, so any reported change resets the image.
            hierarchy.setImage(null, 1);
        }
    }

    @Override
    public void onDestroy() {
    }
}
