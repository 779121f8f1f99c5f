/*
 * Applies a conflict decision to the programmed follow card widget. canShow copies the event's
 * allowed flag. An allowed event sends message 1 to the widget's handler. A blocked event
 * dismisses the card as CONFLICT_CONTROLLED, honoring the event's immediate flag, and then removes
 * pending message 0.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgrammedFollowCardConflictHandler extends Lambda implements Function1 {
    public final ProgrammedLiveFollowCardWidget widget;

    public ProgrammedFollowCardConflictHandler(ProgrammedLiveFollowCardWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public Object invoke(Object obj) {
        FollowCardConflictEvent event = (FollowCardConflictEvent) obj;
        ProgrammedLiveFollowCardWidget programmedLiveFollowCardWidget = widget;
        programmedLiveFollowCardWidget.canShow = event.allowed;
        if (event.allowed) {
            ViewUtils.sendEmptyMessage(programmedLiveFollowCardWidget.getMessageHandler(), 1);
        } else {
            programmedLiveFollowCardWidget.dismiss(FollowCardTrigger.CONFLICT_CONTROLLED, true, event.immediate);
            // Runs after dismiss, so a message 0 queued during the dismiss is removed as well.
            widget.getMessageHandler().removeMessages(0);
        }
        return Unit.INSTANCE;
    }
}
