/*
 * Runs one of four small UI tasks, chosen by the kind value passed to the constructor, on a target
 * object and an int amount. Kind 0 widens a view's touch area through its parent's TouchDelegate.
 * Kind 1 asks a user-card adapter to load more once a position is near the end of its items. Kinds
 * 2 and 3 paint a cell's item view with amount as the color. Each task runs inside a named trace
 * section and uses the same exception filter.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.ViewAlphaUtils;
import app.ui.ListConfig;
import app.ui.ExceptionFilter;
import app.ui.AbilityLogger;
import app.ui.RelationUserCardAdapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AbsRecUserCell;

public class ARunnableS12S0101000_11_I1 implements Runnable {
    /**
     * Fixed by the constructor and read only by run(), so one instance always performs the same
     * task.
     */
    public final int kind;
    /**
     * Holds a View, a RelationUserCardAdapter or an AbsRecUserCell, depending on kind; each task
     * casts it without checking.
     */
    public Object target;
    /**
     * Means padding in pixels for kind 0, the adapter position for kind 1 and a color int for
     * kinds 2 and 3.
     */
    public int amount;

    
    /**
     * Enables the view before enlarging its area, so the parent's delegate forwards touches to an
     * enabled view.
     */
    public final void expandTouchDelegate() {
        Rect rect = new Rect();
        ((View)this.target).setEnabled(true);
        ((View)this.target).getHitRect(rect);
        // Example: amount 10 turns a hit rect of (0, 0, 100, 50) into (-10, -10, 110, 60).
        rect.top -= this.amount;
        rect.bottom += this.amount;
        rect.left -= this.amount;
        rect.right += this.amount;
        // A view has one TouchDelegate, so this replaces any delegate the parent already had. A
        // parent that is not a View gets nothing.
        ViewParent par = ((View)this.target).getParent();
        if (par instanceof View) {
            if ((View)par != null) {
                ((View)par).setTouchDelegate(new TouchDelegate(rect, (View)this.target));
            }
        }
    }

    
    /**
     * Example: with 20 items and preloadCount 3, position 16 gives 20 - 16 = 4 <= 4 and loads
     * more, while position 15 gives 5 and does not.
     */
    public final void triggerLoadMore() {
        RelationUserCardAdapter adapter = (RelationUserCardAdapter) this.target;
        ListConfig config = adapter.listConfig;
        int preloadCount = config.preloadCount;
        int total = adapter.getItemCount();
        // load more once the remaining items fall within the preload window
        if (total - this.amount <= preloadCount + 1) {
            AbilityLogger logger = AbilityLogger.INSTANCE;
            String msg = StringBuilderUtils.release(StringBuilderUtils.obtain().append("trigger loadMore, total: ").append(total)
                    .append(", position: ").append(this.amount).append(", preloadCnt: ").append(preloadCount));
            logger.getClass();
            AbilityLogger.log("Adapter", msg);
            ((RelationUserCardAdapter) this.target).loadMore();
        }
    }

    
    /**
     * endSection sits after the try block, so it runs only when the task finishes or its throwable
     * is swallowed. A throwable that shouldCatch rejects is rethrown before the section closes.
     */
    public final static void runExpandTouchDelegate(ARunnableS12S0101000_11_I1 runnable) {
        TraceLogger.beginSection("PreviewRootScene@2e13.expandTouchDelegate$1");
        try {    
            runnable.expandTouchDelegate();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreviewRootScene@2e13.expandTouchDelegate$1");
    }


    
    public final static void runTriggerLoadMore(ARunnableS12S0101000_11_I1 runnable) {
        TraceLogger.beginSection("RelationUserCardAdapter@95f7.triggerLoadMoreByAuto$1");
        try {    
            runnable.triggerLoadMore();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RelationUserCardAdapter@95f7.triggerLoadMoreByAuto$1");
    }


    
    /**
     * amount is both passed to applyColor and set as the background color, in that order.
     */
    public final static void runPaintHighlightFirst(ARunnableS12S0101000_11_I1 runnable) {
        TraceLogger.beginSection("AbsRecUserCell@596c.paintHighlightAfterRecMoreAnimation$1$1");
        try {    
            ViewAlphaUtils.applyColor(((AbsRecUserCell)runnable.target).itemView, runnable.amount);
            ((AbsRecUserCell)runnable.target).itemView.setBackgroundColor(runnable.amount);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AbsRecUserCell@596c.paintHighlightAfterRecMoreAnimation$1$1");
    }


    
    /**
     * Does the same work as runPaintHighlightFirst; only the trace section label differs.
     */
    public final static void runPaintHighlightSecond(ARunnableS12S0101000_11_I1  runnable) {
        TraceLogger.beginSection("AbsRecUserCell@596c.paintHighlightAfterRecMoreAnimation$2$1");
        try {    
            ViewAlphaUtils.applyColor(((AbsRecUserCell)runnable.target).itemView, runnable.amount);
            ((AbsRecUserCell)runnable.target).itemView.setBackgroundColor(runnable.amount);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AbsRecUserCell@596c.paintHighlightAfterRecMoreAnimation$2$1");
    }

    /**
     * The argument order (amount, target, kind) differs from the field order.
     */
    public ARunnableS12S0101000_11_I1(int amount, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ARunnableS12S0101000_11_I1 runnable = this;
        // Any kind outside 0 to 3 returns without doing anything.
        switch (runnable.kind) {
            // runExpandTouchDelegate 
            case 0:
                runExpandTouchDelegate(runnable);
                return;
            // runTriggerLoadMore 
            case 1:
                runTriggerLoadMore(runnable);
                return;
            // runPaintHighlightFirst 
            case 2:
                runPaintHighlightFirst(runnable);
                return;
            // runPaintHighlightSecond 
            case 3:
                runPaintHighlightSecond(runnable);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the default Object text with the kind, so instances with different tasks can be
        // told apart in logs.
        return this.kind + "_" + super.toString();
    }
}
