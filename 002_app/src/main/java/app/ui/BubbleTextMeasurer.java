/*
 * Measures chat bubble text against a width budget and an optional line cap. measureText takes the
 * screen width and subtracts a 10% margin, both side paddings, the avatar size and, only when the
 * cap is on, the outer space. It builds a text layout at that width with the theme text color,
 * then packs the input, cap, width, color, layout and visible text into a MeasuredText. The
 * padding fields are computed once, in the static block, when the class loads.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;

import online.lihon.tiktok.R;

/**
 * 气泡文本测量工具
 * 用于测量气泡文本的行数和高度
 */
public final class BubbleTextMeasurer {

    public static final BubbleTextMeasurer INSTANCE = new BubbleTextMeasurer();

    /**
     * Both side paddings come from the same value 12, passed through DimensionUtils.toDp and then
     * DensityUtils.dpToPx.
     */
    public static final int leftPadding;

    public static final int rightPadding;

    public static final int outerSpace;

    static {
        Integer padding = 12;
        leftPadding = DensityUtils.dpToPx(DimensionUtils.toDp(padding));
        rightPadding = DensityUtils.dpToPx(DimensionUtils.toDp(padding));
        outerSpace = DensityUtils.dpToPx(DimensionUtils.toDp(22));
    }

    /**
     * 测量气泡文本的行数和高度
     *
     * @param context     Android Context
     * @param enabled     是否启用行数限制
     * @param textContent 文本内容
     * @return 测量结果，如果文本为空则返回 null
     */
    public static MeasuredText measureText(Context context, boolean enabled, String textContent) {
        // Empty text gives null, so callers must handle a null result; a null string throws
        // NullPointerException here.
        if (textContent.length() == 0) {
            return null;
        }

        // 确定行数限制
        LineLimitConfig.INSTANCE.getClass();
        int maxLines = LineLimitConfig.getLineLimit();
        if (!enabled) {
            // With the cap off, Integer.MAX_VALUE removes the line limit and sends text extraction
            // to the full-text branch below.
            maxLines = Integer.MAX_VALUE;
        }

        // 计算最大宽度
        float screenWidth = ScreenUtils2.getScreenWidth(context);
        float margin = 0.1F * screenWidth;

        int avatarSize = ExperimentHelper5.isEnabled()
                ? EmptyList4.getDefaultSize()
                : context.getResources().getDimensionPixelSize(R.dimen.ag7);

        int innerSpace = enabled ? outerSpace : 0;
        // Example: a 1080 px screen gives a 108 px margin; with paddings of 36 px each, a 120 px
        // avatar and 66 px outer space, the budget is 1080 - 108 - 36 - 36 - 120 - 66 = 714, and
        // the int cast drops any fraction.
        int availableWidth = (int) (screenWidth - margin - leftPadding - rightPadding - avatarSize - innerSpace);

        // 获取文本颜色
        Integer textColor = AttrResolver.resolveAttr(R.attr.a2b, context);
        // An attribute that cannot be resolved falls back to color 0.
        int color = textColor != null ? textColor : 0;

        // 构建文本布局
        TextLayoutBuilder builder = new TextLayoutBuilder();
        builder.trimWhitespace = false;
        builder.setText(textContent);
        builder.setAlignment(111);
        builder.setTextColor(color);
        builder.setMaxLines(maxLines);
        builder.params.width = availableWidth;
        builder.setSpacingAdd(0);

        // 构建布局并测量行数
        Layout layout = TextLayoutBuilder.buildLayout$default(builder, 0.0F, true, null, 29);

        // 提取文本内容
        String layoutText;
        if (enabled && maxLines > 0) {
            int endLine = layout.getLineEnd(maxLines - 1);
            CharSequence text = layout.getText();
            layoutText = text.subSequence(0, endLine).toString();
        } else {
            layoutText = layout.getText().toString();
        }

        return new MeasuredText(
                textContent,
                maxLines,
                availableWidth,
                color,
                layout,
                layoutText
        );
    }

}
