/*
 * Shows a discovery section of the top-live page as one horizontally scrolling row.
 * onItemViewCreated builds the RecyclerView wiring and an ExploreAdapter once per item view.
 * onBindItemView then feeds that same adapter the section's sub-items and request id, so it must
 * run after view creation for data to appear. reportShow sends the section impression and fills in
 * defaults for any missing data.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import app.ui.ExploreAdapter;
import app.ui.FeedSectionItem;
import app.ui.ItemBindable;
import app.ui.ListItem2;
import app.ui.ToplivePageState;
import app.ui.TopLiveReporter;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import online.lihon.tiktok.R;
import webcast.api.feed.ToplivePageItem;

public final class ExploreSectionCell extends ToplivePagePowerCell implements ItemBindable {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ExploreAdapter adapter;

    /**
     * Passes true to the shared cell base, whereas the hangout cell passes false.
     */
    public ExploreSectionCell() {
        super(true);
    }

    @Override
    public final View getContentView() {
        throw null;
    }

    @Override
    public final void reportShow() {
        // The section reported is whatever ToplivePageState.discoveryItem holds when this runs,
        // not something taken from this cell's own item.
        ToplivePageItem sectionItem = ToplivePageState.discoveryItem;
        FeedSectionItem currentItem = (FeedSectionItem) getItem();
        ToplivePageItem item = currentItem != null ? currentItem.item : null;
        FeedSectionItem requestItem = (FeedSectionItem) getItem();
        String requestId;
        // A missing item or a null request id is reported as an empty string, never as null.
        if (requestItem == null || (requestId = requestItem.requestId) == null) {
            requestId = "";
        }
        FeedSectionItem channelItem = (FeedSectionItem) getItem();
        String channel;
        // The channel defaults to "discovery" when there is no item or its channel is null.
        if (channelItem == null || (channel = channelItem.channel) == null) {
            channel = "discovery";
        }
        TopLiveReporter.reportSection(sectionItem, item, requestId, channel);
    }

    @Override
    public final void onBindItemView(ListItem2 item, List payloads) {
        FeedSectionItem feedSectionItem = (FeedSectionItem) item;
        super.onBindItemView(item, payloads);
        // The adapter stays null if onItemViewCreated returned early because itemView was null;
        // binding then only updates the base cell.
        ExploreAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            List<ToplivePageItem> subItems = feedSectionItem.item.subItems;
            String requestId = feedSectionItem.requestId;
            // The adapter's list is replaced as a whole, so a full notifyDataSetChanged is used
            // instead of per-item change notifications.
            currentAdapter.items = subItems;
            currentAdapter.requestId = requestId;
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View contentView = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.dnm, parent,false);
        return contentView;
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        View contentView = this.itemView;
        if(contentView == null) {
            return;
        }
        recyclerView = contentView.findViewById(R.id.hxd);
        LinearLayoutManager manager = new LinearLayoutManager(contentView.getContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so the row scrolls sideways.
        manager.setOrientation(0);
        layoutManager = manager;
        adapter = new ExploreAdapter();
        // findViewById gives null when the layout lacks hxd; these guards then skip attaching the
        // layout manager and the adapter.
        if(recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if(recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
