/*
 * Runs when a video page is switched in for an active scene. It sets pageSwitchedIn, then either
 * closes the current card when the target aweme has neither an enabled nor a pending card, or
 * prepares a card. When it prepares one and the node is not hidden, it marks the card active,
 * shows cards for VsaCardStore.currentAweme and restarts the card timer. run() adds the trace and
 * rethrows failures that ExceptionFilter does not ignore.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.EcUgVSAData;

public final class PageSwitchInTask implements Runnable {
    public final String sceneId;
    public final Aweme aweme;
    public final Context context;

    public PageSwitchInTask(Context ctx, Aweme aw, String sceneId) {
        this.sceneId = sceneId;
        this.aweme = aw;
        this.context = ctx;
    }

    public void applyPageSwitchIn() {
        String scene = sceneId;
        boolean active = VsaManager.isSceneActive(scene);
        if (!active) {
            return;
        }

        VsaManager.pageSwitchedIn = true;

        Aweme target = aweme;
        boolean hasPending = VsaCardStore.hasPendingCard(target, sceneId);
        boolean enabled = VsaCardStore.isCardEnabled(target);
        // The card closes only when both checks fail. An enabled card with nothing pending goes to
        // the else branch below, and a pending card is handled first even when enabled is also
        // true.
        if (!enabled && !hasPending) {
            // nothing to show: close the current card
            Context ctx = context;
            String sid = sceneId;
            Aweme current = VsaCardStore.currentAweme;
            VsaCardDisplay.closeCard(ctx, current, sid, false, false);
            VsaManager.dismissCards(ctx);
            return;
        }

        if (hasPending) {
            VsaCardState state = VsaCardStore.getCardState(target, sceneId);
            if (state != null) {
                Aweme aw = state.aweme;
                if (aw != null) {
                    AwemeRawAd raw = aw.getAwemeRawAd();
                    if (raw != null) {
                        EcUgVSAData vsa = state.vsaData;
                        // The pending state's own VSA data and its open URL are written back onto
                        // the raw ad of the state's aweme before that aweme is prepared.
                        raw.setEcUgVSAData(vsa);
                        raw.setOpenUrl(vsa.openUrl);
                    }
                }
                // isPending is set only while ShopTabShowTask has not yet recorded the tab show
                // for this state.
                if (!state.tabShowRecorded) {
                    state.isPending = true;
                }
                VsaCardStore.prepareCard(aw);
            }
        } else {
            VsaCardStore.prepareCard(target);
        }

        // With the node hidden, the card stays prepared but is neither marked active nor shown
        // here.
        boolean hidden = VsaManager.nodeHidden;
        if (hidden) {
            return;
        }

        VsaCardStore.markActive(target, sceneId);

        Context ctx = context;
        Aweme cur = VsaCardStore.currentAweme;
        String sid = sceneId;
        VsaManager.showCards(ctx, cur, sid);

        Context ctx2 = context;
        String sid2 = sceneId;
        VsaManager.restartCardTimer(ctx2, sid2);
    }

    @Override
    public void run() {
        String name = "EcUgVSAManager@aafd.onVideoPageSwitchIn$$inlined$runOnWorkerThread$1";

        TraceLogger.begin(name);
        try {
            applyPageSwitchIn();
        } catch (Throwable t) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(t);
            if (!shouldIgnore) {
                throw t;
            }
        }
        TraceLogger.end(name);
    }
}
