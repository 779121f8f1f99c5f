/*
 * Hooks profile spotlight pages into the detail page platform. onShowDetailPage has an empty body,
 * so opening a detail page runs nothing here.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail;

import app.ui.FeedParam;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class SpotlightProfileDetailPageComponent extends DetailPageComponent {
    @Override // com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
    public final void onShowDetailPage(Fragment fragment, Aweme aweme, Map map, FeedParam feedParam) {}
}
