/*
 * Resets a list state to loading. It reads the state from a ListEvent, copies it with an empty
 * update and the loading marker in the next two slots, and publishes the copy through the model's
 * newState.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemSingleListNewStateReducer extends LambdaBase implements Function1 {
	public final AssemSingleListViewModel<Object, ListStateHolder<Object, Object>, Object> model;

	public AssemSingleListNewStateReducer(AssemSingleListViewModel<Object, ListStateHolder<Object, Object>, Object> model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object invoke(Object evt) {
		// The event must be a ListEvent, or this cast throws ClassCastException.
		AvatarListParams listState = ((ListEvent) evt).getListState();
		EmptyUpdate update = new EmptyUpdate<>();
		UiEventLoading loading = UiEventLoading.INSTANCE;
		AvatarListParams newState = AvatarListParams.copy$default(listState, update, loading, loading, null, 8);
		this.model.newState(newState);
		return Unit.INSTANCE;
	}
}
