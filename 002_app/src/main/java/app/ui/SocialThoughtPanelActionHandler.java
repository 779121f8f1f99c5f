/*
 * Long-press listener for the single-thought panel. It reads the selected thought from the
 * fragment's thoughtTracker field and logs just two events: the long-press and the menu-click.
 * Bubble-shown, reaction and reply callbacks do nothing. UI events come from a shared empty state.
 * Clearing the selection nulls the tracker, and both logging callbacks return early until a new
 * tracker is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;
import com.ss.android.ugc.aweme.social.thought.ui.SocialThoughtPanelFragment;

import java.util.Map;

import kotlin.Pair;

public final class SocialThoughtPanelActionHandler implements ThoughtPanelActionListener {
    public final SocialThoughtPanelFragment fragment;

    public SocialThoughtPanelActionHandler(SocialThoughtPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableState<ThoughtItem> getUiEvents() {
        // Returns the shared state, which starts as null and is never updated by this handler.
        return ThoughtUiEvents.EMPTY_UI_EVENTS;
    }

    @Override
    public void onBubbleShown() {
    }

    @Override
    public void onBubbleLongPress() {
        ThoughtTracker tracker = fragment.thoughtTracker;
        // With no tracker there is no selected thought, so nothing is logged.
        if (tracker == null) {
            return;
        }
        ThoughtReporter reporter = ThoughtReporter.instance;
        ThoughtInfo info = tracker.thoughtInfo;
        String enterFrom = tracker.enterFrom;
        String fragmentEnterFrom = fragment.enterFrom;
        // A null fragment entry value is sent as "".
        if (fragmentEnterFrom == null) fragmentEnterFrom = "";
        // CONSUMPTION_SELF selects the creator page id. Every other mode, CREATION included, gets
        // the guest id.
        String panelPageId = fragment.getPanelMode() == PanelMode.CONSUMPTION_SELF
                ? "creator_thought_view_panel" : "guest_thought_view_panel";
        reporter.getClass();
        EventLogger.log("ttsocial_thought_bubble_long_press", ThoughtReporter.buildGroupParams(info, enterFrom, fragmentEnterFrom, panelPageId));
    }

    @Override
    public void onMenuItemClicked(BubbleAction action) {
        ThoughtTracker tracker = fragment.thoughtTracker;
        if (tracker == null) {
            return;
        }
        String logName = action.getLogName();
        // An empty log name is skipped before any params are built. getLogName must not return
        // null.
        if (logName.length() == 0) {
            return;
        }
        ThoughtReporter reporter = ThoughtReporter.instance;
        ThoughtInfo info = tracker.thoughtInfo;
        String enterFrom = tracker.enterFrom;
        String fragmentEnterFrom = fragment.enterFrom;
        if (fragmentEnterFrom == null) fragmentEnterFrom = "";
        String panelPageId = fragment.getPanelMode() == PanelMode.CONSUMPTION_SELF
                ? "creator_thought_view_panel" : "guest_thought_view_panel";
        reporter.getClass();
        Map groupParams = ThoughtReporter.buildGroupParams(info, enterFrom, fragmentEnterFrom, panelPageId);
        // Adds the action's log name as button_name on top of the group params.
        EventLogger.log("ttsocial_thought_long_press_panel_click",
                MapExtensions.plusEntry(groupParams, new Pair("button_name", logName)));
    }

    @Override
    public void onReactionSelected(String emoji, boolean isFace) {
    }

    @Override
    public void onReplySent(String replyText) {
    }

    @Override
    public void clearSelection() {
        // Afterwards, onBubbleLongPress and onMenuItemClicked return at their null check.
        fragment.thoughtTracker = null;
    }
}
