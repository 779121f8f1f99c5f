/*
 * Builds one set of canvas components per registry, handing the shared AiCanvasGate singleton to
 * the data source, controller, cache and sticker service. Field initializers run in declaration
 * order, so coordinator is set before they read it.
 */
package app.ui;

public final class StoryComponentRegistry {
    public final AiCanvasGate coordinator = AiCanvasGate.INSTANCE;
    public final CanvasStateStore stateStore = new CanvasStateStore();
    public final CanvasDataSource dataSource = new CanvasDataSource(coordinator);
    public final CanvasPresenter presenter = new CanvasPresenter();
    public final DmCanvasController sync = new DmCanvasController(coordinator);
    public final CanvasCache cache = new CanvasCache(coordinator);
    public final AiCanvasStickerService loader = new AiCanvasStickerService(coordinator);
    public final CanvasSyncTrigger monitor = new CanvasSyncTrigger();

}
