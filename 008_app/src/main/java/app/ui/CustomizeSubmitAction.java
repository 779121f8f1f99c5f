/*
 * Forwards a two-argument submit event to a QuotaSubmitCallback, adding fixed flags, the stored
 * style id and the customize source read from the view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;
import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomizeSubmitAction extends Lambda implements Function2 {
    public final String styleId;
    public final QuotaSubmitCallback submitCallback;
    public final AimeCustomizeViewModelV2 viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument fills both of the first two slots and the flags are true then false.
        // customizeSource is read on each invoke rather than at construction, so the view model's
        // current value is what gets sent.
        this.submitCallback.onSubmit(obj, obj, obj2, Boolean.valueOf(true), Boolean.valueOf(false), this.styleId, ((CustomizeViewModel) this.viewModel).customizeSource);
        return Unit.INSTANCE;
    }

    public CustomizeSubmitAction(QuotaSubmitCallback quotaSubmitCallback, String str, AimeCustomizeViewModelV2 aimeCustomizeViewModelV2) {
        super(2);
        this.submitCallback = quotaSubmitCallback;
        this.styleId = str;
        this.viewModel = aimeCustomizeViewModelV2;
    }
}
