/*
 * Holds the suspended state of MixRankSkylightRepo.fetchMixRankSkylightDataInternally. Fields for
 * paging, the load-more and cache flags, tab, refresh parameters, response and a result ref
 * persist between suspensions. On resume it stores the incoming value in data, sets the top bit of
 * label and re-enters the method with placeholder arguments and itself. The call is traced between
 * matching begin and end calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(
		c = "com.ss.android.ugc.aweme.base.repo.MixRankSkylightRepo",
		f = "MixRankSkylightRepo.kt",
		l = {299},
		m = "fetchMixRankSkylightDataInternally"
)
public final class MixRankInternalFetchContinuation extends ContinuationImpl {
	public Object data;
	public int label;
	public int page;
	public int count;
	public Function0 listGetter;
	public boolean isLoadMore;
	public CoverRefreshParams refreshParams;
	public Object extra;
	public MixRankSkylightRepo repoRef;
	public boolean useCache;
	public SkylightTab tab;
	public Object holder;
	public Object response;
	// An ObjectRef of the kind ElementSetter writes into, so a value set through it can be read
	// from element after resuming.
	public ObjectRef resultRef;
	// The repo re-entered on resume, fixed at construction; repoRef is a separate mutable slot.
	public final MixRankSkylightRepo repo;

	public MixRankInternalFetchContinuation(MixRankSkylightRepo h, Continuation<? super MixRankInternalFetchContinuation> completion) {
		super((Continuation) completion);
		this.repo = h;
	}

	@Override
	public final Object invokeSuspend(Object data) {
		TraceLogger.beginSection("MixRankSkylightRepo@4272.fetchMixRankSkylightDataInternally$1");
		this.data = data;
		this.label |= Integer.MIN_VALUE;
		Object var3 = this.repo.fetchMixRankSkylightDataInternally(null, false, 0, 0, 0, 0, null, null, false, null, this);
		TraceLogger.endSection("MixRankSkylightRepo@4272.fetchMixRankSkylightDataInternally$1");
		return var3;
	}
}
