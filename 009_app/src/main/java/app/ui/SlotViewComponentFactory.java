/*
 * Creates the EditorStickerPanel. After noting the uptime, it looks up two FrameLayouts by id in
 * the scene and calls requireSceneContext on the scene. It builds the panel from both layouts, a
 * new StateRef, the scene and the dependency container, and afterInit then receives the start
 * time. This factory does not call ComponentRegistry2.register.
 */
package app.ui;

import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class SlotViewComponentFactory extends Lambda implements Function1<DiContainer, EditorStickerPanel> {
    public final ComponentRegistry2 session;
    public final Video2StickerEditRootScene scene;

    public SlotViewComponentFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2, Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.session = componentregistry2;
        this.scene = video2stickereditrootscene;
    }

    @Override
    public EditorStickerPanel invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        FrameLayout framelayout = (FrameLayout)((Scene)this.scene).requireViewById(2131371656);
        FrameLayout framelayout1 = (FrameLayout)((Scene)this.scene).requireViewById(2131383732);
        ((Scene)this.scene).requireSceneContext();
        // Each panel built here gets its own fresh StateRef; none is shared between calls.
        StateRef stateref = new StateRef();
        EditorStickerPanel component = new EditorStickerPanel(framelayout, framelayout1, stateref, this.scene, dicontainer);
        component.afterInit$als_release(l);
        return component;
    }
}
