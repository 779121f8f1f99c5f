/*
 * Holder for a TipItem2 row with a title and a link line. The constructor looks up views and
 * builds reusable spans: a 12 dp chevron icon span tinted from R.attr.f39, a bold style span, an
 * optional color span, and an action span tied to this holder.
 */
package app.ui;

import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class LinkTextViewHolder extends BaseViewHolder6<TipItem2> {
    public final ActionSpan actionSpan;
    public final StyleSpan boldSpan;
    public final ForegroundColorSpan colorSpan;
    public final IconSpan iconSpan;
    public final TextView linkView;
    public final VoucherLinkHandler provider;
    public final TextView titleView;

    public LinkTextViewHolder(ViewGroup viewGroup, VoucherActionProvider provider2) {
        super(R.layout.gyi, viewGroup);
        this.provider = provider2;
        this.titleView = (TextView) this.itemView.findViewById(R.id.tx8);
        this.linkView = (TextView) this.itemView.findViewById(R.id.twc);
        // LinkMovementMethod lets clickable spans in linkView react to taps.
        this.linkView.setMovementMethod(LinkMovementMethod.getInstance());
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.iconRes = R.raw.icon_chevron_right_offset_fill_ltr;
        iconParams.tintAttr = R.attr.f39;
        Integer num = 12;
        iconParams.width = DimenUtils.roundToPx(DpConverter.toPx(num));
        iconParams.height = DimenUtils.roundToPx(DpConverter.toPx(num));
        this.iconSpan = new IconSpan(iconParams.build(this.itemView.getContext()), 2);
        // 1 is the value of Typeface.BOLD.
        this.boldSpan = new StyleSpan(1);
        Integer it = AttrResolver.resolveColor(R.attr.ex1, this.itemView.getContext());
        // colorSpan is null when R.attr.ex1 does not resolve, so any code using it must allow for
        // null.
        this.colorSpan = it != null ? new ForegroundColorSpan(it.intValue()) : null;
        this.actionSpan = new ActionSpan(this, 11);
    }
}
