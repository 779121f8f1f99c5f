/*
 * Keeps a guest session's panel lists in step with a stream of FlagPair values for one panel. When
 * a value is active and visible, the panel is added to the primary list and an ATTACH event is
 * sent. When it is active but not visible, the panel is taken out of whichever list holds it and a
 * DETACH event is sent. The session mode decides whether the normal or the multi-guest dispatch is
 * used.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class GuestAttachObserver<T> implements Observer {
    public final GuestSession session;
    public final AudiencePartnershipPanel panel;

    public GuestAttachObserver(GuestSession session, AudiencePartnershipPanel panel) {
        this.session = session;
        this.panel = panel;
    }

    @Override
    public final void onChanged(Object obj) {
        AudiencePartnershipPanel panel = this.panel;
        GuestSession session = this.session;
        FlagPair flagPair = (FlagPair) obj;
        // Inactive values fall through every branch, so the lists stay unchanged and no event is
        // sent.
        if (flagPair.active) {
            if (flagPair.visible) {
                // This guard prevents a repeated visible value from adding the panel twice or
                // sending ATTACH again.
                if (session.primaryPanels.contains(this.panel)) {
                    return;
                }
                session.primaryPanels.add(panel);
                switch (session.mode) {
                    case NORMAL:
                        session.dispatchNormal(AttachEvent.ATTACH);
                        break;
                    case MULTI_GUEST:
                        session.dispatchMulti(AttachEvent.ATTACH);
                        break;
                    default:
                        // Any mode other than NORMAL or MULTI_GUEST fails loudly instead of being
                        // ignored.
                        throw new UnknownStateException();
                }
            } else if (CollectionUtils.plus(session.primaryPanels, session.secondaryPanels).contains(panel)) {
                switch (session.mode) {
                    case NORMAL:
                        // The panel is removed from only one list per call, with the secondary
                        // list checked first. If it was in both lists, one entry stays behind.
                        if (session.secondaryPanels.contains(panel)) {
                            session.secondaryPanels.remove(panel);
                        } else {
                            session.primaryPanels.remove(panel);
                        }
                        session.dispatchNormal(AttachEvent.DETACH);
                        return;
                    case MULTI_GUEST:
                        if (session.secondaryPanels.contains(panel)) {
                            session.secondaryPanels.remove(panel);
                        } else {
                            session.primaryPanels.remove(panel);
                        }
                        session.dispatchMulti(AttachEvent.DETACH);
                        return;
                    default:
                        throw new UnknownStateException();
                }
            }
        }
    }
}
