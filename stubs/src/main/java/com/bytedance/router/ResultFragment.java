// Stand-in for the maker's router library: a fragment without a view that starts a route's target for a
// result in its activity and hands the result to the route's callback.
package com.bytedance.router;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ResultFragment extends Fragment {
    private final OnActivityResultCallback callback;

    public ResultFragment() {
        this(null);
    }

    ResultFragment(OnActivityResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback != null) callback.onActivityResult(requestCode, resultCode, data);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
