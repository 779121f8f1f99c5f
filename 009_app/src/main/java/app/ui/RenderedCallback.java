/*
 * When rendering is reported, submits the scene's editor-init task to the task executor instead of
 * calling it directly.
 */
package app.ui;

public final class RenderedCallback implements RenderListener {
    public final Video2StickerEditScene host;

    @Override
    public final void onRendered() {
        TaskExecutor.submit(new VideoEditorInitCallable<>(this.host));
    }

    public RenderedCallback(Video2StickerEditScene scene) {
        this.host = scene;
    }
}
