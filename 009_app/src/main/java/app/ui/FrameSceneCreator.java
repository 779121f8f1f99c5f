/*
 * Builds a FrameScene component from a DiContainer and two FrameLayout views looked up on the
 * captured Photo2StickerEditRootScene. It records the uptime before construction, reports the new
 * component to ComponentRegistry.onComponentCreated, then passes the start time to
 * afterInit$als_release.
 */
package app.ui;

import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class FrameSceneCreator extends LambdaBase implements Function1<DiContainer, FrameScene> {
    public final ComponentRegistry factory;
    public final Photo2StickerEditRootScene scene;

    public FrameSceneCreator(CallbackHolder callbackHolder, ComponentRegistry componentRegistry, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.factory = componentRegistry;
        this.scene = photo2StickerEditRootScene;
    }

    public Object invoke(Object obj) {
        DiContainer globalDiContainer = (DiContainer) obj;
        long startTime = SystemClock.uptimeMillis();
        // Both views are fetched from the scene each time invoke runs, not when this creator is
        // built.
        FrameScene comp = new FrameScene(globalDiContainer, (FrameLayout) ((Scene) this.scene).requireViewById(2131371656), (FrameLayout) ((Scene) this.scene).requireViewById(2131383732));
        ComponentRegistry.onComponentCreated(comp);
        // startTime is taken before the constructor, so the value passed here covers both
        // construction and registration.
        comp.afterInit$als_release(startTime);
        return comp;
    }
}
