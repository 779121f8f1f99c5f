/*
 * Handles back presses on the trending topic screen: when the fragment has an activity, it reports
 * the view model's selected topic as the activity result, then finishes the activity. The result
 * intent carries the topic under the video_trending_topic extra and is null when nothing is
 * selected, so the receiving screen must handle a missing intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.feed.model.trendingtopic.VideoTrendingTopic;
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicFragment;
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel;

/**
 * Back press handler for the video trending topic fragment
 * Sets the selected topic as result and finishes the activity
 */
public final class TrendingTopicBackHandler extends BackCallback {

    public final VideoTrendingTopicFragment fragment;

    public TrendingTopicBackHandler(VideoTrendingTopicFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void onBackPressed() {
        // Get activity and set result before finishing
        BaseFragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Get ViewModel instance
            VideoTrendingTopicListViewModel viewModel =
                (VideoTrendingTopicListViewModel) fragment.listViewModelLazy.getValue();

            // Stays null with no selected topic, so the caller receives no intent rather than an
            // empty one.
            Intent result = null;
            if (viewModel.selectedTopic != null) {
                result = new Intent();
                VideoTrendingTopic selectedTopic = viewModel.selectedTopic;
                if (selectedTopic != null) {
                    result.putExtra("video_trending_topic", selectedTopic);
                }
            }
            EditTextUtils.setActivityResult(-1, result, activity,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nc5bNkia4dy4PADxCQQaxGqBbbjKfkEsK49Ch65aR/ZNk2Wfu4fROX0SG2FLrFi109cHlIkaILrEUOCygW7r66v2OzZM=", null));
        }

        // Call finish on activity
        Activity finalActivity = fragment.getActivity();
        // Re-read and null-checked on its own, so finishing is skipped only when the fragment has
        // no activity, whether or not a result was set.
        if (finalActivity != null) {
            finalActivity.finish();
        }
    }
}
