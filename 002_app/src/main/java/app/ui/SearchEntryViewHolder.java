/*
 * View holder for a search entry with an icon and a rounded background. On each bind it stores the
 * new item and may resize the row and icon when NavBarChecks is enabled. It then installs touch
 * and click listeners, rebuilds the background drawable, and shows or hides that background from
 * the item's showBackground flag.
 */
package app.ui;

import Y.ACListenerS153S0100000_26_I1;
import Y.ATListenerS363S0100000_26_I1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import online.lihon.tiktok.R;

public final class SearchEntryViewHolder extends ViewModelHolder6 {
    /**
     * Returned by getItem. It starts as a default AdapterItem and is replaced by every bind.
     */
    public AdapterItem styleState;
    public final AppCompatImageView icon;
    public final View background;
    /**
     * When true, bind forces the row height to EXPANDED_HEIGHT or DEFAULT_HEIGHT.
     */
    public final boolean compact;

    public SearchEntryViewHolder(FrameLayout layout, boolean compact, ActionListener4 listener) {
        super(layout, listener);
        this.compact = compact;
        this.icon = (AppCompatImageView) layout.findViewById(R.id.eg5);
        this.background = layout.findViewById(R.id.eg6);
        this.styleState = new AdapterItem(0, 0, 0, false, 0, 0, 0, 2047);
    }

    @Override
    public final AdapterItem getItem() {
        return this.styleState;
    }

    @Override
    public final void bind(AdapterItem state) {
        styleState = state;
        // Only compact rows get a fixed height. Other rows keep the height from their layout.
        if (compact) {
            itemView.getLayoutParams().height = NavBarChecks.isEnabled(itemView.getContext()) ? EXPANDED_HEIGHT : DEFAULT_HEIGHT;
        }
        // In the NavBarChecks layout the icon becomes a 24dp square, and spacing of 6dp and 13dp
        // is applied to the icon and the background. The other spacing arguments are left null.
        if (NavBarChecks.isEnabled(itemView.getContext())) {
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            layoutParams.width = DimenUtils.toInt(DpConverter.toPx(24));
            layoutParams.height = DimenUtils.toInt(DpConverter.toPx(24));
            RtlUtils.applySpacing(this.icon, null, DimenUtils.toInt(DpConverter.toPx(6)), null, null, false, 29);
            RtlUtils.applySpacing(this.background, null, DimenUtils.toInt(DpConverter.toPx(13)), null, null, false, 29);
        }
        ViewVisibility3.show(this.icon);
        View.OnTouchListener touchListener = new ATListenerS363S0100000_26_I1(this, 15);
        itemView.setOnTouchListener(touchListener);
        ViewUtils.setOnClickListener(new ACListenerS153S0100000_26_I1(this, 141), this.itemView);
        View view = this.background;
        // A new drawable is built on every bind, colored from theme attribute R.attr.er with the
        // shared corner radius.
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.er;
        builder.cornerRadius = (float) SpacingConstants.getRadius();
        view.setBackground(builder.build(view.getContext()));
        // The cast means every item passed to bind must be a ToggleItem. Any other AdapterItem
        // throws ClassCastException here.
        if (((ToggleItem) styleState).showBackground) {
            ViewVisibility3.show(this.background);
        } else {
            ViewVisibility3.hide(this.background);
        }
    }
}
