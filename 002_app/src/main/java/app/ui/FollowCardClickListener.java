/*
 * Handles a click on the follow card. It first removes pending handler messages 2, 3 and 4, so
 * none of them fire after the card is dismissed with the ACTIVE trigger.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;

public final class FollowCardClickListener implements View.OnClickListener {
    public final ProgrammedLiveFollowCardWidget widget;

    public FollowCardClickListener(ProgrammedLiveFollowCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        widget.getMessageHandler().removeMessages(2);
        widget.getMessageHandler().removeMessages(3);
        widget.getMessageHandler().removeMessages(4);
        widget.dismiss(FollowCardTrigger.ACTIVE, true, false);
    }
}
