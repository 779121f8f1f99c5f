/*
 * Returns a fixed string resource looked up through the supplied Context, so it follows that
 * context's locale.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class TranslateLabelResolver extends Lambda implements Function1<Context, String> {

    public TranslateLabelResolver() {
        super(1);
    }

    @Override
    public String invoke(Context context) {
        return context.getString(2131860267);
    }
}
