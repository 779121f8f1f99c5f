/*
 * Frame holding one single-line, non-clickable text label that shows a tag pendant. The
 * constructor builds the label and the frame with wrap-content sizes. buildLayoutParams turns a
 * style config's alignment codes and dp offsets into gravity and margins for placing the view in
 * its parent. bindStyle fills the label with rich text and sets a rectangle background with
 * border, per-corner radii and padding, picking dark or light colors from the current mode.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.List;

public final class PdpTagPendantView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final TuxTextView label;

    public PdpTagPendantView(Context context) {
        super(context, null, 0);
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        // -2 is LayoutParams.WRAP_CONTENT, so the label sizes to its text; gravity 16 centers it
        // vertically.
        ViewUtils.setLayoutParams(tuxTextView, new FrameLayout.LayoutParams(-2, -2));
        tuxTextView.setGravity(16);
        ViewUtils.applyTextStyle(tuxTextView, null);
        tuxTextView.setMaxLines(1);
        tuxTextView.setClickable(false);
        this.label = tuxTextView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        ViewInit.setup(this);
        setLayoutParams(layoutParams);
        addView(tuxTextView);
        setClickable(false);
        ViewUtils.applyViewStyle(this, null);
    }

    /**
     * i is added to the top margin and i2 to the bottom margin, each only when the vertical offset
     * selects that side.
     */
    public static FrameLayout.LayoutParams buildLayoutParams(TagPendantStyleConfig tagPendantStyleConfig, int i, int i2) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        Integer num = tagPendantStyleConfig.horizontalAlign;
        int horizontal = num != null ? num.intValue() : 0;
        Integer num2 = tagPendantStyleConfig.verticalAlign;
        int vertical = num2 != null ? num2.intValue() : 0;
        Integer num3 = tagPendantStyleConfig.offsetX;
        // Offsets are dp values rounded to whole pixels; a missing offset or alignment counts as
        // 0.
        int offsetX = num3 != null ? DensityUtils.roundToPx(DimensionUtils.dp2px(num3)) : 0;
        Integer num4 = tagPendantStyleConfig.offsetY;
        int offsetY = num4 != null ? DensityUtils.roundToPx(DimensionUtils.dp2px(num4)) : 0;
        int i5;
        // Vertical 0 maps to Gravity.TOP (48), 2 to BOTTOM (80) and any other value to
        // CENTER_VERTICAL (16); horizontal 0, 2 and others map to START, END and CENTER_HORIZONTAL
        // the same way.
        if (vertical == 0) {
            i5 = 48;
        } else if (vertical == 2) {
            i5 = 80;
        } else {
            i5 = 16;
        }
        int i4;
        if (horizontal == 0) {
            i4 = 8388611;
        } else if (horizontal == 2) {
            i4 = 8388613;
        } else {
            i4 = 1;
        }
        layoutParams.gravity = i5 | i4;
        // A non-positive offset is measured from the opposite edge.
        if (offsetX > 0) {
            // Only one horizontal margin is set; the other keeps the 0 of the new LayoutParams.
            layoutParams.leftMargin = offsetX;
        } else {
            layoutParams.rightMargin = Math.abs(offsetX);
        }
        // Example: offsetY of -4dp with i2 = 10 gives bottomMargin of 4dp in pixels plus 10, and
        // topMargin stays 0; an offset of exactly 0 also takes the else branch, so i2 still
        // applies.
        if (offsetY > 0) {
            layoutParams.topMargin = offsetY + i;
        } else {
            layoutParams.bottomMargin = Math.abs(offsetY) + i2;
        }
        return layoutParams;
    }

    /**
     * Only the colors for the current mode are read, and a border is drawn only when both its
     * color and borderWidth are set; a null context falls back to the light colors.
     */
    public final void bindStyle(TagPendantStyleConfig tagPendantStyleConfig) {
        ECRichText richText = tagPendantStyleConfig.richText;
        RichTextBinder2.bind(this.label, richText, "sea_pdp_header_tag_pendant", null);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE.
        gradientDrawable.setShape(0);
        Context context = getContext();
        if (context != null && DarkModeDetector.isDarkMode(context, null)) {
            String str = tagPendantStyleConfig.darkBackgroundColor;
            if (str != null) {
                gradientDrawable.setColor(ThemeResolver3.parseColor(str));
            }
            String str2 = tagPendantStyleConfig.darkBorderColor;
            Integer num2;
            if (str2 != null && (num2 = tagPendantStyleConfig.borderWidth) != null) {
                gradientDrawable.setStroke(DensityUtils.roundToPx(DimensionUtils.dp2px(num2)), ThemeResolver3.parseColor(str2));
            }
        } else {
            String str3 = tagPendantStyleConfig.backgroundColor;
            if (str3 != null) {
                gradientDrawable.setColor(ThemeResolver3.parseColor(str3));
            }
            String str4 = tagPendantStyleConfig.borderColor;
            Integer num3;
            if (str4 != null && (num3 = tagPendantStyleConfig.borderWidth) != null) {
                gradientDrawable.setStroke(DensityUtils.roundToPx(DimensionUtils.dp2px(num3)), ThemeResolver3.parseColor(str4));
            }
        }
        // Without cornerRadius no radii are set, so every corner stays square whatever the flags
        // say.
        Integer num4 = tagPendantStyleConfig.cornerRadius;
        if (num4 != null) {
            int intValue = num4.intValue();
            List<Integer> list = tagPendantStyleConfig.cornerFlags;
            // A flag of 1 at index 0..3 rounds the top-left, top-right, bottom-right and bottom-left corner.
            Integer num;
            float topLeft;
            if (list != null && (num = (Integer) ListUtils2.getOrNull(0, list)) != null && num.intValue() == 1) {
                topLeft = DimensionUtils.dp2px(intValue);
            } else {
                topLeft = 0.0f;
            }
            Integer num6;
            float topRight;
            if (list != null && (num6 = (Integer) ListUtils2.getOrNull(1, list)) != null && num6.intValue() == 1) {
                topRight = DimensionUtils.dp2px(intValue);
            } else {
                topRight = 0.0f;
            }
            Integer num7;
            float bottomRight;
            if (list != null && (num7 = (Integer) ListUtils2.getOrNull(2, list)) != null && num7.intValue() == 1) {
                bottomRight = DimensionUtils.dp2px(intValue);
            } else {
                bottomRight = 0.0f;
            }
            // Example: flags [1, 0, 1] with radius 4 round only the top-left and bottom-right
            // corners; the missing fourth index reads as null and that corner stays 0.
            float f = 0.0f;
            if (list != null) {
                Integer num8 = (Integer) ListUtils2.getOrNull(3, list);
                if (num8 != null && num8.intValue() == 1) {
                    f = DimensionUtils.dp2px(intValue);
                }
            }
            // setCornerRadii takes an x and y radius for each corner in top-left, top-right,
            // bottom-right, bottom-left order, so each value appears twice.
            gradientDrawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, f, f});
        }
        setBackground(gradientDrawable);
        List<Integer> list2 = tagPendantStyleConfig.padding;
        if (list2 != null) {
            // A padding list of any size other than four clears all padding and returns; a null
            // list leaves the current padding unchanged.
            if (list2.size() != 4) {
                setPadding(0, 0, 0, 0);
                return;
            }
            // Entries are read as top, right, bottom, left, so index 3 gives the left padding;
            // null entries become 0.
            Number number = (Number) ListUtils2.getOrNull(3, list2);
            int left = number != null ? DensityUtils.roundToPx(DimensionUtils.dp2px(number)) : 0;
            Number number2 = (Number) ListUtils2.getOrNull(0, list2);
            int top = number2 != null ? DensityUtils.roundToPx(DimensionUtils.dp2px(number2)) : 0;
            Number number3 = (Number) ListUtils2.getOrNull(1, list2);
            int right = number3 != null ? DensityUtils.roundToPx(DimensionUtils.dp2px(number3)) : 0;
            Number number4 = (Number) ListUtils2.getOrNull(2, list2);
            setPadding(left, top, right, number4 != null ? DensityUtils.roundToPx(DimensionUtils.dp2px(number4)) : 0);
        }
    }
}
