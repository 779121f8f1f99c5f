/*
 * Reacts to the trending topic header gaining focus by passing 0 to the view helpers for the list
 * view with id uga and for the assem's hint and empty-action views.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicHeaderAssem;

import online.lihon.tiktok.R;

/**
 * Focus change listener for the trending topic header
 */
public final class HeaderFocusListener implements View.OnFocusChangeListener {

    public final VideoTrendingTopicHeaderAssem assem;

    public HeaderFocusListener(VideoTrendingTopicHeaderAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing, so the views keep whatever state they had.
        if (hasFocus) {
            // Update the list view and both header views with 0
            ViewUtils.setListVisibility(0, (PowerListView) assem.getContainerView().findViewById(R.id.uga));

            View hintView = assem.hintView9;
            ViewUtils.setViewVisibility(0, hintView);

            View actionView = assem.emptyActionView8;
            ViewUtils.setViewVisibility(0, actionView);
        }
    }
}
