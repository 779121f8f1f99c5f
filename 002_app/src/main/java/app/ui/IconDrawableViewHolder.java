/*
 * Recharge-list row on R.layout.hu2 that prepares three tinted icons up front and, on bind,
 * connects an agreement checkbox and two text views to the view model's ActionTrigger. The
 * constructor sizes the first two drawables to IconSizes.primary and the third to
 * IconSizes.secondary, tinting each with the color from R.attr.f1p.
 */
package app.ui;

import Y.ACListenerS149S0100000_22_I1;
import Y.AObserverS29S0500000_22_I1;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import online.lihon.tiktok.R;

public final class IconDrawableViewHolder extends BaseRechargeHolder {
    public final ViewGroup container;
    public final Drawable iconFirst;
    public final Drawable iconSecond;
    public final Drawable iconThird;

    public IconDrawableViewHolder(ViewGroup viewGroup) {
        super(R.layout.hu2, viewGroup);
        // Keeps the parent this holder was created in, not its own item view.
        this.container = viewGroup;
        // getDrawable can return null, in which case the field stays null instead of being sized
        // and tinted.
        Drawable first = this.itemView.getContext().getDrawable(R.drawable.ew6);
        if (first != null) {
            int width = IconSizes.primary;
            int size = IconSizes.primary;
            first.setBounds(0, 0, size, size);
            first.setTint(ColorUtils3.resolveColor(R.attr.f1p, this.itemView.getContext()));
        }
        this.iconFirst = first;
        Drawable second = this.itemView.getContext().getDrawable(R.drawable.ew7);
        if (second != null) {
            int width = IconSizes.primary;
            int size = IconSizes.primary;
            second.setBounds(0, 0, size, size);
            second.setTint(ColorUtils3.resolveColor(R.attr.f1p, this.itemView.getContext()));
        }
        this.iconSecond = second;
        Drawable third = this.itemView.getContext().getDrawable(R.drawable.ew8);
        if (third != null) {
            int width = IconSizes.primary;
            int size = IconSizes.secondary;
            third.setBounds(0, 0, size, size);
            third.setTint(ColorUtils3.resolveColor(R.attr.f1p, this.itemView.getContext()));
        }
        this.iconThird = third;
    }

    @Override
    public final void bind(RechargeAdapter adapter) {
        // With no trigger from the view model, bind leaves the row untouched.
        ActionTrigger trigger = adapter.viewModel.getActionTrigger();
        if (trigger != null) {
            Activity ownerActivity = ContextUtils.getActivity(this.itemView.getContext());
            LifecycleOwner owner = null;
            // Without a LifecycleOwner activity, state is not observed, but refresh and the
            // checkbox click binding still happen.
            if (ownerActivity instanceof LifecycleOwner) {
                owner = (LifecycleOwner) ownerActivity;
            }
            AgreeCheckBox checkBox = (AgreeCheckBox) this.itemView.findViewById(R.id.dp7);
            TextView tipView = (TextView) this.itemView.findViewById(R.id.dp9);
            TextView titleView = (TextView) this.itemView.findViewById(R.id.dp8);
            // refresh is called before the observer is attached.
            trigger.refresh();
            if (owner != null) {
                trigger.state.observe(owner, new AObserverS29S0500000_22_I1(tipView, this, titleView, checkBox, trigger, 1));
            }
            ViewUtils.bindCheckClick(checkBox, new ACListenerS149S0100000_22_I1(trigger, 169));
        }
    }
}
