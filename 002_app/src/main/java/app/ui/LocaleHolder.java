/*
 * Immutable wrapper around a single Locale value.
 */
package app.ui;

import java.util.Locale;

public final class LocaleHolder {
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }
}
