/*
 * Listener interface with two methods, receiving EventV1 and EventV3 values.
 */
package app.ui;

public interface ScriptEventListener {
    void onEventV1(final EventV1 p0);

    void onEventV3(final EventV3 p0);
}
