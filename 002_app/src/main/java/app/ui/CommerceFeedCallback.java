/*
 * Callback contract for a commerce feed component; shouldLoad decides from position, item count
 * and scroll state whether to load.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CommerceFeedCallback {
	void onAttach();
	boolean shouldLoad(int position, int totalItemCount, int scrollState);
	void bindDataCenter(DataCenter dataCenter);
	void onItemChanged(int position, Aweme aweme);
	void preload();
}
