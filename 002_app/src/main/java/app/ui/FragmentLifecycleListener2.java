/*
 * Callbacks that follow a fragment's lifecycle: attach with its activity, host creation, resume,
 * pause, view destruction and detach.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleListener2 {
    void onAttach(Activity activity, Fragment fragment);

    void onDestroyView();

    void onDetach();

    void onHostCreated();

    void onPause();

    void onResume();
}
