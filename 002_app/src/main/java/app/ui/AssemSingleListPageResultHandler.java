/*
 * Applies a loaded page to the list state. It stores the data and extra-data pair on the model as
 * lastPageResult, then returns a copy of the state whose first slot is a success result.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;

import kotlin.Pair;

public final class AssemSingleListPageResultHandler extends LambdaBase implements Function3 {
	public final AssemSingleListViewModel model;

	public AssemSingleListPageResultHandler(AssemSingleListViewModel model) {
		super(3);
		this.model = model;
	}

	@Override
	public final Object invoke(Object state, Object data, Object extraData) {
		AvatarListParams listState = (AvatarListParams) state;
		this.model.lastPageResult = new Pair<>(data, extraData);
		// The PanelState flags record presence: for example, non-null data with a null extraData
		// gives (true, false).
		return AvatarListParams.copy$default(listState, new SuccessResult<>(new PanelState(data != null, extraData != null)), null, null, null, 14);
	}
}
