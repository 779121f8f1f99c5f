/*
 * One-argument callbacks whose kind chooses one of four actions: reporting progress increments,
 * binding a fragment to an assembler, handling the negative button of a finish-edits dialog, or
 * wiring both buttons of a confirm dialog. The mode, ref and owner fields hold different types
 * depending on the constructor. Kind 3's negative button creates a kind 2 action of this same
 * class, and the HostActivity constructor swaps ref and owner for kind 2.
 */
package kotlin.jvm.internal;

import app.ui.AssemClass;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.EventTracker2;
import app.ui.HostActivity;
import app.ui.IntHolder;
import app.ui.KClassRef;
import app.ui.LambdaBase;
import app.ui.ProgressReporter;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.hybrid.spark.raven.page.RavenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SeekProgressDialogAction extends LambdaBase implements Function1 {
    public final int kind;
    public int mode;
    public Object ref;
    public Object owner;

    public static final Object reportProgress(SeekProgressDialogAction action, Object arg) {
        // mode scales the incoming fraction, and the holder keeps the last reported value so only
        // positive deltas are sent; for example mode 100 and arg 0.42 give 42, so with 30 stored,
        // 12 is reported and 42 stored, while a later 0.40 gives a delta of -2 and nothing is
        // reported.
        int progress = (int) (action.mode * ((Number) arg).floatValue());
        IntHolder ref = (IntHolder) action.ref;
        int delta = progress - ref.element;
        if (delta > 0) {
            ((ProgressReporter) action.owner).report(delta);
            ref.element = progress;
        }
        return Unit.INSTANCE;
    }

    public static final Object attachFragment(SeekProgressDialogAction action, Object arg) {
        ((Assembler) arg).bindFragment((RavenFragment) action.ref, new ItemStateAction((AssemClass) action.owner, action.mode, 0));
        return Unit.INSTANCE;
    }

    public static final Object finishEdits(SeekProgressDialogAction action, Object arg) {
        DialogHolder3 dialog = (DialogHolder3) arg;
        EventTracker2.onEventV3("impersonation_account_nr_finish_edits_no_button");
        int mode = action.mode;
        // Mode 1 completes the dialog's state with null; mode 2 runs the optional callback, then
        // finishes the activity; any other mode only logs the event.
        if (mode == 1) {
            dialog.getState().complete(null);
        } else if (mode == 2) {
            // For kind 2 the constructor puts the callback in ref and the activity in owner,
            // matching these casts.
            Function0<Unit> callback = (Function0<Unit>) action.ref;
            if (callback != null) {
                callback.invoke();
            }
            ((HostActivity) action.owner).finish();
        }
        return Unit.INSTANCE;
    }

    public static final Object showConfirm(SeekProgressDialogAction action, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        builder.setPositiveButton(online.lihon.tiktok.R.string.yes, new ContextLambda((HostActivity) action.ref, (Function0) action.owner, 84));
        // The negative action is built with kind 2 so the constructor places the callback in ref
        // and the activity in owner, the layout finishEdits expects; mode carries over from this
        // action.
        builder.setNegativeButton(online.lihon.tiktok.R.string.n0t, new SeekProgressDialogAction((HostActivity) action.ref, action.mode, (Function0) action.owner, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind outside 0 to 3 returns null.
        switch (this.kind) {
            case 0:
                return reportProgress(this, arg);
            case 1:
                return attachFragment(this, arg);
            case 2:
                return finishEdits(this, arg);
            case 3:
                return showConfirm(this, arg);
            default:
                return null;
        }
    }

    public SeekProgressDialogAction(int mode, IntHolder ref, ProgressReporter owner, int kind) {
        super(1);
        this.kind = kind;
        this.mode = mode;
        this.ref = ref;
        this.owner = owner;
    }

    public SeekProgressDialogAction(RavenFragment fragment, KClassRef kClassRef, int i, int i2) {
        super(1);
        this.kind = i2;
        this.ref = fragment;
        this.owner = kClassRef;
        this.mode = i;
    }

    public SeekProgressDialogAction(HostActivity activity, int sourceType, Function0 callback, int kind) {
        super(1);
        this.kind = kind;
        // Kinds other than 2 store the activity in ref and the callback in owner, the layout
        // showConfirm reads.
        if (kind != 2) {
            this.mode = sourceType;
            this.ref = activity;
            this.owner = callback;
        } else {
            this.mode = sourceType;
            this.ref = callback;
            this.owner = activity;
        }
    }
}
