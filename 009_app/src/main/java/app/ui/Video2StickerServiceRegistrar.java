/*
 * Registers scene-backed providers with the ActivityRequester for these types: the host activity
 * type, Activity, Context, the publish edit model, the editor host, the scene itself and the
 * sticker model. Every provider wraps the same scene. The binding returned by the scene
 * registration is also given StickerTrack, SceneVisibilityListener and EditorLauncher as extra
 * classes.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Video2StickerServiceRegistrar extends Lambda implements Function1<ActivityRequester, Unit> {
    public final Video2StickerEditRootScene scene;

    public Video2StickerServiceRegistrar(Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.scene = video2stickereditrootscene;
    }

    @Override
    public final Unit invoke(ActivityRequester activityrequester) {
        activityrequester.register(HostActivity.class, null, new FragmentActivityProvider(this.scene));
        Class<Activity> clazz = Activity.class;
        // Plain Activity gets its own provider, separate from the HostActivity registration above.
        activityrequester.register(clazz, null, new ActivityProvider7(this.scene));
        activityrequester.register(Context.class, null, new ContextProvider10(this.scene));
        activityrequester.register(VideoPublishEditModel.class, null, new EditModelProvider2(this.scene));
        activityrequester.register(EditorHost.class, null, new SessionProvider4(this.scene));
        ((ServiceBinding)activityrequester.register(Video2StickerEditRootScene.class, null, new SceneProvider4(this.scene))).bind(new Class[]{StickerTrack.class, SceneVisibilityListener.class, EditorLauncher.class});
        activityrequester.register(Video2StickerModel.class, null, new Video2StickerModelProvider(this.scene));
        return Unit.INSTANCE;
    }
}
