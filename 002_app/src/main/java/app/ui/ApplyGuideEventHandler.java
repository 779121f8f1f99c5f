/*
 * Forwards apply-guide triggers to a view model. getTypes declares the one type this handler
 * accepts, and onTrigger passes each trigger on along with its rule name.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel;

import java.util.Collections;
import java.util.List;

public final class ApplyGuideEventHandler implements GuideEventHandler {
    public final ApplyGuideViewModel viewModel;

    public ApplyGuideEventHandler(ApplyGuideViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final List<String> getTypes() {
        // Collections.singletonList returns an immutable one-element list, so callers cannot add
        // types to it.
        return Collections.singletonList("multi_guest_apply_guide");
    }

    @Override
    public final void onTrigger(String ruleId, TriggerResult triggerResult) {
        // The rule name is read from triggerResult here, so a null triggerResult throws
        // NullPointerException before the view model is reached.
        this.viewModel.onGuideTriggered(ruleId, triggerResult, triggerResult.ruleName);
    }
}
