/*
 * Every callback looks up the fragment's view model again instead of keeping a reference, so the
 * handler holds no state of its own. Selection lives in the view model: the handler exposes its
 * selected-thought flow as UI events, reads the selected model on each action, and clears
 * selectedThoughtState to drop the selection. A long-press builds group params from the selected
 * model and logs them directly. Menu clicks, reactions and replies are passed to the view model's
 * report methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedPanelFragment;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedVM;

/**
 * Forwards long-press bubble events of the aggregated thoughts panel to its view model
 * and to thought event logging.
 */
public final class AggregatedPanelActionHandler implements ThoughtPanelActionListener {
    public final SocialThoughtAggregatedPanelFragment fragment;

    public AggregatedPanelActionHandler(SocialThoughtAggregatedPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ObservableState<ThoughtItem> getUiEvents() {
        // Returns the view model's own flow object, so observers see its updates directly.
        return fragment.getViewModel().selectedThoughtFlow;
    }

    @Override
    public final void onBubbleShown() {
        SocialThoughtAggregatedVM vm = fragment.getViewModel();
        ThoughtAggregatedModel model = vm.getSelectedModel();
        // With no selected model there is nothing to act on, so the call does nothing.
        if (model != null) {
            vm.toggleLike(model);
        }
    }

    @Override
    public final void onBubbleLongPress() {
        SocialThoughtAggregatedVM vm = fragment.getViewModel();
        ThoughtAggregatedModel model = vm.getSelectedModel();
        if (model == null) {
            return;
        }
        ThoughtInfo thoughtInfo = model.thoughtInfo;
        User userInfo = model.userInfo;
        // A model without user info still logs, with a null uid.
        String uid = userInfo != null ? userInfo.getUid() : null;
        String enterFrom = vm.enterFrom;
        EventLogger.log("ttsocial_thought_bubble_long_press",
                ThoughtReporter.buildGroupParams(thoughtInfo, uid, enterFrom, "friends_thoughts_panel_bubble"));
    }

    @Override
    public final void onMenuItemClicked(BubbleAction action) {
        SocialThoughtAggregatedVM vm = fragment.getViewModel();
        String logName = action.getLogName();
        // Actions whose log name is empty are not reported. getLogName must not return null,
        // because length() is called on its result.
        if (logName.length() != 0) {
            vm.reportLongPressClick(logName);
        }
    }

    @Override
    public final void onReactionSelected(String emoji, boolean isFace) {
        SocialThoughtAggregatedVM vm = fragment.getViewModel();
        // A face reaction is reported twice, once as the long-press click "reaction" and once as a
        // reply click. Other reactions produce only the reply click.
        if (isFace) {
            vm.reportLongPressClick("reaction");
        }
        // Passes true here. onReplySent passes false for typed replies.
        vm.reportReplyClick(emoji, "thought_long_press_reaction", true);
    }

    @Override
    public final void onReplySent(String replyText) {
        fragment.getViewModel().reportReplyClick(replyText, "thought_long_press_reply", false);
    }

    @Override
    public final void clearSelection() {
        // Writing null into the selected-thought state is the only reset this handler performs.
        fragment.getViewModel().selectedThoughtState.setValue(null);
    }
}
