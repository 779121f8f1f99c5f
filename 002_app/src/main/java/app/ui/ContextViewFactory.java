/*
 * Creates a new ContextView for each Context passed in, so every call yields a fresh view rather
 * than a shared one.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Creates a ContextView for the given context
public final class ContextViewFactory extends Lambda implements Function1<Context, ContextView> {

    public ContextViewFactory() {
        super(1);
    }

    @Override
    public ContextView invoke(Context context) {
        return new ContextView(context);
    }
}
