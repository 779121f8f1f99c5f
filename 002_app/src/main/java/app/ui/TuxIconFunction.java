/*
 * Expression function that builds TuxIconParams from the icon name, color, width and height
 * arguments and the context's theme. The icon resource comes from the resolved token and is -1
 * when no token resolves. A tint is set only for a non-empty color, and width and height are
 * converted from dp to whole pixels when given.
 */
package app.ui;

import java.util.List;

public final class TuxIconFunction extends AbstractExprFunction {
    @Override
    public final Object doCall(EvalContext evalContext, List<? extends Object> list) {
        Object first = list != null ? ListUtils3.getOrNull(0, list) : null;
        String str = first instanceof String ? (String) first : null;
        Object second = list != null ? ListUtils3.getOrNull(1, list) : null;
        String str2 = second instanceof String ? (String) second : null;
        // Sizes are read as floats here, unlike the integer sizes in TruncateIconFunction.
        Float width = NumberParser.toFloatOrNull(list != null ? ListUtils3.getOrNull(2, list) : null);
        Float height = NumberParser.toFloatOrNull(list != null ? ListUtils3.getOrNull(3, list) : null);
        Object theme = evalContext != null ? evalContext.getVariable("theme") : null;
        String str3 = theme instanceof String ? (String) theme : null;
        DynamicIconToken iconToken = ColorUtils2.resolveIcon(str, str2, str3);
        int i = iconToken != null ? iconToken.iconRes : -1;
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = i;
        // The resolved tint only applies when a color was given
        if (StringUtils6.isNotEmpty(str2)) {
            tuxIconParams.tintColor = iconToken != null ? iconToken.tintColor : null;
        }
        // A size that is absent leaves that field of TuxIconParams at its default.
        if (width != null) {
            tuxIconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(width));
        }
        if (height != null) {
            tuxIconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(height));
        }
        return tuxIconParams;
    }

}
