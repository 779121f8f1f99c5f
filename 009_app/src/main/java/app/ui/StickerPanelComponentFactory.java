/*
 * Creates the VideoCropPanel2 component from the scene and the dependency container. It calls
 * afterInit with the uptime read before construction and does not call
 * ComponentRegistry2.register. The registrar registers this factory as an IMMEDIATE slot that
 * starts with SHOW.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class StickerPanelComponentFactory extends Lambda implements Function1<DiContainer, VideoCropPanel2> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public StickerPanelComponentFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public VideoCropPanel2 invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        VideoCropPanel2 component = new VideoCropPanel2(this.scene, dicontainer);
        component.afterInit$als_release(l);
        return component;
    }
}
