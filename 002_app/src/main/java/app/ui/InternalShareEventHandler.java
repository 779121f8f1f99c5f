/*
 * Handles a push message whose payload is UTF-8 JSON. It parses the payload as an
 * InternalShareEvent, then asks the internal share service to handle a signal-sourced share
 * action. A null payload is ignored, and any exception from parsing or handling is swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.bootfinish.InternalShareEvent;

import kotlin.text.Charsets;

public final class InternalShareEventHandler implements PushMessageListener {
    @Override
    public final void onPushMessage(PushMessage pushMessage) {
        byte[] payload = pushMessage.payload;
        if (payload != null) {
            try {
                InternalShareEvent event = JsonUtils.fromJson(new String(payload, Charsets.UTF_8), InternalShareEvent.class);
                InternalShareServiceFactory.get().getService().handleShareAction(null, ShareSourceAction.SOURCE_ACTION_SIGNAL.getValue(), null);
            } catch (Exception unused) {
            }
        }
    }
}
