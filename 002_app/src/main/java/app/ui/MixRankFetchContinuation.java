/*
 * Holds the suspended state of MixRankSkylightRepo.fetchSkylightData. When resumed, it stores the
 * result, marks label and re-enters that method with placeholder arguments and itself as the
 * continuation, traced between matching begin and end calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(
		c = "com.ss.android.ugc.aweme.base.repo.MixRankSkylightRepo",
		f = "MixRankSkylightRepo.kt",
		l = {112},
		m = "fetchSkylightData"
)
public final class MixRankFetchContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public Function0 listGetter;
	public final MixRankSkylightRepo repo;

	public MixRankFetchContinuation(MixRankSkylightRepo h, Continuation<? super MixRankFetchContinuation> x) {
		super((Continuation) x);
		this.repo = h;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.beginSection("MixRankSkylightRepo@4272.fetchSkylightData$1");
		this.result = result;
		// Setting the top bit leaves the lower bits of label unchanged before re-entry.
		this.label |= Integer.MIN_VALUE;
		Object var4 = this.repo.fetchSkylightData(null, null, false, null, 0, 0, 0, 0, null, null, false, null, false, null, this);
		TraceLogger.endSection("MixRankSkylightRepo@4272.fetchSkylightData$1");
		return var4;
	}
}
