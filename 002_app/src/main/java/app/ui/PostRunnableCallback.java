/*
 * One-shot camera listener. When event 4101 arrives, it posts the runnable to the owner's safe
 * handler and, if the owner has an editor, unregisters itself from it. Other events are ignored.
 */
package app.ui;

public final class PostRunnableCallback implements CameraListener {
    public final AiChatExtractFramesComp owner;
    public final Runnable runnable;

    public PostRunnableCallback(AiChatExtractFramesComp owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void onCallback(int event, int arg1, float arg2, String arg3) {
        // event 0x1005 = 4101
        if (event == 4101) {
            owner.safeHandler.post(this.runnable);
            EditorState editorState = owner.editor;
            if (editorState != null) {
                editorState.removeListener(this);
            }
        }
    }
}
