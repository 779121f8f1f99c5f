package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.AggregatedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindAssemToModelCallback extends LambdaBase implements Function1<NowLikeState, Unit> {
    public final ReusedUIAssem<Object> assem;
    public final AggregatedViewModel model;

    public BindAssemToModelCallback(ReusedUIAssem<Object> reusedUIAssem, AggregatedViewModel aggregatedViewModel) {
        super(1);
        this.assem = reusedUIAssem;
        this.model = aggregatedViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The model's state is read at call time, so the render uses whatever ViewState the model
        // holds at that moment. The casts throw ClassCastException if assem is not an
        // AssemRenderer or model is not an AssemViewModel.
        NowLikeState likeState = (NowLikeState) obj;
        ((AssemRenderer) this.assem).render(likeState, (ViewState) ((AssemViewModel) this.model).getState());
        return Unit.INSTANCE;
    }
}
