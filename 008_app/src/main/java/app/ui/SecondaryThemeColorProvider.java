/*
 * Resolves a theme color against the same fixed theme wrapper as PrimaryThemeColorProvider. It
 * differs only in the color attribute it looks up.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import kotlin.jvm.functions.Function1;

public final class SecondaryThemeColorProvider extends LambdaBase implements Function1<Context, Integer> {
    public SecondaryThemeColorProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        return Integer.valueOf(AttrResolver.resolveColor(2131100655, new ContextThemeWrapper(context, 2131886996)));
    }
}
