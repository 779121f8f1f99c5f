/*
 * Holds one boolean flag that the constructor always sets to true.
 */
package app.ui;

public final class FlagHolder7 {
    public final boolean enabled;

    public FlagHolder7() {
        enabled = true;
    }
}
