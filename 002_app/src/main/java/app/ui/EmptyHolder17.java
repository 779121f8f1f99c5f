/*
 * Class with no state or behavior, only a public no-argument constructor.
 */
package app.ui;

public final class EmptyHolder17 {
    public EmptyHolder17() {
    }
}
