package app.ui;

import android.view.View;

/**
 * A one-shot listener. On the first attach it unregisters itself, resolves a fragment from the
 * attached view, and stores the TacoFactory result for that fragment in the shared holder. Detach
 * events are ignored.
 */
public final class ViewAttachListener2 implements View.OnAttachStateChangeListener {
    public final View $view;
    public final ObjectRef $holder;

    public ViewAttachListener2(View view, ObjectRef objectRef) {
        this.$view = view;
        this.$holder = objectRef;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.$view.removeOnAttachStateChangeListener(this);
        this.$holder.element = TacoFactory.create(FragmentResolver.resolve(view));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
