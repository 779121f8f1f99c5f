/*
 * A fragment page that lists playbooks in a vertical RecyclerView. On creation it inflates its
 * layout and attaches lifecycle, view-model and saved-state owners to the view tree. When its view
 * is ready it sets up a MatchPanelHelper and a click handler bound to the data channel, with a tab
 * id taken from roomId. Then it fills the adapter with one PlaybookItem per playbook. The
 * playbooks, roomId and dataChannel fields must be set before onViewCreated, since they are read
 * only there.
 */
package com.bytedance.android.live.liveinteract.match.ui.fragment.catalog;

import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.BackgroundConfig;
import app.ui.ChannelCallback;
import app.ui.ChannelHelper2;
import app.ui.DisableChangeItemAnimator;
import app.ui.EmptyItemList;
import app.ui.MatchPanelHelper;
import app.ui.MatchPanelHelperFactory;
import app.ui.MatchTagEventC;
import app.ui.MultiTypeAdapter;
import app.ui.ObjectList;
import app.ui.PanelConfig;
import app.ui.PlaybookItem;
import app.ui.PlaybookItemBinder;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_play.Playbook;

public final class MatchPlaybookCatalogPageFragment extends Fragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkZzo6ZiHELIOSM+KCg+LSs4ZywyPCQgJih9BSQ4KicDJCQ1KyA8IwYtPS4/JyIcKCg2DjctLiI2JjE=";

    /**
     * Starts as the shared empty list, so an unset page shows no rows and never hits a null list.
     */
    public List<Playbook> playbooks;
    public final MultiTypeAdapter adapter;
    public Integer roomId;
    public DataChannel dataChannel;
    public MatchPanelHelper matchPanelHelper;

    public MatchPlaybookCatalogPageFragment() {
        playbooks = EmptyItemList.INSTANCE;
        adapter = new MultiTypeAdapter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = ViewUtils.inflate(inflater, R.layout.hfi, group, false);
        // The instanceof check is false for a null result, which leaves view as null and skips the
        // owner setup below.
        boolean isView = view instanceof View;
        ActivityHost noHost = null;
        if (!isView) {
            view = null;
        }
        try {
            if (view != null) {
                // Attach the view-tree owners so that the inflated view can resolve them
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                FragmentActivity activity = getActivity();
                // The activity is passed to the binder only when it is an ActivityHost; otherwise
                // null is passed.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : noHost);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable e) {
            // Any failure in the owner setup is caught and wrapped, and the view is still
            // returned, so creation never throws here.
            Result2.constructor_impl(new ResultFailure(e));
            return view;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The layout params are forced to -1 by -1, which is MATCH_PARENT, editing the existing
        // params or creating new ones when none exist.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = -1;
            layoutParams.height = -1;
        } else {
            layoutParams = new ViewGroup.LayoutParams(-1, -1);
        }
        ViewUtils.setLayoutParams(view, layoutParams);
        Integer integer = roomId;
        String tabId = null;
        // The tab id is the decimal text of roomId, for example 42 becomes "42". It stays null
        // when no roomId was given.
        if (integer != null) {
            tabId = integer.toString();
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.osh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Change animations are turned off only when the animator is a DisableChangeItemAnimator.
        // Other animators are left as they are.
        if (itemAnimator instanceof DisableChangeItemAnimator) {
            DisableChangeItemAnimator animator = (DisableChangeItemAnimator) itemAnimator;
            if (animator != null) {
                animator.supportsChangeAnimations = false;
            }
        }
        DataChannel channel = dataChannel;
        String enterFrom = MatchTagEventC.getEnterFrom();
        // An empty enter-from value falls back to "match_icon". For example, "" gives
        // "match_icon", while "banner" is kept as is.
        String source = enterFrom.length() == 0 ? "match_icon" : enterFrom;
        matchPanelHelper = MatchPanelHelperFactory.create(recyclerView, this, channel,
                new PanelConfig(1001, "match_panel", "match_panel", source, tabId, true), false);
        DataChannel currentChannel;
        // The binder must be registered before items are set, or the adapter would have no binder
        // for PlaybookItem rows.
        adapter.register(PlaybookItem.class,
                new PlaybookItemBinder(currentChannel = dataChannel,
                        ChannelHelper2.createClickHandler(currentChannel, adapter, new ChannelCallback(this), true, null, true, tabId, 16),
                        new BackgroundConfig(R.attr.f26)));
        List<Playbook> list = playbooks;
        playbooks = list;
        // The list is filled only while the fragment is attached. A detached fragment keeps the
        // adapter as it was.
        if (isAdded()) {
            ArrayList<Object> items = new ObjectList();
            // An empty playbook list gives an empty item list, which clears any rows already
            // shown.
            if (!list.isEmpty()) {
                for (Playbook playbook : list) {
                    items.add(new PlaybookItem(playbook));
                }
            }
            MultiTypeAdapter itemAdapter = adapter;
            itemAdapter.items = items;
            // A full notifyDataSetChanged redraws every row, because the whole item list is
            // replaced.
            itemAdapter.notifyDataSetChanged();
        }
    }

}
