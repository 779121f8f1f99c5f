/*
 * Turns a task result into a load result through the model's toValue$ext_power_list_release, then
 * resumes the stored continuation with it.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemListResumeAction extends LambdaBase implements Function1 {
	public final Continuation<LoadResult<Object>> continuation;
	public final AssemListViewModel<ListViewState<Object, Object>, ListItem, Object> model;

	public AssemListResumeAction(AssemListViewModel model, Continuation x) {
		super(1);
		this.continuation = x;
		this.model = model;
	}

	@Override
	public final Object invoke(Object o) {
		// The argument must be a SkylightTaskResult; any other type fails this cast with
		// ClassCastException before the continuation is touched.
		SkylightTaskResult mtv = (SkylightTaskResult) o;
		Continuation<LoadResult<Object>> x = this.continuation;
		LoadResult<Object> param = this.model.toValue$ext_power_list_release(mtv);
		ResultWrapper.constructor_impl(param);
		x.resumeWith(param);
		return Unit.INSTANCE;
	}
}
