/*
 * Class with no fields; its constructor only calls System.currentTimeMillis.
 */
package app.ui;

public final class TimeStamper {
    public TimeStamper() {
        System.currentTimeMillis();
    }
}
