/*
 * When invoked, passes a new AssemSingleListNewStateReducer over the same model to
 * model.withState; that reducer expects a ListEvent as its argument.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssemSingleListStateRunner extends LambdaBase implements Function0 {
	public final AssemSingleListViewModel model;

	public AssemSingleListStateRunner(AssemSingleListViewModel model) {
		super(0);
		this.model = model;
	}

	@Override
	public final Object invoke() {
		model.withState(new AssemSingleListNewStateReducer(this.model));
		return Unit.INSTANCE;
	}
}
