/*
 * WindowFocusListener that writes every focus change straight into the fragment's data channel as
 * the LiveInteractionWindowFocus boolean, with no filtering or deduplication.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.LiveInteractionWindowFocus;

public final class WindowFocusForwarder implements WindowFocusListener {
    public final AbsAudienceInteractionFragment fragment;

    public WindowFocusForwarder(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        this.fragment.dataChannel.putBoolean(LiveInteractionWindowFocus.class, z);
    }
}
