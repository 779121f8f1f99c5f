/*
 * Decides, on each draw of a view, when the nearby page may report a successful load. It then
 * reports once and posts a follow-up runnable to the view. With PageLoadConfig on and a
 * BulletinRecyclerView, it waits until the first NearbyCard was requested no earlier than the
 * session's readyTs, unless 30 s have passed since construction. In every other case it reports on
 * the first draw.
 */
package app.ui;

import Y.ARunnableS76S0200000_25_I1;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.Iterator;

public final class RenderTimeoutDrawListener implements ViewTreeObserver.OnDrawListener {
    public final long startTime;
    public boolean drawn;
    public final NearbyEvent sessionState;
    public final View view;

    public RenderTimeoutDrawListener(NearbyEvent nearbyEvent, View view) {
        this.sessionState = nearbyEvent;
        this.view = view;
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onDraw() {
        if (this.drawn) {
            return;
        }
        // Compared against the construction time on every draw. Example: built at 1000 ms and
        // drawn at 31500 ms gives 30500, which is over 30000, so the draw counts as timed out.
        boolean timedOut = SystemClock.elapsedRealtime() - this.startTime > 30000L;
        report:
        {
            if ((Boolean) PageLoadConfig.config.getValue()) {
                NearbyEvent nearbyEvent = this.sessionState;
                if (this.view instanceof BulletinRecyclerView) {
                    BulletinRecyclerView recyclerView = (BulletinRecyclerView) this.view;
                    Iterator<ListItem> it = recyclerView.getListItems().iterator();
                    Object firstCard = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof NearbyCard) {
                            firstCard = next;
                            break;
                        }
                    }
                    cardReady:
                    {
                        if (firstCard instanceof NearbyCard) {
                            NearbyCard nearbyCard = (NearbyCard) firstCard;
                            long expectedNetReqTime = nearbyEvent.readyTs;
                            // A readyTs of zero or less means no expected time is known, so the
                            // card check is skipped and the draw reports.
                            if (expectedNetReqTime <= 0L) {
                                break cardReady;
                            }
                            StringBuilderUtils.asString(StringBuilderUtils.create().append("firstCard.networkReqTime=").append(nearbyCard.networkReqTime).append("\uff0cexpectedNetReqTime=").append(nearbyEvent.readyTs));
                            Long networkReqTime = nearbyCard.networkReqTime;
                            // A card with no request time, or one requested at or after readyTs,
                            // counts as fresh. For example, readyTs 500 with networkReqTime 400 is
                            // stale and keeps waiting.
                            if (networkReqTime == null || networkReqTime >= expectedNetReqTime) {
                                break cardReady;
                            }
                        }
                        // no card yet, or the first card is older than the expected request: wait unless timed out
                        if (!timedOut) {
                            return;
                        }
                        StringBuilderUtils.asString(StringBuilderUtils.create().append("endWhenSuccess render timeout(30000ms), report anyway, loadScene=").append(sessionState.scene.getSceneStr()));
                        break report;
                    }
                }
            }
            if (timedOut) {
                StringBuilderUtils.asString(StringBuilderUtils.create().append("endWhenSuccess render timeout(30000ms), report anyway, loadScene=").append(sessionState.scene.getSceneStr()));
            }
        }
        // drawn is set before the report so any later onDraw returns at the top and cannot report
        // twice.
        drawn = true;
        sessionState.reportSuccessDetail();
        View view2 = view;
        HandlerHook.viewPost(view2, new ARunnableS76S0200000_25_I1(view2, this, 83));
    }
}
