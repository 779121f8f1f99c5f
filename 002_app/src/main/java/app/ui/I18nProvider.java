/*
 * Provider registered under the name __i18n: it creates the scope's I18nValue on the first invoke,
 * caches it in the scope, and returns it from then on.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class I18nProvider extends LambdaBase implements Function0 {
    public final DateTimeScope scope;

    public I18nProvider(DateTimeScope dateTimeScope) {
        super(0);
        this.scope = dateTimeScope;
    }

    @Override
    public final Object invoke() {
        DateTimeScope dateTimeScope = this.scope;
        I18nValue i18nValue = dateTimeScope.i18nValue;
        if (i18nValue == null) {
            i18nValue = new I18nValue();
            dateTimeScope.i18nValue = i18nValue;
        }
        return i18nValue;
    }
}
