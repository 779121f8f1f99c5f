/*
 * Fills the shared recommendation consumption params with the day view time and returns that
 * shared object.
 */
package com.ss.android.ugc.aweme.feed.consumption.impl;

import common.ConsumeStats;
import common.PlayRecord;
import common.VideoPlayHelper;

import com.ss.android.ugc.aweme.utils.IFeedRecommendConsumeService;
import com.ss.android.ugc.aweme.utils.RecommendConsumeParams;

public final class RecommendConsumeServiceImpl implements
		IFeedRecommendConsumeService {
	@Override
	public final RecommendConsumeParams getRecommendConsumeParams() {
		RecommendConsumeParams fillData;
		ConsumeStats consumeStats = ConsumeStats.INSTANCE;
		// The stats singleton is locked so this params update does not interleave with other code
		// that locks it.
		synchronized (consumeStats) {
			fillData = ConsumeStats.params;
			final PlayRecord playRecord = PlayRecord.INSTANCE;
			// Earlier play time counts only when enabled, otherwise -1 is added
			final long j = (VideoPlayHelper.isEnabled() ? PlayRecord.latest.model.playTimeBefore
					: -1L) + consumeStats.getCurrentViewTime();
			// Example: with the helper disabled and a current view time of 5000, the value stored
			// is 4999.
			fillData.setDay_view_time(j);
		}
		return fillData;
	}
}
