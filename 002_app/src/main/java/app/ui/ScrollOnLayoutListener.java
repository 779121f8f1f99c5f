/*
 * A one-shot layout listener: on the first layout change of the view it is attached to, it removes
 * itself and launches a DelayedScrollTask. The task runs in the lifecycle scope of the given
 * owner, so it is cancelled when that owner is destroyed. The timeout, scroll callback, height
 * provider, target position, RecyclerView and delay are passed through unchanged.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
    public final LifecycleOwner lifecycleOwner;
    public final long timeoutMillis;
    public final Function1 scrollCallback;
    public final Function0 heightProvider;
    public final int targetPosition;
    public final RecyclerView recyclerView;
    public final long scrollDelayMillis;

    public ScrollOnLayoutListener(LifecycleOwner lifecycleOwner, long timeoutMillis, Function1 scrollCallback, Function0 heightProvider, int targetPosition, RecyclerView recyclerView, long scrollDelayMillis) {
        this.lifecycleOwner = lifecycleOwner;
        this.timeoutMillis = timeoutMillis;
        this.scrollCallback = scrollCallback;
        this.heightProvider = heightProvider;
        this.targetPosition = targetPosition;
        this.recyclerView = recyclerView;
        this.scrollDelayMillis = scrollDelayMillis;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs once, on the first layout pass
        view.removeOnLayoutChangeListener(this);
        // The layout bounds are not read; the changed view is used only to remove this listener.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), null, null, new DelayedScrollTask(this.timeoutMillis, this.scrollCallback, this.heightProvider, this.targetPosition, this.recyclerView, this.scrollDelayMillis, null), 3);
    }
}
