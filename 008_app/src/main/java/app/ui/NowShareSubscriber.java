/*
 * Reacts to NowShareState changes. When the wanted status differs from the current button state,
 * it logs the change and asks the view model to apply a NowShareStateUpdater for that status.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.nows.interaction.viewmodel.NowShareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowShareSubscriber extends Lambda implements Function1 {
    public final NowShareStatus status;
    public final NowShareViewModel model;

    @Override
    public final Object invoke(Object obj) {
        NowShareState nowShareState = (NowShareState) obj;
        // The statuses are compared by reference. When they already match, nothing is logged or
        // set, which also skips the second log line written inside NowShareStateUpdater.
        if (this.status != nowShareState.shareBtnState) {
            AnalyticsLogger3.log("NowShareViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain().append("nowCellVM.selectSubscribe(nowShareBtnState): ").append(this.status.name())));
            ((AssemViewModel) this.model).setState(new NowShareStateUpdater(this.status));
        }
        return Unit.INSTANCE;
    }

    public NowShareSubscriber(NowShareStatus nowShareStatus, NowShareViewModel nowShareViewModel) {
        super(1);
        this.status = nowShareStatus;
        this.model = nowShareViewModel;
    }
}
