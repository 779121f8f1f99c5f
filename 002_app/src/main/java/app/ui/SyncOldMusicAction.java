package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies the currently selected music into the cached old-music slot so it
 * can be restored when the user toggles back.
 */
public final class SyncOldMusicAction extends FunctionReferenceBase implements Function0<Unit> {

    public SyncOldMusicAction(ImageEditRootScene scene) {
        super(0, scene, ImageEditRootScene.class, "syncOldMusicWithCurrentMusic", "syncOldMusicWithCurrentMusic()V", 0);
    }

    public Unit invoke() {
        ImageEditRootScene scene = (ImageEditRootScene) this.receiver;
        // When the flag is off, oldMusic keeps its previous value.
        boolean enabled = (Boolean) SyncOldMusicFlag.enabled.getValue();
        if (enabled) {
            VideoPublishEditModel model = scene.editModel;
            // Reads the music model at call time, so it captures whatever is selected at that
            // moment.
            scene.oldMusic = MusicBeanUtilKt.extractAVMusic(model.creativeModel.musicBuzModel);
        }
        return Unit.INSTANCE;
    }
}
