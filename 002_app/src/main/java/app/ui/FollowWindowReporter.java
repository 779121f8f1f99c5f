/*
 * On report, opens the live room for one follow-window entry and then logs a click for it. The
 * cell, section item, tapped page item and parent view are captured at construction. report builds
 * the room list, context and request id from them, then finds the entry's position among the
 * section's sub items for the click event.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.toplive.cell.FollowWindowSkylightCell;

import java.util.List;

import webcast.api.feed.ToplivePageItem;

public final class FollowWindowReporter implements ExposureReporter2 {

    public final FollowWindowSkylightCell cell;
    public final FollowWindowItem followItem;
    public final ToplivePageItem pageItem;
    public final ViewGroup parentView;

    @Override
    public void report() {
        // Only a top cell whose section has an item passes that item's sub items on; in every
        // other case the list is null.
        List<ToplivePageItem> subList = (cell.isTopItem
                && followItem.item != null
        ) ? followItem.item.subItems : null;

        ToplivePageItem pageItem = this.pageItem;
        View rootView = parentView.getRootView();

        // The context comes from the parent's root view and is null when getRootView returns null.
        Context context = rootView != null ? rootView.getContext() : null;
        String requestId = followItem.requestId;

        TopLiveUtils.openLiveRoom(pageItem, subList, context, 0, requestId);

        int index = 0;

        TopLiveReporter topLiveReporter = TopLiveReporter.INSTANCE;
        FeedSectionItem sectionItem = this.followItem;
        ToplivePageItem pageItem2 = sectionItem.item;

        ToplivePageItem pageItem3 = this.pageItem;
        String S = sectionItem.sectionName;
        // Falls back to "follow_window" when the section name is null.
        S = S != null ? S : "follow_window";

        if (pageItem2 != null) {
            List<ToplivePageItem> subItems = pageItem2.subItems;
            if (subItems != null) {
                // indexOf gives -1 when the entry is absent. The index stays 0 when the section
                // item or its sub list is null. For example, an entry third in the list gives 2.
                index = subItems.indexOf(pageItem3);
            }
        }

        String requestId2 = this.followItem.requestId;

        topLiveReporter.getClass();
        TopLiveReporter.reportItemClick(pageItem2, pageItem3, S, index, requestId2);
    }

    public FollowWindowReporter(FollowWindowSkylightCell cell, FollowWindowItem followItem, ToplivePageItem pageItem, ViewGroup parentView) {
        this.cell = cell;
        this.followItem = followItem;
        this.pageItem = pageItem;
        this.parentView = parentView;
    }
}
