/*
 * For a given expose state, fetches the assem's cell view model through its first delegated
 * property and subscribes a NowExposeVisibilityCallback that carries both the assem and the state.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.nows.feed.ui.NowExposeMobAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExposeMobObserver extends LambdaBase implements Function2<NowExposeMobAssem, NowExposeState, Unit> {
    @Override
    public final Unit invoke(NowExposeMobAssem assem, NowExposeState state) {
        AssemViewModel model = (AssemViewModel) assem.nowCellVMDelegate.getValue(
            assem,
            NowExposeMobAssem.delegatedProperties[0]
        );
        // There is no null check or reported flag here, so each call adds a subscription.
        SubscribeHelper.subscribe(model, new NowExposeVisibilityCallback(assem, state));
        return Unit.INSTANCE;
    }

    public ExposeMobObserver() {
        super(2);
    }
}
