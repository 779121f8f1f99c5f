/*
 * No-argument supplier bound to one FeedSkylightListViewModel; each invoke calls listGetAll
 * afresh, so it returns whatever that call gives at invoke time, not at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

import kotlin.jvm.functions.Function0;

public final class FeedSkylightListGetter extends LambdaBase implements Function0 {
	public final FeedSkylightListViewModel viewModel;

	public FeedSkylightListGetter(FeedSkylightListViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		return this.viewModel.listGetAll();
	}
}
