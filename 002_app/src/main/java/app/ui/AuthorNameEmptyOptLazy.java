/*
 * Reads the "author_name_empty_opt" boolean setting when invoked; AuthorNameEmptyOptHolder wraps
 * it in a LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AuthorNameEmptyOptLazy extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager.getSettings().getBoolean(31744, "author_name_empty_opt", true, false);
    }

    public AuthorNameEmptyOptLazy() {
        super(0);
    }
}
