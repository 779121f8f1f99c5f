/*
 * Mutable settings holder with one enabled flag, which is false until set.
 */
package app.ui;

public final class DslBuilder {
    public boolean enabled;
}
