/*
 * Handler with two arguments. When a non-null count holder arrives, it marks the expose-mob assem
 * as reported and subscribes a NowPostExposeMobHandler to the assem's cell view model.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.nows.feed.ui.NowExposeMobAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExposeMobCountHandler extends LambdaBase implements Function2<NowExposeMobAssem, ValueHolder5<? extends Integer>, Unit> {
    @Override
    public final Unit invoke(NowExposeMobAssem assem, ValueHolder5<? extends Integer> holder) {
        // A null holder leaves the assem untouched: mobReported stays as it was and nothing is
        // subscribed.
        if (holder != null) {
            assem.mobReported = true;

            // The view model is read through nowCellVMDelegate, using the assem's first delegated
            // property.
            AssemViewModel model = (AssemViewModel) assem.nowCellVMDelegate.getValue(
                assem,
                NowExposeMobAssem.delegatedProperties[0]
            );
            SubscribeHelper.subscribe(model, new NowPostExposeMobHandler(assem));
        }
        return Unit.INSTANCE;
    }

    public ExposeMobCountHandler() {
        super(2);
    }
}
