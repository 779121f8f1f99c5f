/*
 * Exposes the CAPTION scene singleton as a constant, which AIRemixDetailBottomButton passes when
 * switching the theater scene.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class CaptionSceneHolder {
    public static final CaptionSceneHolder INSTANCE = new CaptionSceneHolder();
    public static final AIGC.AICreationSceneName.CAPTION CAPTION_SCENE = AIGC.AICreationSceneName.CAPTION.INSTANCE;
}
