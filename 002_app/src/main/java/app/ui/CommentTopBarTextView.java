/*
 * Renders one configured top bar text element onto a text view. bindText applies, in order, the
 * content, then either a font or a size and weight, then truncation, line and width limits, color,
 * margins and padding, reading each from the element's optional style, margin and padding objects.
 * Most absent or out-of-range values are skipped, so the view keeps what it had before, including
 * settings from an earlier bind. Margins and padding are converted with DimensionUtils.toPixels
 * before they are applied.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarMargin;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarPadding;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarTextStyle;

import online.lihon.tiktok.R;

public final class CommentTopBarTextView extends TuxTextView {
    public CommentTopBarTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.zk);
    }

    /**
     * Expects a non-null element; the style, margin and padding objects inside it may each be
     * null.
     */
    public final void bindText(CommentTopBarText commentTopBarText) {
        TextUtils.TruncateAt truncateAt;
        setText(commentTopBarText.content);
        CommentTopBarTextStyle commentTopBarTextStyle = commentTopBarText.textStyle;
        String tuxFont;
        Integer id;
        // A valid tux font overrides the explicit size and weight
        if (commentTopBarTextStyle != null && (tuxFont = commentTopBarTextStyle.tuxFont) != null
                && (id = FontResolver.getTuxFontId(tuxFont)).intValue() > 0) {
            setTuxFont(id.intValue());
        } else {
            CommentTopBarTextStyle commentTopBarTextStyle2 = commentTopBarText.textStyle;
            if (commentTopBarTextStyle2 != null) {
                Integer fontSize = commentTopBarTextStyle2.fontSize;
                if (fontSize != null && fontSize.intValue() > 0) {
                    // setTextSize with a bare number uses scaled pixel units, so a fontSize of 14
                    // gives 14sp.
                    setTextSize(fontSize.intValue());
                }
            }
            CommentTopBarTextStyle commentTopBarTextStyle3 = commentTopBarText.textStyle;
            Integer bold = commentTopBarTextStyle3 != null ? commentTopBarTextStyle3.bold : null;
            // Only a bold value of exactly 1 selects the bold style; any other value, including
            // null, resets the current typeface to normal style.
            if (bold == null || bold.intValue() != 1) {
                setTypeface(getTypeface(), 0);
            } else {
                setTypeface(getTypeface(), 1);
            }
        }
        CommentTopBarTextStyle commentTopBarTextStyle4 = commentTopBarText.textStyle;
        Integer ellipsis = commentTopBarTextStyle4 != null ? commentTopBarTextStyle4.ellipsis : null;
        // Maps ellipsis 1 to middle truncation and 2 to start truncation; null or any other value
        // truncates at the end.
        if (ellipsis != null && ellipsis.intValue() == 1) {
            truncateAt = TextUtils.TruncateAt.MIDDLE;
        } else if (ellipsis != null && ellipsis.intValue() == 2) {
            truncateAt = TextUtils.TruncateAt.START;
        } else {
            truncateAt = TextUtils.TruncateAt.END;
        }
        // Truncation is set on every bind, so rebinding without an ellipsis value resets the view
        // to end truncation.
        setEllipsize(truncateAt);
        CommentTopBarTextStyle commentTopBarTextStyle5 = commentTopBarText.textStyle;
        if (commentTopBarTextStyle5 != null) {
            Integer maxRow = commentTopBarTextStyle5.maxRow;
            // Row and width limits are set only for positive values; otherwise the limit already
            // on the view stays in effect.
            if (maxRow != null && maxRow.intValue() > 0) {
                setMaxLines(maxRow);
            }
        }
        CommentTopBarTextStyle commentTopBarTextStyle6 = commentTopBarText.textStyle;
        if (commentTopBarTextStyle6 != null) {
            Integer maxWidth = commentTopBarTextStyle6.maxWidth;
            if (maxWidth != null && maxWidth.intValue() > 0) {
                setMaxWidth(maxWidth);
            }
        }
        CommentTopBarTextStyle commentTopBarTextStyle7 = commentTopBarText.textStyle;
        String str;
        if (commentTopBarTextStyle7 != null) {
            str = commentTopBarTextStyle7.fontColor;
        } else {
            str = null;
        }
        Context context = getContext();
        // A non-empty color token is appended to a tux color URI and resolved against the view's
        // context; a null result leaves the text color unchanged.
        if (str != null && str.length() != 0) {
            Integer resolveColor;
            try {
                resolveColor = TuxColorResolver.resolveColor(context,
                        StringBuilderPool.release(StringBuilderPool.obtain().append("tux://color?from=comment_top_bar&token=").append(str)));
            } catch (Exception unused) {
                // an unresolvable color token keeps the current text color
                resolveColor = null;
            }
            if (resolveColor != null) {
                setTextColor(resolveColor.intValue());
            }
        }
        CommentTopBarMargin commentTopBarMargin = commentTopBarText.margin;
        if (commentTopBarMargin != null) {
            // Margins are written only when the current layout params support them; if the view
            // has plain or no layout params, the computed values are discarded.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                marginLayoutParams = null;
            }
            // Each side starts from the current margin and is overridden only by a non-negative
            // configured value converted to pixels, so a left of 0 does set the start margin to 0.
            // Left and right map to start and end, so they follow the layout direction.
            int topMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
            Integer num = commentTopBarMargin.top;
            if (num != null && num.intValue() >= 0) {
                topMargin = DimensionUtils.toPixels(this, num.intValue());
            }
            int bottomMargin = marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0;
            Integer num2 = commentTopBarMargin.bottom;
            if (num2 != null && num2.intValue() >= 0) {
                bottomMargin = DimensionUtils.toPixels(this, num2.intValue());
            }
            int marginStart = marginLayoutParams != null ? marginLayoutParams.getMarginStart() : 0;
            Integer num3 = commentTopBarMargin.left;
            if (num3 != null && num3.intValue() >= 0) {
                marginStart = DimensionUtils.toPixels(this, num3.intValue());
            }
            int marginEnd = marginLayoutParams != null ? marginLayoutParams.getMarginEnd() : 0;
            Integer num4 = commentTopBarMargin.right;
            if (num4 != null && num4.intValue() >= 0) {
                marginEnd = DimensionUtils.toPixels(this, num4.intValue());
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(marginStart);
                marginLayoutParams.setMarginEnd(marginEnd);
                marginLayoutParams.topMargin = topMargin;
                marginLayoutParams.bottomMargin = bottomMargin;
            }
        }
        CommentTopBarPadding paddings = commentTopBarText.padding;
        if (paddings != null) {
            // Padding follows the same rule as margins: each non-negative side replaces the
            // current padding after pixel conversion, and the other sides keep their present
            // values. Example: with only top set to 4, just the top padding changes.
            int paddingTop = getPaddingTop();
            Integer top = paddings.top;
            if (top != null && top.intValue() >= 0) {
                paddingTop = DimensionUtils.toPixels(this, Integer.valueOf(top.intValue()));
            }
            Integer valueOf8 = Integer.valueOf(paddingTop);
            int paddingBottom = getPaddingBottom();
            Integer bottom2 = paddings.bottom;
            if (bottom2 != null && bottom2.intValue() >= 0) {
                paddingBottom = DimensionUtils.toPixels(this, Integer.valueOf(bottom2.intValue()));
            }
            Integer valueOf9 = Integer.valueOf(paddingBottom);
            int paddingStart = getPaddingStart();
            Integer left2 = paddings.left;
            if (left2 != null && left2.intValue() >= 0) {
                paddingStart = DimensionUtils.toPixels(this, Integer.valueOf(left2.intValue()));
            }
            Integer valueOf10 = Integer.valueOf(paddingStart);
            int paddingEnd = getPaddingEnd();
            Integer right2 = paddings.right;
            if (right2 != null && right2.intValue() >= 0) {
                paddingEnd = DimensionUtils.toPixels(this, Integer.valueOf(right2.intValue()));
            }
            // Relative padding puts left in the start slot and right in the end slot.
            setPaddingRelative(valueOf10.intValue(), valueOf8.intValue(), Integer.valueOf(paddingEnd).intValue(), valueOf9.intValue());
        }
    }
}
