/*
 * Holds one audience interaction fragment as an AudienceInteractionCallback and adds no behavior
 * beyond storing that reference.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

public final class AudienceInteractionHolder implements AudienceInteractionCallback {

    public final AbsAudienceInteractionFragment fragment;

    public AudienceInteractionHolder(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }
}
