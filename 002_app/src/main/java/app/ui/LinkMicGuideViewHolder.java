/*
 * Binds link-mic guide messages in a list. It picks a binder from the message's guide type, lets
 * that binder fill the item view, then sizes the container as a percentage of its constraint
 * parent. The width also depends on whether the data channel reports the public screen as shrunk.
 */
package app.ui;

import X._00CK;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.PublicScreenShrinkChannel;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

final public class LinkMicGuideViewHolder extends ModelViewHolder {
    public final View container;

    public LinkMicGuideViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.f4d);
    }

    @Override
    public void bind(CapsuleContext capsuleContext, ExtendedMessage extendedMessage) {
        final LinkMicAnchorGuideItem item = (LinkMicAnchorGuideItem) extendedMessage;
        final LinkMicAnchorGuideMessage msg = (LinkMicAnchorGuideMessage) item.message;
        final int guideType = msg.guideType;

        GuideBinder guideBinder = null;
        // Type 0 uses the anchor binder and type 1 the invite binder. Any other type gets no
        // content binding but still has its width set below.
        switch (guideType) {
            case 0: {
                guideBinder = new LinkMicAnchorGuideBinder(itemView);
                break;
            }
            case 1: {
                guideBinder = new LinkMicInviteGuideBinder(itemView);
                break;
            }
        }
        if (guideBinder != null) {
            guideBinder.bindGuide(capsuleContext, item);
        }

        DataChannel dataChannel = capsuleContext.dataChannel;
        boolean isShrink = false;
        // A missing channel and a missing value both count as not shrunk.
        if (dataChannel != null) {
            Boolean result = (Boolean) dataChannel.get(PublicScreenShrinkChannel.class);
            if (result != null) {
                isShrink = result;
            }
        }

        // Full width when the public screen is shrunk or for invite guides.
        _00CK params = (_00CK) container.getLayoutParams();
        // Example: guide type 0 with no shrink gives 0.8 of the parent width, while type 1 always
        // gives 0.99.
        params.matchConstraintPercentWidth = isShrink || guideType == 1 ? 0.99f : 0.8f;
        ViewUtils.setLayoutParams(container, params);
    }
}
