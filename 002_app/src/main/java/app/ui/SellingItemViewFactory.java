/*
 * Builds the view for one selling item. Type 7 gets a horizontal row: a star icon, tinted with
 * colour attribute eu when that resolves, then the show text. Every other type gets a single
 * one-line text view. Type 3 shows optShowText when present, otherwise showText followed by a
 * space and a fixed string resource; the remaining types show showText. The compact flag only
 * chooses which dimension sizes the icon.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem;

import online.lihon.tiktok.R;

public final class SellingItemViewFactory implements SellingItemViewCreator {
    public final boolean compact;
    public final int tuxFont;

    public SellingItemViewFactory(int tuxFont, boolean z) {
        this.tuxFont = tuxFont;
        this.compact = z;
    }

    @Override
    public final View createSellingItemView(Object obj, SellingItem item) {
        View view = (View) obj;
        if (item.sellingItemType != 7) {
            // The plain text view uses the same font, colour and one-line ellipsizing as the star
            // row's text, so both kinds look alike.
            TuxTextView view2 = new TuxTextView(view.getContext(), null, 6, 0);
            view2.setTextAlignment(5);
            view2.setTuxFont(tuxFont);
            view2.setTextColorRes(R.attr.eu);
            view2.setMaxLines(1);
            view2.setEllipsize(TextUtils.TruncateAt.END);
            String text = null;
            if (3 == item.sellingItemType) {
                if (item.optShowText == null) {
                    // For example, showText "Item" becomes "Item " followed by the resource
                    // string; a null showText is appended by StringBuilder as the letters null.
                    StringBuilder builder = StringBuilderUtils.acquire().append(item.showText).append(' ');
                    Context context = view2.getContext();
                    text = StringBuilderUtils.releaseToString(builder.append(context.getResources().getString(2131833616)));
                } else {
                    text = item.optShowText;
                }
            } else {
                text = item.showText;
            }
            view2.setText((CharSequence) text);
            return (View) view2;
        }
        Context context2 = view.getContext();
        int iconId = View.generateViewId();
        TuxIconView iconView = new TuxIconView(context2, null, 0, 6, null);
        iconView.setIconRes(R.raw.icon_star_fill);
        // A null colour leaves the icon's tint as it was.
        Integer color = AttrResolver.resolveColor(R.attr.eu, context2);
        if (color != null) {
            iconView.setTintColor(color);
        }
        iconView.setId(iconId);
        TuxTextView textView = new TuxTextView(context2, null, 6, 0);
        textView.setTextAlignment(5);
        textView.setText((CharSequence) item.showText);
        textView.setTuxFont(tuxFont);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColorRes(R.attr.eu);
        LinearLayout layout = new LinearLayout(context2);
        layout.setOrientation(0);
        layout.setGravity(16);
        // The icon is square: one pixel size, from dimension w6 when compact or vw otherwise, is
        // used for both width and height.
        int size = compact ? context2.getResources().getDimensionPixelOffset(R.dimen.w6) : context2.getResources().getDimensionPixelOffset(R.dimen.vw);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        layout.addView((View) iconView, (ViewGroup.LayoutParams) lp);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2, -2);
        // Dimension wf spaces the text from the icon on the start side, which follows the layout
        // direction.
        lp2.setMarginStart(context2.getResources().getDimensionPixelOffset(R.dimen.wf));
        layout.addView((View) textView, (ViewGroup.LayoutParams) lp2);
        return (View) layout;
    }
}
