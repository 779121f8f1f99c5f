/*
 * Returns a one-entry map that pairs the from_paid_content_detail_video_list_entrance key with a
 * DetailViewModelKeys created with argument 9; the map is built anew on each call.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.serviceimpl;

import common.MapUtils2;
import app.ui.ViewModelKeyProvider3;
import app.ui.DetailViewModelKeys;

import com.ss.android.ugc.aweme.IDetailPageShareVMService;

import java.util.HashMap;

import kotlin.Pair;

public final class SeriesCollectionDetailSharedVMServiceImpl implements IDetailPageShareVMService {
    @Override
    public final HashMap<String, ViewModelKeyProvider3> getSharedViewModels() {
        Pair[] pairs = new Pair[1];
        DetailViewModelKeys detailViewModelKeys = new DetailViewModelKeys(9);
        pairs[0] = new Pair<>("from_paid_content_detail_video_list_entrance", detailViewModelKeys);
        return MapUtils2.mapOf(pairs);
    }
}
