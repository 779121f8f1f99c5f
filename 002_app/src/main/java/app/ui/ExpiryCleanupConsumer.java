/*
 * Receives the cleanup result without reading it. Inside a trace section, it logs the cutoff, the
 * time elapsed since baseElapsedMillis and the configured expireTimeSeconds.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabRedDotOptimizationSettings;

public final class ExpiryCleanupConsumer<T> implements Consumer2 {
	public final long cutoffMillis;
	public final long baseElapsedMillis;

	public ExpiryCleanupConsumer(long cutoffMillis, long baseElapsedMillis) {
		this.cutoffMillis = cutoffMillis;
		this.baseElapsedMillis = baseElapsedMillis;
	}

	@Override
	public final void accept(Object result) {
		TraceLogger.beginSection("RecentGidsService@4f41.deleteExpiredEntities$2");
		// elapsedRealtime is monotonic, so the measured duration is not affected by wall-clock
		// changes. The trailing true is passed on every call.
		GidCleaner.logCleanup(this.cutoffMillis, SystemClock.elapsedRealtime() - this.baseElapsedMillis, FriendsTabRedDotOptimizationSettings.get().expireTimeSeconds, true);
		TraceLogger.endSection("RecentGidsService@4f41.deleteExpiredEntities$2");
	}
}
