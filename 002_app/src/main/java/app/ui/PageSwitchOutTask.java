/*
 * Counterpart of page switch in: for an active scene it clears pageSwitchedIn, closes the card of
 * VsaCardStore.currentAweme with both flags false and dismisses the cards. It runs inside a trace
 * whose failures are rethrown unless ExceptionFilter ignores them.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PageSwitchOutTask implements Runnable {
    public final String sceneId;
    public final Context context;

    public PageSwitchOutTask(String sceneId, Context context) {
        this.sceneId = sceneId;
        this.context = context;
    }

    @Override
    public void run() {
        String name = "EcUgVSAManager@aafd.onVideoPageSwitchOut$$inlined$runOnWorkerThread$1";

        TraceLogger.begin(name);
        try {
            // An inactive scene leaves pageSwitchedIn and any shown card untouched.
            boolean active = VsaManager.isSceneActive(sceneId);
            if (active) {
                VsaManager.pageSwitchedIn = false;
                Context ctx = context;
                String sid = sceneId;
                Aweme cur = VsaCardStore.currentAweme;
                VsaCardDisplay.closeCard(ctx, cur, sid, false, false);
                VsaManager.dismissCards(ctx);
            }
        } catch (Throwable t) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(t);
            if (!shouldIgnore) {
                throw t;
            }
        }
        TraceLogger.end(name);
    }
}
