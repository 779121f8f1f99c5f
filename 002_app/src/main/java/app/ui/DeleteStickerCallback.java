/*
 * After a sticker delete syncs successfully, dispatches a DELETE action message to the editor host
 * and shows a toast. A failed sync does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.ugc.android.editor.core.listener.ActionMsg;

public final class DeleteStickerCallback implements SyncCallback {
    public final TrackEditHandler editorHost;

    public DeleteStickerCallback(TrackEditHandler trackEditHandler) {
        this.editorHost = trackEditHandler;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onSuccess() {
        ActionType8 type = ActionType8.DELETE;
        int nameId = type.getNameId();

        // Only the action's name id is filled in; the other four string fields are empty.
        ActionMsg msg = new ActionMsg(nameId, "", "", "", "");

        EditorHost3 host = this.editorHost.getEditorHost();
        // With no host, the action dispatch is skipped, but the toast below is still shown.
        if (host != null) {
            ActionDispatcher7.dispatch(host, ActionMsgFactory.create(msg));
        }

        TrackEditHandler handler = this.editorHost;
        // The toast's activity is resolved from the handler's context, not from the editor host
        // checked above.
        HostActivity hostActivity = PostUtils.getHostActivity(handler.hostContext);
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.messageRes(2131852046);
        ToastHelper10.show(hostActivity, 1039, builder);
    }
}
