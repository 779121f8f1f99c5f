/*
 * Kotlin callback that receives a RecyclerView and announces it to every view listener in the
 * dispatcher. It does nothing when the widget has no dispatcher holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublicScreenRecyclerCallback implements Function1 {

    public final PublicScreenWidget widget;

    public PublicScreenRecyclerCallback(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object recyclerView) {
        // Throws ClassCastException if the argument is not a RecyclerView.
        RecyclerView list = (RecyclerView) recyclerView;
        PublicScreenDispatcherHolder holder = widget.holder;
        if (holder != null) {
            for (PublicScreenViewListener listener : holder.dispatcher.viewListeners) {
                listener.onRecyclerAttached(list);
            }
        }
        // Function1 must return an object, and Unit.INSTANCE is Kotlin's value for "no result".
        return Unit.INSTANCE;
    }
}
