/*
 * Supplies the horizontal list inside a multi-document card. It turns the source's videos into
 * DocItemModel rows, rendered by SearchPovLandingPageDocAssemPowerCell, and gives the list its
 * view, sizes and item spacing. Each row carries the ids of all videos in the card and an index
 * that counts on from the source offset.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui;

import app.ui.CollectionUtils;
import app.ui.DimenUtils;
import app.ui.DocItemModel;
import app.ui.DpConverter;
import app.ui.ItemDecoration;
import app.ui.ItemIdSource;
import app.ui.ListItem2;
import app.ui.ListUtils;
import app.ui.MarginConfig;
import app.ui.PhotoCellSpec;
import app.ui.PowerListView;
import app.ui.SpaceItemDecoration;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMarkDownWithMultiDocBaseAssem;

import java.util.ArrayList;
import java.util.List;

public final class SearchPovLandingPageMarkDownWithMultiDocAssem extends SearchMarkDownWithMultiDocBaseAssem implements PhotoCellSpec {
    /**
     * 203dp in pixels, computed once when the class loads.
     */
    public static final int cardWidth = DimenUtils.toPx(DpConverter.dpToFloat(203));

    public final int getViewType() {
        // Returns 12dp converted to pixels.
        return DimenUtils.toPx(DpConverter.dpToFloat(12));
    }

    public final PowerListView createViewHolder(View itemView) {
        // The list lives under this id in the item view;
        // SearchPovLandingPageMarkDownWithMultiDocCell tags the same view.
        return (PowerListView) itemView.findViewById(2131390611);
    }

    public final int getLayoutId() {
        // Returns the 203dp width converted to pixels.
        return cardWidth;
    }

    public final Class<? extends PowerCell<?>>[] getCellClasses() {
        return new Class[]{SearchPovLandingPageDocAssemPowerCell.class};
    }

    public final MarginConfig getPresenter(ItemIdSource source) {
        // No margin configuration is supplied for any source.
        return null;
    }

    public final List<ListItem2> getItems(ItemIdSource source) {
        // Ids of all videos in the card, shared by every item.
        final List arrayList = new ArrayList<>();
        // Videos whose aid is null are left out of this id list, but the loop below still gives
        // them a row.
        final List videos = source.getVideoList();
        for (final Aweme aweme : (List<Aweme>) videos) {
            String aid = aweme.getAid();
            if (aid != null) {
                arrayList.add(aid);
            }
        }
        List videoList = source.getVideoList();
        // Initial capacity matches the video count when the list's size is known, and falls back
        // to 10 otherwise.
        List arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(videoList, 10));
        int i3 = 0;
        for (Object element : videoList) {
            int next = i3 + 1;
            // Guards against the position counter overflowing past Integer.MAX_VALUE.
            if (i3 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Aweme aweme3 = (Aweme) element;
            // Each row's index is offset plus position: with offset 3, the third video (position
            // 2) gets index 5. userDigg is copied from the Aweme when the row is built.
            arrayList2.add(new DocItemModel(aweme3, arrayList, source.getOffset() + i3, aweme3.getUserDigg()));
            i3 = next;
        }
        return (List) arrayList2;
    }

    public final ItemDecoration getItemDecoration() {
        // Spacing between list items of 16dp and 4dp, each converted to pixels.
        return new SpaceItemDecoration(
            DimenUtils.toPx(DpConverter.dpToFloat(16)),
            DimenUtils.toPx(DpConverter.dpToFloat(4))
        );
    }
}
