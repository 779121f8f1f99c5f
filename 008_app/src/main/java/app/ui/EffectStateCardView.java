/*
 * Card view that inflates a layout holding a required TuxTextView title and switches the title's
 * text colour between an active and an inactive colour resource. setStateColor replaces both
 * resources without repainting, so a new pair takes effect only on the next setActive call.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Pair;

public final class EffectStateCardView extends FrameLayout {

    public final EffectStateCardBinding binding;
    public int activeColorRes;
    public int inactiveColorRes;

    public EffectStateCardView(final Context context) {
        super(context, null, 0);
        final LayoutInflater inflater = ViewUtils.getLayoutInflater(context);

        final View view = ViewUtils.inflate(inflater, 1678180533, null, false);

        final TuxTextView textView = (TuxTextView)ViewBindingLookup.findOptionalViewId(2131394926, view);
        // A missing title view fails construction with a NullPointerException naming the resource.
        if (textView == null) {
            final String resourceName = view.getResources().getResourceName(2131394926);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a FrameLayout, or this cast throws.
        final FrameLayout layout = (FrameLayout)view;
        final EffectStateCardBinding binding = new EffectStateCardBinding(layout, textView);
        this.addView(layout);
        this.binding = binding;
        this.inactiveColorRes = 2131100569;
        this.activeColorRes = 2131100652;
    }

    private void setTitleColor(final int colorRes) {
        this.binding.title.setTextColorRes(colorRes);
    }

    public final void setActive(final boolean active) {
        this.setTitleColor(active ? this.activeColorRes : this.inactiveColorRes);
    }

    public final void setStateColor(final Pair<Integer, Integer> pair) {
        // The pair's first value is the inactive colour and the second is the active one.
        this.inactiveColorRes = ((Number)pair.getFirst()).intValue();
        this.activeColorRes = ((Number)pair.getSecond()).intValue();
    }

    public final void setTitle(final int titleRes) {
        ((TextView)this.binding.title).setText((CharSequence)this.getContext().getString(titleRes));
    }
}
