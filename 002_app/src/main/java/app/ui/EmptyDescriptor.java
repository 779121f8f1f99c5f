/*
 * Class with no state whose toString always returns an empty string.
 */
package app.ui;

public final class EmptyDescriptor {
    public EmptyDescriptor() {
    }
    @Override
    public final String toString() {
        return "";
    }
}
