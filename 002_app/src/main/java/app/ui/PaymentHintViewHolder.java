/*
 * Holder for a KycVoucherItemData row on R.layout.hu2. The constructor looks up a checkbox and two
 * text views, keeps the VoucherActionProvider it was given, and prepares three icons: the first
 * two sized to IconSizes.primary and the third to IconSizes.secondary, each tinted with the color
 * from R.attr.f1p.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class PaymentHintViewHolder extends BaseViewHolder6<KycVoucherItemData> {
    public final AgreeCheckBox checkBox;
    public final Drawable iconFirst;
    public final Drawable iconSecond;
    public final Drawable iconThird;
    public final VoucherActionProvider provider;
    public final TextView subtitleView;
    public final TextView titleView;

    public PaymentHintViewHolder(ViewGroup viewGroup, VoucherActionProvider voucherActionProvider) {
        super(R.layout.hu2, viewGroup);
        this.provider = voucherActionProvider;
        // These are the same ids IconDrawableViewHolder looks up in bind, where dp9 serves as the
        // tip view and dp8 as the title view.
        this.checkBox = (AgreeCheckBox) this.itemView.findViewById(R.id.dp7);
        this.titleView = (TextView) this.itemView.findViewById(R.id.dp9);
        this.subtitleView = (TextView) this.itemView.findViewById(R.id.dp8);
        TextView subtitleView2 = this.subtitleView;
        // findViewById returns null when the id is absent, so the movement method that makes
        // clickable spans respond to taps is set only when the view exists.
        if (subtitleView2 != null) {
            subtitleView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A null drawable stays null in its field instead of being sized and tinted.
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
