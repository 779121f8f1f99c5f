/*
 * Offers a static perform method whose body does nothing.
 */
package app.ui;

public final class Holder1V1e {
    public static void perform() {
    }
}
