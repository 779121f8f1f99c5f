package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.aigc.aiplayground.navigate.AIPlaygroundBaseScene;

/**
 * ActivityResultListener bound to an AIPlaygroundBaseScene.
 * <p>
 * When the activity result code is 10010, extracts the Bundle from the Intent
 * and forwards it to {@code handleRestoreBundle} on the scene's AigcPromptScene.
 */
public final class AIPlaygroundActivityResultHandler implements ActivityResultListener {

    // the AIPlaygroundBaseScene whose prompt scene receives the extras
    public final AIPlaygroundBaseScene scene;

    public AIPlaygroundActivityResultHandler(AIPlaygroundBaseScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 10010) {
            // extract extras from Intent and pass to AigcPromptScene
            if (intent != null) {
                Bundle extras;
                // Any exception while reading the extras ends handling with true and nothing
                // restored.
                try {
                    extras = intent.getExtras();
                    if (extras == null) {
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                AigcPromptScene prompt = scene.promptScene;
                if (prompt != null) {
                    prompt.handleRestoreBundle(extras);
                }
            }
            return true;
        }
        return false;
    }
}
