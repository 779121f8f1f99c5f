/*
 * Creates the Video2StickerGestureComponent from the scene and the dependency container. It passes
 * an uptime taken before construction to afterInit and returns the component without calling
 * ComponentRegistry2.register. The registrar registers it last, as an IMMEDIATE slot that starts
 * with SHOW.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class StickerTimelineComponentFactory extends Lambda implements Function1<DiContainer, Video2StickerGestureComponent> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public StickerTimelineComponentFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public Video2StickerGestureComponent invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        Video2StickerGestureComponent component = new Video2StickerGestureComponent(this.scene, dicontainer);
        component.afterInit$als_release(l);
        return component;
    }
}
