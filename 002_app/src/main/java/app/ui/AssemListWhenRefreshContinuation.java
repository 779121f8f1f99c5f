/*
 * Holds the suspended state of the model's whenRefresh call in its result, label and view-model
 * fields, and re-enters whenRefresh with itself when resumed.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;

@DebugMetadata(c = "com.bytedance.ext_power_list.AssemListViewModel", f = "AssemListViewModel.kt", l = {146}, m = "whenRefresh")
public final class AssemListWhenRefreshContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public AssemListViewModel viewModel;
	public final AssemListViewModel model;

	public AssemListWhenRefreshContinuation(AssemListViewModel model, Continuation x) {
		super(x);
		this.model = model;
	}

	@Override
	public final Object invokeSuspend(Object param) {
		TraceLogger.beginSection("AssemListViewModel@fb1f.whenRefresh$1");
		this.result = param;
		// Sets the top bit of label and keeps its lower bits, then hands this object back to
		// whenRefresh, which receives the stored result through it.
		this.label |= Integer.MIN_VALUE;
		Object var3 = this.model.whenRefresh(this);
		TraceLogger.endSection("AssemListViewModel@fb1f.whenRefresh$1");
		return var3;
	}
}
