package app.ui;

import kotlin.jvm.functions.Function1;

// Host interface exposing the composer state, scope and context to delegates.
public interface ComposerHost {

    // Id of this host.
    String getId();

    // Coroutine scope used to launch delegate work.
    LaunchScope getScope();

    // The current composer state snapshot.
    AiComposerState current();

    // The canvas context backing this host.
    AiCanvasContext getContext();

    // Applies a state transform to the current composer state.
    void updateCurrent(Function1<? super AiComposerState, AiComposerState> block);
}
