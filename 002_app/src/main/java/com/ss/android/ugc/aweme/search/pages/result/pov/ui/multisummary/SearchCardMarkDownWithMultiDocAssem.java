/*
 * Horizontal strip of documents for a markdown card with several videos. It supplies the
 * PhotoCellSpec hooks that SearchMultiSummaryBaseAssem calls from onViewCreated, onBind and
 * loadItems: pixel spacing values, a fixed item decoration and one cell class. It also turns each
 * video of the bound item into a DocItemModel.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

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
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssemPowerCell;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class SearchCardMarkDownWithMultiDocAssem extends SearchMarkDownWithMultiDocBaseAssem implements PhotoCellSpec {
    public static final int ITEM_SPACING = DimenUtils.roundToInt(DpConverter.dpToPx(85));

    @Override
    public final int getLayoutId() {
        // The base class passes this 85dp pixel value to KeyboardUtils2.setSpacing on the list.
        return ITEM_SPACING;
    }

    @Override
    public final int getViewType() {
        // The base uses this as the list's top padding through ScrollPadding.applyPadding, giving
        // 8dp when docs are shown.
        return DimenUtils.roundToInt(DpConverter.dpToPx(8));
    }

    @Override
    public final ItemDecoration getItemDecoration() {
        return new SpaceItemDecoration(DimenUtils.roundToInt(DpConverter.dpToPx(16)), DimenUtils.roundToInt(DpConverter.dpToPx(6)));
    }

    @Override
    public final PowerListView createViewHolder(View view) {
        return (PowerListView) view.findViewById(R.id.uzc);
    }

    @Override
    public final MarginConfig getPresenter(ItemIdSource itemIdSource) {
        // Returning null makes the base keep getItemDecoration instead of building margins and
        // spacing from a MarginConfig.
        return null;
    }

    @Override
    public final Class<? extends PowerCell<?>>[] getCellClasses() {
        return new Class[]{SearchPovCardDocAssemPowerCell.class};
    }

    @Override
    public final List<ListItem2> getItems(ItemIdSource itemIdSource) {
        // The first pass gathers the ids of all videos and drops any null aid; every DocItemModel
        // receives this same id list.
        ArrayList arrayList = new ArrayList();
        for (Aweme aweme : itemIdSource.getVideoList()) {
            String aid = aweme.getAid();
            if (aid != null) {
                arrayList.add(aid);
            }
        }
        List<Aweme> videoList = itemIdSource.getVideoList();
        ArrayList<ListItem2> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(videoList, 10));
        int i = 0;
        for (Object obj : videoList) {
            int i2 = i + 1;
            // Guards against the running index wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
            }
            Aweme aweme2 = (Aweme) obj;
            // Positions continue from the item's offset, so offset 4 with three videos gives 4, 5
            // and 6.
            arrayList2.add(new DocItemModel(aweme2, arrayList, itemIdSource.getOffset() + i, aweme2.getUserDigg()));
            i = i2;
        }
        return arrayList2;
    }
}
