/*
 * When subscribed, deletes expired recent-gid rows through the service's DAO, emits the DAO's
 * result once and completes, all inside a trace section. With the optimization experiment on, both
 * cutoffs come from the settings' expireTimeSeconds, measured back from nowMillis. Otherwise the
 * DAO's deleteOlderThan is given limit.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabRedDotOptimizationSettings;
import com.ss.android.ugc.aweme.service.RecentGidsService;

public final class ExpiredGidsSource<T> implements AiContentObservableSource {
	public final RecentGidsService recentGidsService;
	/**
	 * Reference time for the relative cutoffs, fixed at construction rather than read at subscribe
	 * time.
	 */
	public final long nowMillis;
	public final long limit;

	public ExpiredGidsSource(RecentGidsService recentGidsService, long nowMillis, long limit) {
		this.recentGidsService = recentGidsService;
		this.nowMillis = nowMillis;
		this.limit = limit;
	}

	@Override
	public final void subscribe(Emitter3 emitter) {
		TraceLogger.beginSection("RecentGidsService@4f41.deleteExpiredEntities$1");
		if (GidExperiment.isOptimizationEnabled()) {
			// Seconds become milliseconds. For example, 86400 s gives 86,400,000 ms, so the first
			// cutoff passed on is nowMillis minus one day.
			long expireMillis = FriendsTabRedDotOptimizationSettings.get().expireTimeSeconds * 1000L;
			long cutoffExpireMillis = FriendsTabRedDotOptimizationSettings.get().expireTimeSeconds * 1000L;
			long cutoffTime = TimeUtils5.INSTANCE.toCutoffTime(cutoffExpireMillis);
			RecentGidsDao dao = this.recentGidsService.getDao();
			emitter.onNext(dao.deleteExpired(this.nowMillis - expireMillis, cutoffTime, this.nowMillis - cutoffExpireMillis));
		} else {
			emitter.onNext(this.recentGidsService.getDao().deleteOlderThan(this.limit));
		}
		// Completion follows the single onNext in both branches.
		emitter.onComplete();
		TraceLogger.endSection("RecentGidsService@4f41.deleteExpiredEntities$1");
	}
}
