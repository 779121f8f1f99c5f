/*
 * Deferred step of a short touch on a match item: while a match is running it sets the enigma
 * entry's icon text with the click time and posts a short-touch event, then clears the pending
 * flag.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem;

public final class ShortTouchEnigmaTask implements Runnable {
    public final MatchItemAssem assem;
    public final long clickTime;

    public ShortTouchEnigmaTask(MatchItemAssem matchItemAssem, long j) {
        this.assem = matchItemAssem;
        this.clickTime = j;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MatchItemAssem@d26e.onViewCreated$9$1");
        try {
            if (MatchServices.getMatchService().isMatching()) {
                MatchItemAssem matchItemAssem = this.assem;
                MatchItemAssem.setIconText(matchItemAssem, matchItemAssem.enigmaEntry, "shortTouchMatchEnigma", null, this.clickTime, 0L, 20);
                EventHub.post("ENIGMA_MATCH_SHORT_TOUCH_CLICK", this.assem.shortTouchEventParams);
            }
            // Cleared whether or not a match was running, but skipped when an exception is thrown
            // above, leaving it true.
            this.assem.shortTouchPending = false;
        } catch (Throwable th) {
            // Unhandled throwables propagate and also skip the end trace marker.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("MatchItemAssem@d26e.onViewCreated$9$1");
    }
}
