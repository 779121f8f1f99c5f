/*
 * Connects one MessageListener to the audience interaction fragment for two event kinds.
 * addCallback hands MatchCutShortEvent and TwoMatchCutShortEvent to u53 on the fragment's LLJJJJ.
 * Each event kind gets its own wrapper around the same listener, so both kinds end up at that one
 * listener as event objects.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent;
import com.bytedance.android.live.liveinteract.api.event.TwoMatchCutShortEvent;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

public final class AudienceInteractionBinder implements CallbackRegistrar {

    public final PortraitAudienceInteractionFragment fragment;

    public AudienceInteractionBinder(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void addCallback(MessageListener listener) {
        PortraitAudienceInteractionFragment fragment = this.fragment;
        fragment.LLJJJJ.u53(fragment, MatchCutShortEvent.class, new MatchCutShortListener(listener));
        PortraitAudienceInteractionFragment fragment2 = this.fragment;
        fragment2.LLJJJJ.u53(fragment2, TwoMatchCutShortEvent.class, new TwoMatchCutShortListener(listener));
    }
}
