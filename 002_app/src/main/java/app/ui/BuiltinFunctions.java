/*
 * Builds two static name-to-function tables when the class loads: the full builtin set merged with
 * ExtraFunctionsHolder entries, and a smaller table of the icon-related functions only.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class BuiltinFunctions {
    public static final Map<String, ExprFunction> functions;
    public static final Map<String, ExprFunction> iconFunctions;

    static {
        // The fifteen named builtins are combined with ExtraFunctionsHolder.functions through
        // MapUtils2.plus, so which entry wins when a name appears in both is decided by plus.
        functions = MapUtils2.plus(MapUtils2.mapOf(new Pair[]{new Pair<>("tuxIcon", new TuxIconFunction()), new Pair<>("tuxColor", new TuxColorFunction()), new Pair<>("truncateIcon", new TruncateIconFunction()), new Pair<>("tuxFont", new TuxFontFunction()), new Pair<>("isEmpty", new IsEmptyFunction()), new Pair<>("isNotEmpty", new IsNotEmptyFunction()), new Pair<>("i18nDisplayCount", new I18nDisplayCountFunction()), new Pair<>("i18nTranslate", new I18nTranslateFunction()), new Pair<>("linearGradient", new LinearGradientFunction()), new Pair<>("rgba", new RgbaFunction()), new Pair<>("isDarkMode", new IsDarkModeFunction()), new Pair<>("slice", new SliceFunction()), new Pair<>("filterList", new FilterListFunction()), new Pair<>("filterMap", new FilterMapFunction()), new Pair<>("timeDes", new TimeDesFunction())}), ExtraFunctionsHolder.functions);
        // The icon table creates its own new instances of the three icon functions, so it shares
        // no function objects with the full table.
        iconFunctions = MapUtils2.mapOf(new Pair[]{new Pair<>("tuxIcon", new TuxIconFunction()), new Pair<>("tuxColor", new TuxColorFunction()), new Pair<>("truncateIcon", new TruncateIconFunction())});
    }
}
