/*
 * Reacts to ActionState4 values by deciding whether to schedule a tooltip: it reads the binder's
 * view model and host activity, then builds an ECommerceTooltipRunnable from its own stored view,
 * alignment flags and position.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Pair;

// Posts an ECommerceTooltipRunnable on the view when the received event is enabled and the
// view model's pair, if set, has a true first value.
public final class TooltipVisibilityObserver<T> implements Observer {
    public final ToolbarBinder binder;

    public final View view;

    public final boolean isStartAligned;

    public final boolean isEndAligned;

    public final PopupPosition tooltipSource;

    @Override
    public final void onChanged(Object value) {
        // A null value throws on the flag read and any other type fails the cast; the ActionState4
        // constructor always sets isEnabled true.
        ActionState4 item = (ActionState4)value;
        if (item.isEnabled) {
            // Example: no pair value yet posts; pair (true, false) posts; pair (false, true)
            // returns without posting.
            if (this.binder.viewModel.getPairLiveData().getValue() != null) {
                Pair pair = (Pair)this.binder.viewModel.getPairLiveData().getValue();
                if (pair == null || !((Boolean)pair.getFirst()).booleanValue()) {
                    return;
                }
            }
            final HostActivity activity = this.binder.owner;
            final View iconView = this.view;
            final boolean isStartAligned = this.isStartAligned;
            final boolean isEndAligned = this.isEndAligned;
            final PopupPosition tooltipSource = this.tooltipSource;
            // A null view means nothing is posted.
            if (iconView != null) {
                HandlerHook.viewPost(iconView, new ECommerceTooltipRunnable(activity, iconView, tooltipSource, isStartAligned, isEndAligned));
            }
        }
    }

    public TooltipVisibilityObserver(ToolbarBinder toolbarBinder, View view, boolean isStartAligned, boolean isEndAligned, PopupPosition tooltipSource) {
        this.binder = toolbarBinder;
        this.view = view;
        this.isStartAligned = isStartAligned;
        this.isEndAligned = isEndAligned;
        this.tooltipSource = tooltipSource;
    }
}
