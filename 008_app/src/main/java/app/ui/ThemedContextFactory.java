/*
 * Creates a ContextThemeWrapper around the captured context with a fixed theme resource; each call
 * to invoke returns a new wrapper, so callers never share an instance.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import kotlin.jvm.functions.Function0;

public final class ThemedContextFactory extends ArityLambda implements Function0<ContextThemeWrapper> {
    public final Context context;

    public ThemedContextFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public ContextThemeWrapper invoke() {
        return new ContextThemeWrapper(this.context, 2131886954);
    }
}
