/*
 * DI module block for the video trim screen that registers providers for ten types, so components
 * built through the container can resolve them. Most providers capture the trim root scene or the
 * edit model, while the overlay panel and visibility control providers take no arguments. The root
 * scene binding is also attached to three extra interfaces.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrimSceneBindingsLambda extends Lambda implements Function1<DiModule, Unit> {
    public final VideoTrimRootScene scene;
    public final VideoPublishEditModel model;
    /**
     * The field is declared as EditorHost although the constructor takes a VideoTrimEditorHost. It
     * is only handed on to EditorHostProvider.
     */
    public final EditorHost editorHost;

    public TrimSceneBindingsLambda(VideoTrimRootScene scene, VideoPublishEditModel model, VideoTrimEditorHost editorHost) {
        super(1);
        this.scene = scene;
        this.model = model;
        this.editorHost = editorHost;
    }

    @Override
    public final Unit invoke(DiModule container) {
        VideoTrimRootScene videoTrimRootScene = scene;
        HostActivityProvider activityProvider = new HostActivityProvider(videoTrimRootScene);
        // HostActivity, Activity and Context each get their own provider over the same scene.
        // Every provide call here passes null as the second argument.
        container.provide(HostActivity.class, null, activityProvider);

        VideoTrimRootScene videoTrimRootScene2 = scene;
        ActivityProvider activityProvider2 = new ActivityProvider(videoTrimRootScene2);
        container.provide(Activity.class, null, activityProvider2);

        VideoTrimRootScene videoTrimRootScene3 = scene;
        ContextProvider contextProvider = new ContextProvider(videoTrimRootScene3);
        container.provide(Context.class, null, contextProvider);

        VideoPublishEditModel videoPublishEditModel = model;
        EditModelProvider modelProvider = new EditModelProvider(videoPublishEditModel);
        container.provide(VideoPublishEditModel.class, null, modelProvider);

        EditorHost editorHost = this.editorHost;
        EditorHostProvider hostProvider = new EditorHostProvider(editorHost);
        container.provide(EditorHost.class, null, hostProvider);

        VideoTrimRootScene videoTrimRootScene4 = scene;
        TrimSceneProvider sceneProvider = new TrimSceneProvider(videoTrimRootScene4);
        // The result of provide is cast to ActivityBindingSpec. This is the only binding whose
        // return value is used.
        ActivityBindingSpec bindingSpec = (ActivityBindingSpec) container.provide(
            VideoTrimRootScene.class,
            null,
            sceneProvider
        );

        // bindTo has to follow the provide call above, because it works on the spec that call
        // returned and attaches these three interfaces to the scene binding.
        Class[] interfaces = {BackPressable.class, MaterialSelectHost.class, BaseMediaScene.class};
        bindingSpec.bindTo(interfaces);

        VideoPublishEditModel videoPublishEditModel2 = model;
        // The Video2StickerModel provider is built from the edit model and not from the scene.
        Video2StickerModelProvider video2StickerModelProvider = new Video2StickerModelProvider(videoPublishEditModel2);
        container.provide(Video2StickerModel.class, null, video2StickerModelProvider);

        OverlayPanelProvider overlayPanelProvider = new OverlayPanelProvider();
        container.provide(OverlayPanel.class, null, overlayPanelProvider);

        VisibilityControlProvider visibilityControlProvider = new VisibilityControlProvider();
        container.provide(VisibilityControl.class, null, visibilityControlProvider);

        VideoTrimRootScene videoTrimRootScene5 = scene;
        ControlPanelProvider controlPanelProvider = new ControlPanelProvider(videoTrimRootScene5);
        // The control panel is bound under TrimControlPanel and is built from the scene.
        container.provide(TrimControlPanel.class, null, controlPanelProvider);

        return Unit.INSTANCE;
    }
}
