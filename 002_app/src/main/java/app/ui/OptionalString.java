/*
 * Immutable holder for one string, null when built without an argument.
 */
package app.ui;

public final class OptionalString {
    public final String value;

    public OptionalString() {
        this(null);
    }

    public OptionalString(String text) {
        this.value = text;
    }
}
