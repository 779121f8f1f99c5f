/*
 * Preview fragment for video quality settings. onCreateView inflates gth and attaches the
 * view-tree owners. onViewCreated caches a container and a RecyclerView, gives the container a
 * click handler, and fills the list from the PreScheduleStream in the data channel. If there is no
 * channel or no stream, the list gets no adapter. onDestroyView drops the cached views so the next
 * view is searched fresh.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting;

import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.ActivityHost;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ActivityBinder;
import app.ui.DataChannelProvider;
import app.ui.VideoQualityAdapter;

import adapters.ClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.broadcast.PreScheduleStreamChannel;
import com.bytedance.android.livesdk.broadcast.preview.base.BasePreviewFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;

import online.lihon.tiktok.R;

import webcast.api.creator.PreScheduleStream;

public final class PreviewVideoQualityFragment extends BasePreviewFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlHELIOSLDh9PywoLionZjYpPTs6JiJiGT02PiwpPhk6LCAjGDoyJCw4MAkhKSIhLCEn";

    public FrameLayout containerLayout;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = ViewUtils.inflate(layoutInflater, R.layout.gth, viewGroup, false);
        // Attach the view-tree owners; failures are swallowed and the view is still returned
        try {
            // If inflation yields null, no owners are attached and null is still returned.
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return view;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both caches are cleared so a later view creation does not reuse views from the old
        // hierarchy.
        this.containerLayout = null;
        this.recyclerView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FrameLayout frameLayout = this.containerLayout;
        // The container is looked up once per view and reused while the cache holds it.
        if (frameLayout == null) {
            View view2 = getView();
            frameLayout = (FrameLayout) (view2 != null ? view2.findViewById(R.id.bs3) : null);
            this.containerLayout = frameLayout;
        }
        // The container's click goes through a ClickListener bound to this fragment with 164.
        ViewUtils.setLayoutClickListener(frameLayout, new ClickListener(this, 164));
        // The channel can be absent, and then the list setup is skipped completely.
        DataChannel channel = DataChannelProvider.getDataChannel(this);
        if (channel != null) {
            PreScheduleStream stream = (PreScheduleStream) channel.get(PreScheduleStreamChannel.class);
            // The stream is read by its channel class; when the channel has no value the list is
            // left without an adapter.
            if (stream != null) {
                RecyclerView recyclerView = this.recyclerView;
                // The RecyclerView is looked up only once a stream exists, so an empty channel
                // never triggers the search.
                if (recyclerView == null) {
                    View view3 = getView();
                    recyclerView = (RecyclerView) (view3 != null ? view3.findViewById(R.id.u2g) : null);
                    this.recyclerView = recyclerView;
                }
                // A new adapter is built for this stream on every view creation, so data from an
                // older view is never carried over.
                recyclerView.setAdapter(new VideoQualityAdapter(this, stream));
            }
        }
    }
}
