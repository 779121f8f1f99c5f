/*
 * Class with no fields or methods beyond a public no-argument constructor.
 */
package app.ui;

public final class UnusedPlaceholder2 {
    public UnusedPlaceholder2() {
    }
}
