/*
 * Answers false only for an anchor viewer and a guide of type 4, 6 or 9. Every other guide type,
 * and every non-anchor viewer, answers true.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class LinkMicAnchorGuideFilter implements MessageFilter {
    @Override
    public final boolean shouldFilter(IMessage iMessage, CapsuleContext capsuleContext) {
        LinkMicAnchorGuideMessage content = (LinkMicAnchorGuideMessage) iMessage;
        return !(capsuleContext.isAnchor && (content.guideType == 4 || content.guideType == 9 || content.guideType == 6));
    }
}
