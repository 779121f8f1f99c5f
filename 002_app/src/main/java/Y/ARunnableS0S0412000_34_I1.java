/*
 * Runs a deferred layout of a name view and a sug view inside a container by calling
 * SugNameLayouter.layoutSugUserName with the values captured at construction. run() picks one of
 * two paths by $id. The only difference between them is the sixth argument, which is false for id
 * 0 and true for id 1. Each path is wrapped in TraceLogger begin/end calls and hands any Throwable
 * to ExceptionFilter.
 */
package Y;

import app.ExceptionFilter;
import app.ui.SugNameLayouter;
import app.TraceLogger;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public class ARunnableS0S0412000_34_I1 implements Runnable {
    /**
     * Selects the branch in run(): 0 settles, 1 updates, and any other value makes run() return
     * without doing anything.
     */
    public final int $id;
    /**
     * The references are stored as Object and cast back in the run methods, so a constructor
     * argument of the wrong type would only fail there with a ClassCastException.
     */
    public Object layouter;
    public Object containerView;
    public int availableWidth;
    public Object nameView;
    public Object sugView;
    public int margin;
    public boolean showRelation;

    public ARunnableS0S0412000_34_I1(SugNameLayouter layouter, View containerView, int availableWidth, TuxTextView nameView,
            TuxTextView sugView, int margin, boolean showRelation, int id) {
        this.$id = id;
        this.layouter = layouter;
        this.containerView = containerView;
        this.availableWidth = availableWidth;
        this.nameView = nameView;
        this.sugView = sugView;
        this.margin = margin;
        this.showRelation = showRelation;
    }

    public static final void runSettleLayout(ARunnableS0S0412000_34_I1 task) {
        TraceLogger.begin("EcUsernameWithVerifyAndRelation@b8fb.settleSugUserNameLayout$1");
        try {
            ((SugNameLayouter) task.layouter).layoutSugUserName((View) task.containerView, task.availableWidth,
                    (TuxTextView) task.nameView, (TuxTextView) task.sugView, task.margin, false, task.showRelation);
        } catch (Throwable e) {
            // The Throwable is rethrown only when ExceptionFilter.handle returns false; when it
            // returns true the error is swallowed and the end trace below still runs.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("EcUsernameWithVerifyAndRelation@b8fb.settleSugUserNameLayout$1");
    }

    public static final void runUpdateLayout(ARunnableS0S0412000_34_I1 task) {
        TraceLogger.begin("EcUsernameWithVerifyAndRelation@b8fb.updateSugUserNameLayout$1");
        try {
            ((SugNameLayouter) task.layouter).layoutSugUserName((View) task.containerView, task.availableWidth,
                    (TuxTextView) task.nameView, (TuxTextView) task.sugView, task.margin, true, task.showRelation);
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("EcUsernameWithVerifyAndRelation@b8fb.updateSugUserNameLayout$1");
    }

    @Override
    public final void run() {
        switch (this.$id) {
            case 0:
                runSettleLayout(this);
                return;
            case 1:
                runUpdateLayout(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object text with the id, so a task built with id 1 prints as "1_"
        // followed by the class name and hash.
        return this.$id + "_" + super.toString();
    }
}
