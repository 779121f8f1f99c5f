/*
 * When an animation ends, asks the shared presenter to play the entrance animation file named in
 * the config held by configRef. This happens only if that config is non-null and both its
 * geckoChannel and entranceLottieFileName are non-empty; otherwise the end of the animation does
 * nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.level.FansEntranceResConfig;

public final class EntranceAnimationListener extends AnimatorListenerAdapter {

    /**
     * The holder's element is read when the animation ends, not at construction, so a config
     * placed into the holder after this listener is built still takes effect.
     */
    public final ObjectRef<FansEntranceResConfig> configRef;
    public final FansEntrancePresenter presenter;

    public EntranceAnimationListener(ObjectRef<FansEntranceResConfig> configRef, FansEntrancePresenter presenter) {
        this.configRef = configRef;
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FansEntranceResConfig fansEntranceResConfig = this.configRef.element;
        // TextUtils.isEmpty treats null and an empty string alike, so a missing channel skips
        // playback just as an empty one does.
        if (fansEntranceResConfig != null && !TextUtils.isEmpty(fansEntranceResConfig.geckoChannel)) {
            FansEntranceResConfig fansEntranceResConfig3 = this.configRef.element;
            // The file name gets the same check; failing either check skips playback entirely.
            if (!TextUtils.isEmpty(fansEntranceResConfig3 != null ? fansEntranceResConfig3.entranceLottieFileName : null)) {
                FansEntrancePresenter presenter = this.presenter;
                FansEntranceResConfig fansEntranceResConfig2 = this.configRef.element;
                // Missing values are passed on as empty strings
                String lottieFileName = "";
                String channel = "";
                if (fansEntranceResConfig2 != null) {
                    String fileName = fansEntranceResConfig2.entranceLottieFileName;
                    if (fileName != null) {
                        lottieFileName = fileName;
                    }
                    String geckoChannel = fansEntranceResConfig2.geckoChannel;
                    if (geckoChannel != null) {
                        channel = geckoChannel;
                    }
                }
                presenter.playEntranceLottie(lottieFileName, channel);
            }
        }
    }
}
