/*
 * Maps a context to a fixed string resource resolved through that context, so the text follows the
 * context's current configuration.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class DefaultTitleProvider extends Lambda implements Function1<Context, String> {
    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Context context) {
        return context.getString(2131833085);
    }

    public DefaultTitleProvider() {
        super(1);
    }
}
