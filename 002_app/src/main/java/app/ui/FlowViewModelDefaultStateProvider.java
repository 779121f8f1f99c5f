/*
 * Builds a FlowStateStore from a view model's defaultState and context when invoked. It fails with
 * IllegalStateException while defaultState is still null, and each call returns a new store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlowViewModelDefaultStateProvider implements Function0 {
	public final FlowViewModel dispatcher;

	public FlowViewModelDefaultStateProvider(FlowViewModel dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public final Object invoke() {
		FlowViewModel viewModel = this.dispatcher;
		ViewState state = viewModel.defaultState;
		if (null == state) {
			"FlowViewModelDispatcher.defaultState read before initialize()".toString();
			throw new IllegalStateException("FlowViewModelDispatcher.defaultState read before initialize()");
		}
		Object store = new FlowStateStore<>(state, viewModel.context);
		return store;
	}
}
