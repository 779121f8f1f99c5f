/*
 * Handles the media picker result for a material selection scene. Every result is logged. Only the
 * matching request with a success result is consumed: it may launch the album route for the chosen
 * media, then hands the list to the scene.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.BaseMaterialSelectScene;

import java.util.ArrayList;
import java.util.List;

public final class MaterialResultListener implements ActivityResultListener {
    public final BaseMaterialSelectScene scene;

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger11.log(AlbumLogTag.DEFAULT,
                StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                                .append("BaseMaterialSelectScene: onActivityResult, requestCode = ").append(requestCode)
                                .append(", resultCode = ").append(resultCode)
                )
        );
        // Any other request code or result code returns false, so other listeners can handle it;
        // -1 is Activity.RESULT_OK.
        if (requestCode == 12356) {
            if (resultCode == -1) {
                ArrayList mediaList = data != null ? data.getParcelableArrayListExtra("key_choose_media_data") : null;

                // The album route is launched only when the list exists and nullIfEmpty returns
                // it.
                if (mediaList != null && (List<?>) ListUtils3.nullIfEmpty(mediaList) != null) {
                    BaseMaterialSelectScene selectScene = scene;
                    MediaCheckResult chooseResult = ChooseSceneHelper.checkMedia(
                            selectScene.requireAppCompatActivity(),
                            mediaList,
                            0L,
                            ChooseSceneHelper.defaultOptions
                    );
                    ((Boolean) chooseResult.getFirst()).booleanValue();
                    int chooseFlag = ((Number) chooseResult.getSecond()).intValue();
                    // The flag and the scene type come from the second and third values of the
                    // check result, and the long type is narrowed to int for the launch.
                    long sceneType = ((Number) chooseResult.getThird()).longValue();
                    AlbumRouteLauncher.launch(
                            selectScene.shortVideoContext,
                            mediaList,
                            chooseFlag,
                            (int) sceneType,
                            null,
                            null,
                            null,
                            null,
                            null
                    );
                }

                // This runs even when no list came back, so the scene can receive null. For
                // example, a null data intent gives a null list, skips the launch and still
                // returns true.
                scene.onMaterialsChosen(mediaList);
                return true;
            }
        }

        return false;
    }

    public MaterialResultListener(BaseMaterialSelectScene scene) {
        this.scene = scene;
    }
}
