/*
 * Creates the OverlayPanelComponent from the scene and the dependency container. It calls
 * afterInit with an uptime read just before construction and returns the component without calling
 * ComponentRegistry2.register. The registrar registers it as an IMMEDIATE slot that starts with
 * SHOW.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class StickerEditComponentFactory extends Lambda implements Function1<DiContainer, OverlayPanelComponent> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public StickerEditComponentFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public OverlayPanelComponent invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        OverlayPanelComponent component = new OverlayPanelComponent(this.scene, dicontainer);
        component.afterInit$als_release(l);
        return component;
    }
}
