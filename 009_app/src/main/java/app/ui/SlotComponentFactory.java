/*
 * Builds the top-bar component from the scene and the dependency container, then calls afterInit
 * with the uptime read before construction. Unlike the session and state-loader factories, it does
 * not call ComponentRegistry2.register. The registrar registers it as an IMMEDIATE slot that
 * starts with SHOW.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class SlotComponentFactory extends Lambda implements Function1<DiContainer, Video2StickerTopBarComponent> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public SlotComponentFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public Video2StickerTopBarComponent invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        Video2StickerTopBarComponent component = new Video2StickerTopBarComponent(this.scene, dicontainer);
        component.afterInit$als_release(l);
        return component;
    }
}
