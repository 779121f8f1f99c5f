/*
 * Stateless singleton that passes an activity result from a fragment to DspManager, together with
 * that fragment's activity.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityResultForwarder implements ActivityResultHandler {
    public static final ActivityResultForwarder INSTANCE = new ActivityResultForwarder();

    @Override
    public final void onActivityResult(int i, int i2, Intent intent, Fragment fragment) {
        // Without a fragment there is no activity to pass on, so the result is dropped.
        if (fragment == null) {
            return;
        }
        DspManager.INSTANCE.handleActivityResult(fragment.getActivity(), fragment, i, i2, intent, null);
    }
}
