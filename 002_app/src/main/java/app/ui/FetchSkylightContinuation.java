/*
 * Holds the suspended state of a skylight fetch on a SkylightFeedManager. When resumed, it records
 * the incoming result and re-enters the manager's fetchSkylight with null arguments and itself as
 * the continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(
		c = "com.ss.android.ugc.aweme.base.util.SkylightNetworkUtil",
		f = "SkylightNetworkUtil.kt",
		l = {266, 268},
		m = "requestMixRankSkylightData$feed_skylight_release"
)
public final class FetchSkylightContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final SkylightFeedManager manager;

	public FetchSkylightContinuation(SkylightFeedManager manager, Continuation<? super FetchSkylightContinuation> x) {
		super((Continuation) x);
		this.manager  = manager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.beginSection("SkylightNetworkUtil@4ee0.requestMixRankSkylightData$1");
		this.result = result;
		// Sets the top bit of label while keeping the lower bits, before this object goes back
		// into fetchSkylight.
		this.label |= Integer.MIN_VALUE;
		Object var3 = this.manager.fetchSkylight(null, null, this);
		TraceLogger.endSection("SkylightNetworkUtil@4ee0.requestMixRankSkylightData$1");
		return var3;
	}
}
