/*
 * Handles live event messages by their action type: type 1 asks the presenter to refresh its
 * state, and type 2 hides one view inside the holder. Any other message class or action type is
 * ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LiveEventMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import online.lihon.tiktok.R;

public final class LiveEventMessageListener implements OnMessageListener {

    public final BroadcastPresenter presenter;
    public final ButtonHolder holder;

    @Override
    public final void onMessage(IMessage message) {
        // Returning here also covers a null message, because instanceof is false for null.
        if (message instanceof LiveEventMessage == false) {
            return;
        }
        switch (((LiveEventMessage) message).actionType) {
            case 1:
                presenter.refreshState();
                break;
            case 2: {
                // The view is looked up again on each message instead of being kept in a field.
                var view = holder.findViewById(R.id.nls);
                ViewUtils4.setVisible(view, false);
                break;
            }
        }
    }

    public LiveEventMessageListener(BroadcastPresenter presenter, ButtonHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }
}
