/*
 * Pairs a session view model with a message holder. At construction it copies the model's current
 * messageListener reference into the holder; later reassignments of the model's field are not
 * copied.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

public final class SessionBinder {
    public final AIGESessionViewModel sessionModel;
    public final MessageListenerHolder messageHolder;

    public SessionBinder(AIGESessionViewModel aigeSessionViewModel, MessageListenerHolder messageListenerHolder) {
        sessionModel = aigeSessionViewModel;
        messageHolder = messageListenerHolder;

        messageListenerHolder.messageListener = aigeSessionViewModel.messageListener;
    }
}
