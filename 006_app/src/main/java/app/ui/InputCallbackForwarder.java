/*
 * Forwards each editor content event to the mention input scene's updateInputBlocks, adding no
 * logic of its own.
 */
package app.ui;

public final class InputCallbackForwarder implements NextClickHandler {
    public final MentionInputScene inputScene;

    public InputCallbackForwarder(MentionInputScene mentionInputScene) {
        this.inputScene = mentionInputScene;
    }

    @Override
    public final void forwardInputEvent(EditorContent editorContent) {
        this.inputScene.updateInputBlocks(editorContent);
    }
}
