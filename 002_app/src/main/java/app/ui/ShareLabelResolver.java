/*
 * Resolves a fixed string resource through the given Context, so the label follows that context's
 * current locale and configuration.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Label resolvers
public final class ShareLabelResolver extends Lambda implements Function1<Context, String> {

    public ShareLabelResolver() {
        super(1);
    }

    @Override
    public String invoke(Context context) {
        return context.getString(2131840296);
    }
}
