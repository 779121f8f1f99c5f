/*
 * Builds a vertical section with 16 dp padding on every side: a title of at most two lines above a
 * full-width vertical container, itemContainer. The items list of PromotionRowView starts empty,
 * and this constructor adds nothing to it or to the container, so callers fill both.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import java.util.LinkedList;

import online.lihon.tiktok.R;

public final class SectionHeaderView2 extends BaseLinearLayout {
    public static final int ROW_SPACING = DensityUtils.roundToInt(DimensionUtils.dpToPx(4));
    public static final int PADDING = DensityUtils.roundToInt(DimensionUtils.dpToPx(16));
    public final LinkedList<PromotionRowView> items = new LinkedList<>();
    public final LinearLayout itemContainer;
    public final TuxTextView titleView;

    public SectionHeaderView2(Context context) {
        super(context, null, 0);
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // This bottom margin alone separates the title from the container, so changing ROW_SPACING
        // moves the list.
        layoutParams.bottomMargin = ROW_SPACING;
        ViewUtils.setTextParams(textView, layoutParams);
        textView.setTuxFont(102);
        textView.setTextColorRes(R.attr.a2a);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView = textView;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        ViewUtils.setLinearParams(linearLayout, new LinearLayout.LayoutParams(-1, -2));
        this.itemContainer = linearLayout;
        setOrientation(1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils2.checkLayoutParams(this);
        setLayoutParams(layoutParams2);
        int padding = PADDING;
        setPadding(padding, padding, padding, padding);
        // The title is added first, so it sits above the container.
        addView(textView);
        addView(linearLayout);
    }
}
