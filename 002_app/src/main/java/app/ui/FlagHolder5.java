/*
 * Mutable holder for one boolean flag, set by the constructor and writable afterward.
 */
package app.ui;

// Simple holder class
public final class FlagHolder5 {

    public boolean enabled;

    public FlagHolder5(boolean enabled) {
        this.enabled = enabled;
    }
}
