/*
 * Builds one vertical region row with four children in fixed order: a heading text, a 1 dp
 * divider, a region-name text and a second 1 dp divider. RegionListAdapter2 reads these four
 * fields directly to set text and toggle visibility, so removing or renaming one breaks binding.
 * Both dividers take their color from the same attribute through ColorResolver7, so a theme
 * attribute wins over a plain color resource. Padding is 16 dp at start and end, and each child
 * gets its own vertical margins.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class RegionItemView extends LinearLayout {
    public final TuxTextView titleView;
    public final View topDivider;
    public final TuxTextView subtitleView;
    public final View bottomDivider;

    public RegionItemView(Context context) {
        super(context, null, 0);
        setOrientation(LinearLayout.VERTICAL);
        // Start and end padding are 16 dp each, top and bottom are 0, and the trailing 16 is
        // passed as given.
        RtlUtils.updatePaddingRelative(this,
                DimenUtils6.dpToPx(16), 0,
                DimenUtils6.dpToPx(16), 0, 16);

        this.titleView = new TuxTextView(context, null, 6, 0);
        TuxTextView titleView = this.titleView;
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(-1, -1);
        // The heading gets 32 dp above and 18 dp below, so rows with a heading are taller than
        // rows without one.
        titleViewParams.setMargins(0, DimenUtils6.dpToPx(32), 0, DimenUtils6.dpToPx(18));
        ViewUtils.applyMarginLayoutParams(titleView, titleViewParams);
        this.titleView.setGravity(8388611);
        this.titleView.setTuxFont(42);
        // Both texts use the same color attribute; only the font value differs, 42 here and 41 for
        // the region name.
        this.titleView.setTextColorRes(R.attr.a2a);
        addView(this.titleView);

        this.topDivider = new View(context);
        View topDivider = this.topDivider;
        // Full-width, 1 dp high line between the heading and the region name; the adapter hides it
        // together with the heading.
        ViewUtils.applyLayoutParams(topDivider, new LinearLayout.LayoutParams(-1, DimenUtils6.dpToPx(1)));
        this.topDivider.setBackgroundColor(ColorResolver7.resolveColor(R.attr.a0p, context));
        addView(this.topDivider);

        this.subtitleView = new TuxTextView(context, null, 6, 0);
        TuxTextView subtitleView = this.subtitleView;
        LinearLayout.LayoutParams subtitleViewParams = new LinearLayout.LayoutParams(-1, -1);
        // The region name has equal 17 dp margins above and below, unlike the heading's uneven
        // ones.
        subtitleViewParams.setMargins(0, DimenUtils6.dpToPx(17), 0, DimenUtils6.dpToPx(17));
        ViewUtils.applyMarginLayoutParams(subtitleView, subtitleViewParams);
        this.subtitleView.setGravity(8388611);
        this.subtitleView.setTuxFont(41);
        this.subtitleView.setTextColorRes(R.attr.a2a);
        addView(this.subtitleView);

        this.bottomDivider = new View(context);
        View bottomDivider = this.bottomDivider;
        // The bottom line uses the same size and color as the top one; the adapter shows it only
        // for unselected entries.
        ViewUtils.applyLayoutParams(bottomDivider, new LinearLayout.LayoutParams(-1, DimenUtils6.dpToPx(1)));
        this.bottomDivider.setBackgroundColor(ColorResolver7.resolveColor(R.attr.a0p, context));
        addView(this.bottomDivider);
    }
}
