/*
 * Exposes the scene's command dispatcher to the dependency container as its editor host. The field
 * is read on each call, so the result is null while the scene holds no dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class SessionProvider4 extends ProviderBase<EditorHost> {
    public final Video2StickerEditRootScene scene;

    public SessionProvider4(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final EditorHost provide(DiContainer container) {
        CommandDispatcher2 dispatcher = this.scene.commandDispatcher;
        return dispatcher == null ? null : dispatcher;
    }
}
