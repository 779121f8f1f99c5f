/*
 * Immutable wrapper around one String, which may be null.
 */
package app.ui;

public final class ValueHolder7 {
    public final String value;
    public ValueHolder7(String value) {
        super();
        this.value = value;
    }
}
