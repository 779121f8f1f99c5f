/*
 * Final subclass of DimenUtils that only calls the no-argument superclass constructor.
 */
package app.ui;

public final class DefaultFeedSubclass extends DimenUtils {
    public DefaultFeedSubclass() {
        super();
    }
}
