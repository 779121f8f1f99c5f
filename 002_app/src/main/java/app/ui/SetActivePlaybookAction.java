/*
 * Publishes a new active playbook and its detail state to the view model, then logs the playbook
 * id and detail. The update is skipped only when both the current and new active playbooks are
 * null and MultiGuestPlaybookActiveFixSetting is enabled.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookActiveFixSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class SetActivePlaybookAction extends LambdaBase implements Function0 {

    public final ActivePlaybook activePlaybook;
    public final PlaybookStateValue playbookDetail;
    public final BasePlaybookViewModel viewModel;

    public SetActivePlaybookAction(BasePlaybookViewModel viewModel, ActivePlaybook activePlaybook, PlaybookStateValue playbookDetail) {
        super(0);
        this.viewModel = viewModel;
        this.activePlaybook = activePlaybook;
        this.playbookDetail = playbookDetail;
    }

    @Override
    public final Object invoke() {
        ActivePlaybook activePlaybook2;
        Playbook playbook;
        // Case by case: with a non-null current value or a non-null new value the update runs;
        // with both null it runs only when the setting is disabled.
        if ((this.viewModel.avatarView.getValue() != null || this.activePlaybook != null || !MultiGuestPlaybookActiveFixSetting.INSTANCE.enable())) {
            this.viewModel.avatarView.setValue(this.activePlaybook);
            // The detail is set right after the active playbook, so observers of the active
            // playbook may briefly see the old detail.
            this.viewModel.editExitApi.setValue(this.playbookDetail);
            String tag = this.viewModel.getLogTag();
            StringBuilder builder = StringBuilderPool.obtain().append("set activePlaybookLiveData, activePlaybook: ");
            activePlaybook2 = this.activePlaybook;
            Long l;
            // A null active playbook or a null playbook logs the id as null.
            if (activePlaybook2 != null && (playbook = activePlaybook2.playbook) != null) {
                l = playbook.playbookId;
            } else {
                l = null;
            }
            Logger7.debug(tag, StringBuilderPool.release(builder.append(l).append(", activePlaybookDetailData: ").append(this.playbookDetail)));
        }
        return Unit.INSTANCE;
    }
}
