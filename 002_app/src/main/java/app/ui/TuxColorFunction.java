/*
 * Expression function that resolves a color from its first argument and the context's "theme"
 * variable, treating a non-string value of either as null.
 */
package app.ui;

import java.util.List;

public final class TuxColorFunction extends AbstractExprFunction {
    @Override
    public final Object doCall(EvalContext evalContext, List<? extends Object> list) {
        Object first = list != null ? ListUtils3.getOrNull(0, list) : null;
        String str = first instanceof String ? (String) first : null;
        Object theme = evalContext != null ? evalContext.getVariable("theme") : null;
        return ColorUtils2.resolveColor(str, theme instanceof String ? (String) theme : null);
    }
}
