/*
 * Holds the suspended state of the view model's skylight list load. When resumed, it stores the
 * incoming result, marks label and re-enters fetchSkylightList with itself as the continuation,
 * traced between matching begin and end calls. The list getter, refresh and cache flags, and a
 * view-model slot are kept between suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

import kotlin.jvm.functions.Function0;

@DebugMetadata(
		c = "com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel",
		f = "FeedSkylightListViewModel.kt",
		l = {319},
		m = "loadSkylightListData"
)
public final class FeedSkylightLoadContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public Function0 listGetter;
	public boolean isRefresh;
	public boolean useCache;
	public FeedSkylightListViewModel viewModel;
	// The view model whose fetchSkylightList is re-entered; it is fixed at construction, unlike
	// the mutable viewModel slot.
	public final FeedSkylightListViewModel viewModelRef;

	public FeedSkylightLoadContinuation(FeedSkylightListViewModel model, Continuation<? super FeedSkylightLoadContinuation> completion) {
		super((Continuation) completion);
		this.viewModelRef = model;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.beginSection("FeedSkylightListViewModel@458.loadSkylightListData$1");
		this.result = result;
		// Sets the top bit and keeps the lower bits; the other arguments below are placeholders
		// passed alongside this object.
		this.label |= Integer.MIN_VALUE;
		Object var3 = this.viewModelRef.fetchSkylightList(false, null, null, false, null, this);
		TraceLogger.endSection("FeedSkylightListViewModel@458.loadSkylightListData$1");
		return var3;
	}
}
