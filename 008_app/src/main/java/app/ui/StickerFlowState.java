/*
 * Groups the state of a sticker cutout flow: a visibility flag starting false, an event channel, a
 * result flow starting null, results keyed by string in insertion order, and a callback built over
 * this object. Each mutable flow is exposed through a read-only view.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StickerFlowState {
    public final MutableStateFlow2 visibleFlow = StateFlowFactory.create(false);
    public final StateFlow3 visibleState = FlowKt2.asStateFlow(visibleFlow);

    public final EventChannel eventChannel = ChannelFactory2.create(0, 0, null, 7);
    public final EventFlow events = FlowKt2.asSharedFlow(eventChannel);

    public CoroutineScope job;

    public final MutableStateFlow2 resultFlow = StateFlowFactory.create(null);
    public final StateFlow3 resultState = FlowKt2.asStateFlow(resultFlow);

    public final Map<String, CutoutResult> resultsByKey = new LinkedHashMap<>();

    /**
     * Initialised last in field order, so its constructor receives this object with every earlier
     * field already set.
     */
    public final StickerCutoutCallback eventHandler = new StickerCutoutCallback(this);
}
