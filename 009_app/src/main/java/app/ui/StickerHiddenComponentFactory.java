/*
 * Creates the Video2StickerPreviewComponent from the scene and the dependency container. It passes
 * an uptime taken before construction to afterInit and returns the component without calling
 * ComponentRegistry2.register. The registrar registers this factory as a LAZY slot whose starting
 * visibility is HIDE.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class StickerHiddenComponentFactory extends Lambda implements Function1<DiContainer, Video2StickerPreviewComponent> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public StickerHiddenComponentFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public Video2StickerPreviewComponent invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        Video2StickerPreviewComponent component = new Video2StickerPreviewComponent(this.scene, dicontainer);
        component.afterInit$als_release(l);
        return component;
    }
}
