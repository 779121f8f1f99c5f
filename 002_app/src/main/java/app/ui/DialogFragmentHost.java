/*
 * Exposes a FragmentManager and a current LiveDialogFragment that callers can read and replace.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.LiveDialogFragment;

public interface DialogFragmentHost {
    FragmentManager getFragmentManager();

    LiveDialogFragment getDialogFragment();

    void setDialogFragment(LiveDialogFragment liveDialogFragment);
}
