/*
 * Resolves a theme colour attribute and throws an IllegalStateException that names the attribute
 * id when it does not resolve, so callers get either an int or that exception.
 */
package app.ui;

import android.content.Context;

public final class TuxColors {
    public static final int getRequiredColor(int colorAttr, Context context) {
        Integer color = AttrResolver.resolveColor(colorAttr, context);
        if (color == null) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            String message = StringBuilderUtils.finish(builder.append("Missing required TUX color attr: ").append(colorAttr));
            message.toString();
            throw new IllegalStateException(message);
        }
        return (int) color;
    }
}
