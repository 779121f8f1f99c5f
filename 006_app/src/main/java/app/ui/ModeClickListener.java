/*
 * Reports a fixed conversation filter to the scene's onModeSelected callback on each click; the
 * filter is bound at construction, so each listener always sends the same value.
 */
package app.ui;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final ConversationFilter3 filter;
    public final AiRemixChatListScene scene;

    public ModeClickListener(AiRemixChatListScene scene, ConversationFilter3 filter) {
        this.scene = scene;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        ((AiRemixCallbacks)((BaseFragment2)this.scene).getCallbacks()).onModeSelected.invoke(this.filter);
    }
}
