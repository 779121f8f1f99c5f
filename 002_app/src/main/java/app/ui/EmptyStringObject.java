/*
 * Object whose string form is always the empty string.
 */
package app.ui;

public final class EmptyStringObject {
    @Override
    public final String toString() {
        return "";
    }
}
