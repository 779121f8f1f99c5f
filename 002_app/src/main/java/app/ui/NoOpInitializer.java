/*
 * PaywallEvent without members whose static block creates and discards one instance during class
 * initialization.
 */
package app.ui;

public final class NoOpInitializer implements PaywallEvent {
    static {
        new NoOpInitializer();
    }
}
