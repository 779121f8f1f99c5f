/*
 * Handles a fetched Quota in two steps. It reports the total and remaining counts to a two-integer
 * callback, then clears the first flag of the preview view model's scene state through
 * ResetStyleFlag.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.aime.network.Quota;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuotaCallbackHandler extends LambdaBase implements Function1<Quota, Unit> {
    public final Function2<Integer, Integer, Unit> onQuota;
    public final AiMeEditPreviewViewModel viewModel;

    public QuotaCallbackHandler(AiMeEditPreviewViewModel viewModel, Function2 onQuota) {
        super(1);
        this.onQuota = onQuota;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        Quota quota = (Quota) p1;

        Function2<Integer, Integer, Unit> callback = this.onQuota;
        Integer quotaValue = null;
        Integer remainValue = null;
        // A null quota passes null for both counts rather than skipping the callback.
        if (quota != null) {
            quotaValue = quota.quota;
            remainValue = quota.quotaRemain;
        }

        callback.invoke(quotaValue, remainValue);
        ((JediViewModel) viewModel).setState(new ResetStyleFlag());
        return Unit.INSTANCE;
    }
}
