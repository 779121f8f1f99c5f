/*
 * Expression function that builds a TextEndIcon from six positional arguments (width, height,
 * color, icon name, start margin and end margin) and the context's "theme" variable. The sizes are
 * converted from dp to pixels, and the icon and color are both resolved against the theme.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.model.TextEndIcon;

import java.util.List;

public final class TruncateIconFunction extends AbstractExprFunction {
    @Override
    public final Object doCall(EvalContext ctx, List<? extends Object> args) {
        // Each positional read yields null for a null list or one too short for that index;
        // numbers go through NumberParser.toIntOrNull.
        Integer width = NumberParser.toIntOrNull(args != null ? ListUtils3.getOrNull(0, args) : null);
        Integer height = NumberParser.toIntOrNull(args != null ? ListUtils3.getOrNull(1, args) : null);
        Object colorArg = args != null ? ListUtils3.getOrNull(2, args) : null;
        // Non-string values for the color or the icon name are treated as absent.
        String color = colorArg instanceof String ? (String) colorArg : null;
        Object iconArg = args != null ? ListUtils3.getOrNull(3, args) : null;
        String iconName = iconArg instanceof String ? (String) iconArg : null;
        Integer marginStart = NumberParser.toIntOrNull(args != null ? ListUtils3.getOrNull(4, args) : null);
        Integer marginEnd = NumberParser.toIntOrNull(args != null ? ListUtils3.getOrNull(5, args) : null);

        Object themeArg = ctx != null ? ctx.getVariable("theme") : null;
        String theme = themeArg instanceof String ? (String) themeArg : null;

        DynamicIconToken dynamicIconToken = ColorUtils2.resolveIcon(iconName, color, theme);

        // Convert sizes to pixels once
        Integer marginStartPx = width != null ? DimenUtils.roundToInt(DpConverter.dpToPx(width)) : null;
        // Unlike the other three sizes, the height is not rounded and is passed on as a Float.
        Float heightPx = height != null ? DpConverter.dpToPx(height) : null;
        Integer textIconSpacePx = marginStart != null ? DimenUtils.roundToInt(DpConverter.dpToPx(marginStart)) : null;
        Integer marginEndPx = marginEnd != null ? DimenUtils.roundToInt(DpConverter.dpToPx(marginEnd)) : null;

        // Constructor order is pixel width, pixel height, pixel start margin, pixel end margin,
        // resolved color, then icon token; each size is null if its argument was absent.
        return new TextEndIcon(
                marginStartPx,
                heightPx,
                textIconSpacePx,
                marginEndPx,
                ColorUtils2.resolveColor(color, theme),
                dynamicIconToken);
    }
}
