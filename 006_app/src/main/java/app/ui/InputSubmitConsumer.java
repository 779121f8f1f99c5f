/*
 * On every inertia event from the input, refreshes the input box state inside a named trace
 * section. The event's contents are never read.
 */
package app.ui;

public final class InputSubmitConsumer<T> implements Consumer2<InputInertiaEvent> {
    public final AiRemixInputComponent owner;

    @Override
    public final void accept(InputInertiaEvent inputInertiaEvent) {
        TraceLogger.beginSection("AIRemixInputComponent@b996.initObservers$4");
        this.owner.updateInputBoxState();
        TraceLogger.endSection("AIRemixInputComponent@b996.initObservers$4");
    }

    public InputSubmitConsumer(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}
