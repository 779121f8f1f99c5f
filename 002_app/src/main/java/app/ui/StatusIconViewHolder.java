/*
 * Holder for a NoVoucherItem row on R.layout.hu2. It stores its parent view group and an
 * ActionTrigger and builds the same three icons as IconDrawableViewHolder: ew6 and ew7 sized to
 * IconSizes.primary, ew8 to IconSizes.secondary, each tinted with the color from R.attr.f1p.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class StatusIconViewHolder extends BaseViewHolder6<NoVoucherItem> {
    public final ViewGroup container;
    public final ActionTrigger trigger;
    public final Drawable iconFirst;
    public final Drawable iconSecond;
    public final Drawable iconThird;

    public StatusIconViewHolder(ViewGroup viewGroup, ActionTrigger actionTrigger) {
        super(R.layout.hu2, viewGroup);
        // container is the parent passed in, not itemView.
        this.container = viewGroup;
        // The trigger is fixed at construction, unlike IconDrawableViewHolder, which reads it from
        // the adapter's view model on each bind.
        this.trigger = actionTrigger;
        // Only a non-null drawable gets bounds and tint; a null one is stored as null.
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
}
