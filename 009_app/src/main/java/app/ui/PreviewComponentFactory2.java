/*
 * Builds the PreviewLayoutComponent when the dependency container asks for it. It reads the uptime
 * first, looks up two FrameLayouts by id in the scene's view and passes them with the container to
 * the component. It then registers the component with ComponentRegistry2 and calls afterInit with
 * that start time. The registrar registers this factory lazily under TextStickerPanel4.
 */
package app.ui;

import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class PreviewComponentFactory2 extends Lambda implements Function1<DiContainer, PreviewLayoutComponent> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public PreviewComponentFactory2(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public PreviewLayoutComponent invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        PreviewLayoutComponent component = new PreviewLayoutComponent(dicontainer, (FrameLayout)((Scene)this.scene).requireViewById(2131371656),
                (FrameLayout)((Scene)this.scene).requireViewById(2131383732));
        ComponentRegistry2.register(component);
        component.afterInit$als_release(l);
        return component;
    }
}
