/*
 * Scrolls a PowerListView so that the item at a given position sits at the vertical middle of the
 * list, and runs as a pre-draw callback. Id 0 checks canScroll and, if the item's view is not laid
 * out, scrolls the item to the top with scrollToPositionWithOffset. It then queues a copy of
 * itself with id 1 through ViewPoster.doOnPreDraw. Id 1 repeats the checks but calls onFail
 * instead of retrying when the view is still missing, so at most one retry is queued. Both call
 * onScrolled after a successful centering.
 */
package Y;

import app.ExceptionFilter;
import app.ui.PowerListView;
import app.TraceLogger;
import app.ui.ViewPoster;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.functions.Function0;

public class ARunnableS0S0601000_11_I1 implements Runnable {
    public final int $id;
    public Object hostView;
    /**
     * A Function0 whose result is cast to Boolean. A false result sends the task to onFail with no
     * scrolling.
     */
    public Object canScroll;
    public Object onFail;
    public Object layoutManager;
    public int position;
    public Object listView;
    public Object onScrolled;

    public final void scrollToCenter() {
        if (!(Boolean) ((Function0) this.canScroll).invoke()) {
            ((Function0) this.onFail).invoke();
            return;
        }
        View view = ((LinearLayoutManager) this.layoutManager).findViewByPosition(this.position);
        // findViewByPosition returns null when the item has no laid-out view, which is the case
        // that needs a scroll before centering.
        if (view == null) {
            // Bring the item on screen first, then center it on the next pre-draw.
            ((LinearLayoutManager) this.layoutManager).scrollToPositionWithOffset(this.position, 0);
            PowerListView listView = (PowerListView) this.listView;
            // The retry copy keeps every value except the id, and listView fills both the hostView
            // and listView slots.
            ViewPoster.doOnPreDraw(listView,
                    new ARunnableS0S0601000_11_I1(listView, (Function0) this.canScroll, (Function0) this.onFail,
                    (LinearLayoutManager) this.layoutManager, this.position, listView, (Function0) this.onScrolled, 1));
            return;
        }
        PowerListView listView = (PowerListView) this.listView;
        Function0 onScrolled = (Function0) this.onScrolled;
        // Scrolls by the item's center minus the list's center. Top 400 and bottom 600 give 500;
        // height 800 gives 400, so the list scrolls down by 100.
        listView.scrollBy(0, (view.getTop() + view.getBottom()) / 2 - listView.getHeight() / 2);
        onScrolled.invoke();
    }

    public static final void runScrollToCenter(ARunnableS0S0601000_11_I1 task) {
        TraceLogger.begin("CreatorRankingSubPageFragment@9b06.scrollToCenter$$inlined$doOnPreDraw$1");
        try {
            task.scrollToCenter();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("CreatorRankingSubPageFragment@9b06.scrollToCenter$$inlined$doOnPreDraw$1");
    }

    public static final void runScrollToCenterRetry(ARunnableS0S0601000_11_I1 task) {
        TraceLogger.begin("CreatorRankingSubPageFragment@9b06.scrollToCenter$lambda$7$$inlined$doOnPreDraw$1");
        try {
            if (!(Boolean) ((Function0) task.canScroll).invoke()) {
                ((Function0) task.onFail).invoke();
            } else {
                View view = ((LinearLayoutManager) task.layoutManager).findViewByPosition(task.position);
                // A view still missing after one pre-draw goes to onFail, and no further retry is
                // scheduled.
                if (view == null) {
                    ((Function0) task.onFail).invoke();
                } else {
                    PowerListView listView = (PowerListView) task.listView;
                    Function0 onScrolled = (Function0) task.onScrolled;
                    listView.scrollBy(0, (view.getTop() + view.getBottom()) / 2 - listView.getHeight() / 2);
                    onScrolled.invoke();
                }
            }
        } catch (Throwable e) {
            // A Throwable is rethrown only when ExceptionFilter.handle returns false.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("CreatorRankingSubPageFragment@9b06.scrollToCenter$lambda$7$$inlined$doOnPreDraw$1");
    }

    public ARunnableS0S0601000_11_I1(PowerListView hostView, Function0 canScroll, Function0 onFail,
            LinearLayoutManager layoutManager, int position, PowerListView listView, Function0 onScrolled, int id) {
        this.$id = id;
        this.hostView = hostView;
        this.canScroll = canScroll;
        this.onFail = onFail;
        this.layoutManager = layoutManager;
        this.position = position;
        this.listView = listView;
        this.onScrolled = onScrolled;
    }

    @Override
    public final void run() {
        // Id 0 starts a centering attempt and id 1 is only ever created by that attempt's retry;
        // other ids do nothing.
        switch (this.$id) {
            case 0:
                runScrollToCenter(this);
                return;
            case 1:
                runScrollToCenterRetry(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$id + "_" + super.toString();
    }
}
