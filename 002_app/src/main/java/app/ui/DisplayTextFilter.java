/*
 * Answers false only when the viewer is the anchor and the DisplayTextMessage reports
 * supportDisplayText(); every other case answers true.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public final class DisplayTextFilter implements MessageFilter {
    @Override
    public final boolean shouldFilter(IMessage iMessage, CapsuleContext capsuleContext) {
        DisplayTextMessage message = (DisplayTextMessage) iMessage;
        boolean z = false;
        if (capsuleContext.isAnchor && message.supportDisplayText()) {
            z = true;
        }
        return !z;
    }
}
