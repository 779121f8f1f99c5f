/*
 * Handles a radio selection among video tabs by finding the tab that matches the checked button's
 * child index. It writes that tab's post extra and a readable sub-tab name into the card's
 * register params, then reports the selection. Tab visibility is refreshed only while the card is
 * not recycled.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import webcast.api.game_station.GameDetailVideosTabResponse;

public final class VideoTabSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final List<GameDetailVideosTabResponse.ResponseData.GameDetailVideosTab> tabs;
    public final VideoFeedCard card;

    public VideoTabSelectListener(List<GameDetailVideosTabResponse.ResponseData.GameDetailVideosTab> tabs,
                                    VideoFeedCard card) {
        this.tabs = tabs;
        this.card = card;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        int idx = group.indexOfChild(radioButton);
        // -1 covers a cleared selection or a button that is not in the group. An index at or past
        // tabs.size() means there are more buttons than tabs, so nothing is recorded in either
        // case.
        if (idx == -1 || idx >= tabs.size()) {
            return;
        }
        GameDetailVideosTabResponse.ResponseData.GameDetailVideosTab tab = ListProtector.get(tabs, idx);
        RegisterParams params = RegisterUtils.getParams(card.editPreviewApi);
        RegisterUtils.putParam(params, "video_post_extra", tab.postExtra);
        RegisterParams subTabParams = RegisterUtils.getParams(card.editPreviewApi);
        int t = tab.tabType;
        String s;
        // Maps tabType to a name: for example, 2 gives "Hottest", and any value outside 0 to 5
        // gives the empty string.
        switch (t) {
            case 0:
                s = "ForYou";
                break;
            case 1:
                s = "Newest";
                break;
            case 2:
                s = "Hottest";
                break;
            case 3:
                s = "Customize";
                break;
            case 4:
                s = "HashTag";
                break;
            case 5:
                s = "Official";
                break;
            default:
                s = "";
                break;
        }
        RegisterUtils.putParam(subTabParams, "sub_tab_name", s);
        card.trackTabSelect(tab, "hashTagSelect");
        if (!card.isRecycled) {
            PreRegisterTracker.updateTabVisibility(card.editPreviewApi, 0);
        }
    }
}
