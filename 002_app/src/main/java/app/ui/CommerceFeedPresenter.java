/*
 * Presenter contract that follows the page lifecycle and feed paging, and binds an Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CommerceFeedPresenter extends AudioManagerHolder<VideoPlayTaskProvider> {
	void onResume();
	void onPause();
	void onDestroyView();
	void onFeedPageChanged();
	void bindAweme(Aweme aweme);
}
