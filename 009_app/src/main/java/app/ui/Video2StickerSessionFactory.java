/*
 * Creates the editor's session component. After reading the uptime, it passes the dependency
 * container and the scene's publishEditModel to ModelResolver to resolve a model. It builds
 * SessionComponent with the container, that model and DefaultSessionHelper.INSTANCE, and registers
 * it with ComponentRegistry2. It then calls afterInit with the start time. The registrar uses this
 * factory for the IMMEDIATE registration under ReadyCallback3.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class Video2StickerSessionFactory extends Lambda implements Function1<DiContainer, SessionComponent> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public Video2StickerSessionFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public SessionComponent invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        VideoPublishEditModel videopublisheditmodel = this.scene.publishEditModel;
        SessionComponent component = new SessionComponent(dicontainer, ModelResolver.resolve(dicontainer, videopublisheditmodel), DefaultSessionHelper.INSTANCE);
        ComponentRegistry2.register(component);
        component.afterInit$als_release(l);
        return component;
    }
}
