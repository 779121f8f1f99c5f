/*
 * Supplies the fixed "URLConnectionModifier setUrl error" text only when invoked, so the string is
 * built on demand.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class UrlConnectionModifierSetUrlError extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return "URLConnectionModifier setUrl error";
    }

    public UrlConnectionModifierSetUrlError() {
        super(0);
    }
}
