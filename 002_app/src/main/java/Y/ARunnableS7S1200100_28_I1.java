/*
 * Runs one of three posted tasks for live room views, chosen by kind, each using two objects, a
 * string and a long. Kind 0 caches a view with WindowViewManager once it is no longer attached to
 * a window, then removes the view from WindowViewManager.pendingTasks. Kind 1 closes the hangout
 * panel after a match, using the room's anchorId. Kind 2 logs a match success event for the room's
 * anchorId. Each branch runs inside TraceLogger begin and end calls and rethrows throwables that
 * ExceptionFilter does not ignore.
 */
package Y;

import android.view.View;

import X.ExceptionFilter;
import X.HostActivity;
import X.RoomIdProvider;
import X.TraceLogger;
import X.WindowViewManager;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom;
import com.ss.android.ugc.aweme.hangout.component.interact.view.HangoutInteractModuleV2Assem;
import com.ss.android.ugc.aweme.hangout.component.interact.view.MultiTopLiveRandomMatchFragment;

public class ARunnableS7S1200100_28_I1 implements Runnable {
    public final int kind;
    /**
     * The roles of target and other change with kind: kind 0 has the view as target and the
     * activity as other; kind 1 has the assem as target and the room as other; kind 2 has the room
     * as target and the fragment as other.
     */
    public Object target;
    public Object other;
    public String text;
    public long value;

    public ARunnableS7S1200100_28_I1(Object obj, Object obj2, String str, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.other = obj2;
        this.text = str;
        this.value = j;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TraceLogger.begin("CoHostLayoutCacheHelper@7ec3.recycle$task$1");
                try {
                    // Only views that are no longer attached are cached for reuse
                    if (!((View) this.target).isAttachedToWindow()) {
                        // The view is removed from its parent before caching; text, value, 0L and
                        // 16 are passed to cacheView as given.
                        RoomIdProvider.removeFromParent((View) this.target);
                        WindowViewManager manager = WindowViewManager.INSTANCE;
                        WindowViewManager.cacheView((HostActivity) this.other, this.text, (View) this.target, this.value, 0L, 16);
                    }
                    // Runs in both cases, so the view has no pending entry after this task, even
                    // when it was still attached and not cached.
                    WindowViewManager.pendingTasks.remove((View) this.target);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("CoHostLayoutCacheHelper@7ec3.recycle$task$1");
                return;
            }
            // The session id is read from the assem when the task runs, not captured when the task
            // was created.
            case 1: {
                TraceLogger.begin("HangoutInteractModuleV2Assem@14fa.handleMatchSuccess$4");
                try {
                    ((HangoutInteractModuleV2Assem) this.target).dismissPanelAndCleanup(((RecommendedRoom) this.other).anchorId, this.text, this.value, ((HangoutInteractModuleV2Assem) this.target).matchSessionId);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("HangoutInteractModuleV2Assem@14fa.handleMatchSuccess$4");
                return;
            }
            // The event names are fixed here; only the anchor id, text and value vary between
            // calls.
            case 2: {
                TraceLogger.begin("MultiTopLiveRandomMatchFragment@5d7e.initStateObserver$1$1$1");
                try {
                    ((MultiTopLiveRandomMatchFragment) this.other).logMatchEvent(((RecommendedRoom) this.target).anchorId, "StartRandomMatchSucceed", "match_success", this.text, this.value);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("MultiTopLiveRandomMatchFragment@5d7e.initStateObserver$1$1$1");
                return;
            }
        }
    }
}
