/*
 * Zero-argument factory that builds a new ApplyGuideEventHandler around the captured view model
 * each time it is invoked.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel;

import kotlin.jvm.functions.Function0;

public final class ApplyGuideProvider extends BaseLambda implements Function0 {
    public final ApplyGuideViewModel $viewModel;

    public ApplyGuideProvider(ApplyGuideViewModel viewModel) {
        super(0);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Each call returns a distinct handler, but every handler shares the view model given to
        // the constructor.
        return new ApplyGuideEventHandler(this.$viewModel);
    }
}
