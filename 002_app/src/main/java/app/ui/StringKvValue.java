/*
 * Wraps a single String as a KvValue for key-value writes.
 */
package app.ui;

public final class StringKvValue implements KvValue {
    public final String value;

    public StringKvValue(String str) {
        this.value = str;
    }
}
