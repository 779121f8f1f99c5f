/*
 * Deferred action that releases the view model's showdown presenter and drops the reference to it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.BaseGuestShowdownViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownDestroyControllerInUnknownForAudienceSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestShowdownDestroyAction extends LambdaBase implements Function0 {
    public final int reason;
    public final BaseGuestShowdownViewModel viewModel;

    public GuestShowdownDestroyAction(int i, BaseGuestShowdownViewModel baseguestshowdownviewmodel) {
        super(0);
        reason = i;
        viewModel = baseguestshowdownviewmodel;
    }

    @Override
    public final Object invoke() {
        // Release happens only for reason 5 or when the audience destroy setting is enabled;
        // otherwise the presenter is kept. Nulling the field afterwards means a repeated call
        // finds no presenter and skips the release.
        if (reason == 5 || MultiGuestGuestShowdownDestroyControllerInUnknownForAudienceSetting.INSTANCE.isEnable()) {
            GuestShowdownPresenter guestshowdownpresenter = viewModel.showdownPresenter;
            if (guestshowdownpresenter != null) {
                guestshowdownpresenter.release();
            }
            viewModel.showdownPresenter = null;
        }
        return Unit.INSTANCE;
    }
}
