/*
 * Pushes a state update into the collection list assem's view model. The view model is fetched
 * through the assem's delegate with delegated property index 1. A SetPayloadReducer wrapping the
 * update is then applied with setStateImmediate.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionViewModelStateUpdater extends LambdaBase implements Function2<NowOtherCollectionListAssem, AssemStateUpdate, Unit> {
    @Override
    public final Unit invoke(NowOtherCollectionListAssem assem, AssemStateUpdate update) {
        AssemViewModel vm = (AssemViewModel) assem.viewModelDelegate
                .getValue(assem, NowOtherCollectionListAssem.delegatedProperties[1]);
        vm.setStateImmediate(new SetPayloadReducer(update));
        return Unit.INSTANCE;
    }

    public CollectionViewModelStateUpdater() {
        super(2);
    }
}
