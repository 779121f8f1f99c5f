/*
 * Shows a game section of the top-live page as a horizontal list backed by a GameAdapter.
 * onItemViewCreated creates the list, its layout manager and the adapter. onBindItemView later
 * hands that adapter the section's sub-items and request id and refreshes it. reportShow logs the
 * section impression against the shared discovery entry and falls back to defaults where data is
 * missing.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import app.ui.FeedSectionItem;
import app.ui.GameAdapter;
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

public final class GameSectionCell extends ToplivePagePowerCell implements ItemBindable {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public GameAdapter adapter;

    /**
     * Same base flag (true) as the explore cell.
     */
    public GameSectionCell() {
        super(true);
    }

    @Override
    public final View getContentView() {
        throw null;
    }

    @Override
    public final void reportShow() {
        // The section reported is read from ToplivePageState.discoveryItem, shared with the
        // explore cell, rather than from a game-specific entry.
        ToplivePageItem sectionItem = ToplivePageState.discoveryItem;
        FeedSectionItem currentItem = (FeedSectionItem) getItem();
        ToplivePageItem item = currentItem != null ? currentItem.item : null;
        FeedSectionItem requestItem = (FeedSectionItem) getItem();
        String requestId;
        // A missing item or request id becomes "" before reporting.
        if (requestItem == null || (requestId = requestItem.requestId) == null) {
            requestId = "";
        }
        FeedSectionItem channelItem = (FeedSectionItem) getItem();
        String channel;
        // The channel defaults to "discovery" here too, not to a game-specific value.
        if (channelItem == null || (channel = channelItem.channel) == null) {
            channel = "discovery";
        }
        TopLiveReporter.reportSection(sectionItem, item, requestId, channel);
    }

    @Override
    public final void onBindItemView(ListItem2 item, List payloads) {
        FeedSectionItem feedSectionItem = (FeedSectionItem) item;
        super.onBindItemView(item, payloads);
        // The adapter is null when onItemViewCreated found no itemView; the bind then leaves the
        // list untouched.
        GameAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            List<ToplivePageItem> subItems = feedSectionItem.item.subItems;
            String requestId = feedSectionItem.requestId;
            // The list and request id are swapped in together, then the whole adapter is refreshed
            // with notifyDataSetChanged.
            currentAdapter.items = subItems;
            currentAdapter.requestId = requestId;
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View contentView = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.dnp, parent,false);
        return contentView;
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        View contentView = this.itemView;
        if(contentView == null) {
            return;
        }
        recyclerView = contentView.findViewById(R.id.j9w);
        LinearLayoutManager layoutManager = new LinearLayoutManager(contentView.getContext());
        // 0 means HORIZONTAL orientation.
        layoutManager.setOrientation(0);
        this.layoutManager = layoutManager;
        adapter = new GameAdapter();
        // If j9w is absent from layout dnp, recyclerView is null and the manager and adapter are
        // never attached.
        if(recyclerView != null) {
            recyclerView.setLayoutManager(this.layoutManager);
        }
        if(recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
