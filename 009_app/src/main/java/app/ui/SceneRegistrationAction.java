/*
 * Registers providers for the Photo2StickerEditRootScene's dependencies into a ProviderRegistry,
 * keyed by class, with null as the second argument each time. Every provider captures the same
 * scene, so lookups of these types all resolve through that one scene. The types covered are
 * HostActivity, Activity, Context, VideoPublishEditModel, GestureInteractor, ImageContext, the
 * scene class itself and Video2StickerModel.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneRegistrationAction extends LambdaBase implements Function1<ProviderRegistry, Unit> {
    public final Photo2StickerEditRootScene scene;

    public SceneRegistrationAction(Photo2StickerEditRootScene scene) {
        super(1);
        this.scene = scene;
    }

    public final Object invoke(Object obj) {
        ProviderRegistry registry = (ProviderRegistry) obj;
        Photo2StickerEditRootScene photo2StickerEditRootScene = this.scene;
        // HostActivity, Activity and Context each get their own provider entry, so a lookup by any
        // of the three finds one.
        registry.register(HostActivity.class, null, new HostActivityProvider(photo2StickerEditRootScene));
        Class<Activity> cls = Activity.class;
        Photo2StickerEditRootScene photo2StickerEditRootScene2 = this.scene;
        registry.register(cls, null, new ActivityProvider(photo2StickerEditRootScene2));
        Class<Context> cls2 = Context.class;
        Photo2StickerEditRootScene photo2StickerEditRootScene3 = this.scene;
        registry.register(cls2, null, new ContextProvider(photo2StickerEditRootScene3));
        Photo2StickerEditRootScene photo2StickerEditRootScene4 = this.scene;
        registry.register(VideoPublishEditModel.class, null, new VideoPublishEditModelProvider(photo2StickerEditRootScene4));
        Photo2StickerEditRootScene photo2StickerEditRootScene5 = this.scene;
        registry.register(GestureInteractor.class, null, new GestureInteractorProvider(photo2StickerEditRootScene5));
        Photo2StickerEditRootScene photo2StickerEditRootScene6 = this.scene;
        registry.register(ImageContext.class, null, new ImageContextProvider(photo2StickerEditRootScene6));
        Class<Photo2StickerEditRootScene> cls3 = Photo2StickerEditRootScene.class;
        Photo2StickerEditRootScene photo2StickerEditRootScene7 = this.scene;
        ((SceneBinder) registry.register(cls3, null, new SceneBinderProvider(photo2StickerEditRootScene7))).bindAs(new Class[]{StickerTrack.class, SceneVisibilityListener.class, EditorLauncher.class, StickerMarker.class});
        Photo2StickerEditRootScene photo2StickerEditRootScene8 = this.scene;
        registry.register(Video2StickerModel.class, null, new Video2StickerModelProvider(photo2StickerEditRootScene8));
        return Unit.INSTANCE;
    }
}
