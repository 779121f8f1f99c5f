/*
 * Consumer2 that casts each event to KeyboardStatusEvent and passes it to the owning
 * InputEventHelper, inside TraceLogger begin and end calls that share one label.
 */
package app.ui;

public final class KeyboardStatusSubscriber implements Consumer2 {
    public final InputEventHelper owner;

    public KeyboardStatusSubscriber(InputEventHelper inputEventHelper) {
        this.owner = inputEventHelper;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("InputEventHelper@5085.<init>$1");
        KeyboardStatusEvent keyboardStatusEvent = (KeyboardStatusEvent) obj;
        this.owner.onEvent(keyboardStatusEvent);
        TraceLogger.end("InputEventHelper@5085.<init>$1");
    }
}
