/*
 * Resolves a theme color for any Context. It wraps the context in a fixed theme, so the result
 * does not depend on the caller's own theme, and it builds a new wrapper on each call.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import kotlin.jvm.functions.Function1;

public final class PrimaryThemeColorProvider extends LambdaBase implements Function1<Context, Integer> {
    public PrimaryThemeColorProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        return Integer.valueOf(AttrResolver.resolveColor(2131100652, new ContextThemeWrapper(context, 2131886996)));
    }
}
