/*
 * A singleton StringValueSource that answers each request with KeyLookup.lookup applied to the
 * same string.
 */
package app.ui;

import values.StringValueSource;

public final class StringValueProviderA implements StringValueSource {
    public static final StringValueProviderA INSTANCE = new StringValueProviderA();

    @Override
    public final String getValue(String value) {
        return KeyLookup.lookup(value);
    }
}
