/*
 * Singleton StringValueSource whose getValue passes its argument straight to KeyLookup.lookup and
 * returns that result.
 */
package app.ui;

import values.StringValueSource;

public final class StringValueProviderB implements StringValueSource {
    public static final StringValueProviderB INSTANCE = new StringValueProviderB();

    @Override
    public final String getValue(String value) {
        return KeyLookup.lookup(value);
    }
}
