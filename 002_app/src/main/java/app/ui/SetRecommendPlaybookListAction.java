/*
 * Publishes the given playbook list as the view model's recommended playbook list and logs it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class SetRecommendPlaybookListAction extends LambdaBase implements Function0 {

    public final List<Playbook> playbookList;
    public final PlaybookAnchorViewModel viewModel;

    public SetRecommendPlaybookListAction(PlaybookAnchorViewModel viewModel, List<Playbook> playbookList) {
        super(0);
        this.viewModel = viewModel;
        this.playbookList = playbookList;
    }

    @Override
    public final Object invoke() {
        // The list reference is handed over as is, so changes the caller makes to it later show up
        // in the published value.
        this.viewModel.recommendPlaybookListData.setValue(this.playbookList);
        // The whole list is written through its string form.
        Logger7.debug("PlaybookAnchorViewModel",
                StringBuilderPool.release(StringBuilderPool.obtain().append("set RecommendPlaybookList: ").append(this.playbookList)));
        return Unit.INSTANCE;
    }
}
