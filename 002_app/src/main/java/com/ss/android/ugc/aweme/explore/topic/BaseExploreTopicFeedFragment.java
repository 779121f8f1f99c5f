/*
 * Base fragment for topic feed panels. onCreate reads the panel type and id from the arguments
 * under the same keys the topic tab protocols write in createArguments; onCreateView inflates the
 * shared layout and registers this fragment as lifecycle, view-model store and saved-state owner
 * of the view tree; onViewCreated clips one child view to its outline. Subclasses can read
 * panelType and panelId once onCreate has run.
 */
package com.ss.android.ugc.aweme.explore.topic;

import app.ui.ActivityBinder;
import app.ActivityHost;
import app.HostActivity;
import app.ui.Result2;
import app.ResultFailure;
import app.ui.ViewInflater2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.ies.foundation.fragment.BaseFragment;

import kotlin.Unit;

import online.lihon.tiktok.R;

public abstract class BaseExploreTopicFeedFragment extends BaseFragment {
    public String panelType;
    public Long panelId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String str = null;
        if (getArguments() != null) {
            // A bundle without the type key yields an empty string, while a missing bundle leaves
            // panelType null, so callers must handle both.
            str = getArguments().getString("com.ss.android.ugc.aweme.intent.extra.TOPIC_PANEL_TYPE", "");
        }
        this.panelType = str;
        // A missing id key defaults to -1, and with no arguments at all panelId is null; for
        // example, the main tab's bundle gives 0.
        this.panelId = getArguments() != null ? Long.valueOf(getArguments().getLong("com.ss.android.ugc.aweme.intent.extra.TOPIC_PANEL_ID", -1)) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.u3x);
        if (findViewById != null) {
            findViewById.setClipToOutline(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflated = ViewInflater2.inflate(R.layout.c7s, getActivity(), viewGroup, false);
        // The declared type is already View, so this check only matters for a null inflate result,
        // which stays null.
        if (!(inflated instanceof View)) {
            inflated = null;
        }
        // Any exception from the owner setup is caught and wrapped in a Result that is dropped, so
        // the inflated view is still returned even if binding fails.
        try {
            View view = inflated;
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // The activity is bound only when it implements ActivityHost; otherwise null is
                // passed on.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return inflated;
    }
}
