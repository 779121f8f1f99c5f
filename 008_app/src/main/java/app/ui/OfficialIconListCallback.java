/*
 * Wraps the icons from a result payload in IconShowData and hands them to the fragment's
 * change-avatar listener.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.base.BaseIconListFragment;
import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;

public final class OfficialIconListCallback implements OnResultCallback {

    public final OfficialIconListFragment fragment;

    public OfficialIconListCallback(final OfficialIconListFragment fragment) {
        this.fragment = fragment;
    }

    // Passes the received icons on to the change-avatar listener, if any
    @Override
    public void onResult(final Object data) {
        // data must be an EventPayload or the cast throws. The second IconShowData argument is
        // left null.
        EventPayload ro = (EventPayload) data;
        IconShowData showData = new IconShowData(ro.icons, null);
        IconShowListener listener = ((BaseIconListFragment) fragment).changeAvatarApi;
        // With no listener set, the icons are dropped.
        if (listener != null) {
            listener.onShow(showData);
        }
    }
}
