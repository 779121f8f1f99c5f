/*
 * Adapts a VideoWidget to DialogFragmentHost by reading and writing the widget's own fields
 * directly, so this class keeps no dialog state. The dialog fragment and the fragment manager both
 * come straight from the widget.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.broadcast.video.VideoWidget;

public final class DialogFragmentHolder implements DialogFragmentHost {
    public final VideoWidget widget;

    public DialogFragmentHolder(VideoWidget videoWidget) {
        this.widget = videoWidget;
    }

    @Override
    public final LiveDialogFragment getDialogFragment() {
        return this.widget.dialogFragment;
    }

    /**
     * Overwrites the widget's current reference; this method does not dismiss the previous
     * fragment.
     */
    @Override
    public final void setDialogFragment(LiveDialogFragment liveDialogFragment) {
        this.widget.dialogFragment = liveDialogFragment;
    }

    @Override
    public final FragmentManager getFragmentManager() {
        return this.widget.fragmentManager;
    }
}
