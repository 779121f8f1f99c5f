/*
 * Starts the given fragment's postponed enter transition when run, between trace begin and end
 * markers. Errors that ExceptionFilter judges ignorable are swallowed and any others are rethrown.
 * Each instance is bound to one fragment and the RecyclerView passed at construction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;

public final class StartPostponedTransitionRunnable implements Runnable {
    public final View view;
    public final BehaviourPreviewFragment fragment;

    public StartPostponedTransitionRunnable(RecyclerView recyclerView, BehaviourPreviewFragment behaviourPreviewFragment) {
        this.view = recyclerView;
        this.fragment = behaviourPreviewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("BehaviourPreviewFragment@b187.initAction$2$1$onChanged$$inlined$doOnPreDraw$1");
        try {
            this.fragment.startPostponedEnterTransition();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BehaviourPreviewFragment@b187.initAction$2$1$onChanged$$inlined$doOnPreDraw$1");
    }
}
