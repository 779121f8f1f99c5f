/*
 * Submits a recommended style through QuotaSubmitCallback. The event's two arguments are combined
 * with the state's rootId and styleResourceId, the captured selection flag and the view model's
 * customize source.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;
import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel;
import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.RecommendedUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecommendedStyleSubmitAction extends Lambda implements Function2 {
    /**
     * This flag is fixed at construction, so later selection changes do not affect this instance.
     */
    public final boolean isSelected;
    public final RecommendedUIState state;
    public final QuotaSubmitCallback submitCallback;
    public final AimeCustomizeViewModelV2 viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The order is first argument, rootId, second argument, false, isSelected,
        // styleResourceId, customizeSource. The customize source is read on each invoke.
        this.submitCallback.onSubmit(obj, this.state.rootId, obj2, Boolean.valueOf(false), Boolean.valueOf(this.isSelected), this.state.styleResourceId, ((CustomizeViewModel) this.viewModel).customizeSource);
        return Unit.INSTANCE;
    }

    public RecommendedStyleSubmitAction(QuotaSubmitCallback quotaSubmitCallback, RecommendedUIState recommendedUIState, boolean z, AimeCustomizeViewModelV2 aimeCustomizeViewModelV2) {
        super(2);
        this.submitCallback = quotaSubmitCallback;
        this.state = recommendedUIState;
        this.isSelected = z;
        this.viewModel = aimeCustomizeViewModelV2;
    }
}
