/*
 * Bundles fourteen teardown actions behind one Disposer, chosen by an integer kind that is fixed
 * at construction and applied to a single stored object. dispose() switches on kind and hands this
 * to a static helper, which casts first to the type that kind expects and then releases, clears,
 * unregisters or dismisses it. Nothing checks the pairing when the task is built, so a mismatched
 * object only fails with a ClassCastException when dispose() runs.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.jvm.functions.Function0;

public class DisposableTask implements Disposer {
    // Selects which body dispose() runs.
    public final int kind;
    /**
     * The single target of disposal; its runtime type must match what the helper for kind casts it
     * to, e.g. kind 2 needs a Function0.
     */
    public Object first;

    @Override
    public final void dispose() {
        // Kinds outside 0 to 13 reach the default branch, and dispose() then does nothing.
        switch (this.kind) {
            case 0:
                runCallback((DisposableTask) this);
                return;
            case 1:
                releaseViewState((DisposableTask) this);
                return;
            case 2:
                invokeFunction((DisposableTask) this);
                return;
            case 3:
                unlinkLinkState((DisposableTask) this);
                return;
            case 4:
                unlinkLinkStateAgain((DisposableTask) this);
                return;
            case 5:
                cancelTasks((DisposableTask) this);
                return;
            case 6:
                unregisterLauncher((DisposableTask) this);
                return;
            case 7:
                releaseController((DisposableTask) this);
                return;
            case 8:
                dismissDialog((DisposableTask) this);
                return;
            case 9:
                detachView((DisposableTask) this);
                return;
            case 10:
                clearViewRef((DisposableTask) this);
                return;
            case 11:
                markDisposed((DisposableTask) this);
                return;
            case 12:
                clearCallbackRef((DisposableTask) this);
                return;
            case 13:
                releaseResources((DisposableTask) this);
                return;
            default:
                return;
        }
    }

    /**
     * Stores kind and target as given; for example, new DisposableTask(fn, 2) later makes
     * dispose() call fn.invoke().
     */
    public DisposableTask(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    public static final void releaseResources(DisposableTask disposableTask) {
        ((ResourceHolder) disposableTask.first).releaseResources();
    }

    /**
     * Only sets the flag on the DisposeFlag; nothing else is released.
     */
    public static final void markDisposed(DisposableTask disposableTask) {
        ((DisposeFlag) disposableTask.first).disposed = true;
    }

    public static final void clearViewRef(DisposableTask disposableTask) {
        ((ViewRef) disposableTask.first).view = null;
    }

    public static final void clearCallbackRef(DisposableTask disposableTask) {
        ((CallbackRef) disposableTask.first).callback = null;
    }

    /**
     * Detaches first, then clears the view tree lifecycle owner and removes the view from its
     * window synchronously; ViewHolder is used as a View here and must still be attached through
     * its windowManager.
     */
    public static final void detachView(DisposableTask disposableTask) {
        ((ViewHolder) disposableTask.first).detach();
        ViewHolder viewHolder = (ViewHolder) disposableTask.first;
        viewHolder.getClass();
        ViewTreeLifecycleOwner.set(viewHolder, null);
        viewHolder.windowManager.removeViewImmediate(viewHolder);
    }

    /**
     * Releases before publishing FALSE on visible, so observers of that value see the holder
     * hidden after release.
     */
    public static final void releaseViewState(DisposableTask disposableTask) {
        ((ViewStateHolder) disposableTask.first).release();
        ((MutableLiveData2) ((ViewStateHolder) disposableTask.first).visible).setValue(Boolean.FALSE);
    }

    public static final void releaseController(DisposableTask disposableTask) {
        ((ControllerHolder) disposableTask.first).release();
    }

    /**
     * Throws IllegalStateException instead of unregistering when dispose() runs before launcher is
     * assigned.
     */
    public static final void unregisterLauncher(DisposableTask disposableTask) {
        ResultLauncher launcher = ((LauncherHolder) disposableTask.first).launcher;
        if (launcher != null) {
            launcher.unregister();
            return;
        }
        "Launcher has not been initialized".toString();
        throw new IllegalStateException("Launcher has not been initialized");
    }

    public static final void cancelTasks(DisposableTask disposableTask) {
        ((TaskRunner) disposableTask.first).cancelAll();
    }

    /**
     * The holder is assigned to a Dialog, so it is the dialog itself; it is dismissed, passed to
     * DialogUtils.safeDismiss, and then its beforeEdit contents are cleared.
     */
    public static final void dismissDialog(DisposableTask disposableTask) {
        Dialog dialog = (DialogHolder) disposableTask.first;
        dialog.dismiss();
        DialogUtils.safeDismiss(dialog);
        ((DialogHolder) disposableTask.first).beforeEdit.clear();
    }

    public static final void invokeFunction(DisposableTask disposableTask) {
        ((Function0) disposableTask.first).invoke();
    }

    /**
     * Unlinks before unsubscribing from bus; kind 4 runs the same two steps.
     */
    public static final void unlinkLinkState(DisposableTask disposableTask) {
        LinkStateEventD linkStateEventD = (LinkStateEventD) disposableTask.first;
        linkStateEventD.unlink();
        linkStateEventD.bus.unsubscribe();
    }

    public static final void unlinkLinkStateAgain(DisposableTask disposableTask) {
        LinkStateEventD linkStateEventD = (LinkStateEventD) disposableTask.first;
        linkStateEventD.unlink();
        linkStateEventD.bus.unsubscribe();
    }

    /**
     * Runs the callback held by the DisposeHandler; a null callback ends in a
     * NullPointerException.
     */
    public static final void runCallback(DisposableTask disposableTask) {
        ((DisposeHandler) disposableTask.first).callback.invoke();
    }
}
