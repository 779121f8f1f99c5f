/*
 * Single shared navigation event named exit. Its toString gives ExitEvent(exit).
 */
package app.ui;

public final class ExitEvent extends NavigationEvent2 {

    public ExitEvent() {
        super("exit");
    }

    public final static ExitEvent INSTANCE = new ExitEvent();
}
