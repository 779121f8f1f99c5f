/*
 * Maps a position index to one of three shared presets, taking layout direction into account.
 */
package app.ui;

import android.content.Context;

public final class OnboardingLayoutFactory {
    // Right-to-left layouts swap the presets for index 0 and 2
    public static OnboardingLayout pickPreset(int index, Context context) {
        boolean z;
        if (context != null && DrawableUtils.isRtl(context)) {
            z = true;
        } else {
            z = false;
        }
        // Left-to-right: 0 gives SpringOut, 1 gives SpringIn, 2 gives QuickFade, and any other
        // index gives SpringIn. A null context is treated as left-to-right.
        if (!z) {
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        return SpringInPreset.INSTANCE;
                    }
                    return QuickFadePreset.INSTANCE;
                }
                return SpringInPreset.INSTANCE;
            }
            return SpringOutPreset.INSTANCE;
        } else if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return SpringInPreset.INSTANCE;
                }
                return SpringOutPreset.INSTANCE;
            }
            return SpringInPreset.INSTANCE;
        } else {
            return QuickFadePreset.INSTANCE;
        }
    }
}
