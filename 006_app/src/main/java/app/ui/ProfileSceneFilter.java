package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;

/**
 * Scene filter that accepts the scenes the AI Theater profile service recognizes.
 */
public final class ProfileSceneFilter<T> implements SceneFilter {
    public final static ProfileSceneFilter INSTANCE = new ProfileSceneFilter();

    @Override
    public boolean accept(Scene scene) {
        ((Object) AITheaterProfileService.INSTANCE).getClass();
        AITheaterProfileService service = AITheaterServiceHolder.getService();
        // With no profile service present, no scene is accepted.
        return service != null && service.accepts(scene);
    }
}
