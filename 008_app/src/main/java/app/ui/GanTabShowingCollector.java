/*
 * Forwards each emitted tab-visibility flag to the GAN event repository, where it is logged,
 * stored and then recalculated.
 */
package app.ui;

import kotlin.Unit;

/**
 * Flow collector that forwards each new GAN image tab visibility value to the repository.
 */
public final class GanTabShowingCollector<T> implements FlowValueCollector<Boolean> {
    public final GanEventRepository repository;

    public GanTabShowingCollector(GanEventRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object emit(Boolean value, SuspendContinuation<? super Unit> continuation) {
        // Unboxing means a null emission throws here.
        boolean showing = value.booleanValue();
        GanEventRepository repo = this.repository;
        AppLogger.log("GanVMEventRepository",
                StringBuilders.build(StringBuilders.create().append("onFaceFusionGanImageTabShowingChanged, ").append(showing)));
        // The flag is stored before update() so the recalculation sees the new value.
        repo.tabShowing = showing;
        repo.update();
        return Unit.INSTANCE;
    }
}
