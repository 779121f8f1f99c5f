/*
 * Contract for sticker animation state addressed by strings and longs. bindAnimation and
 * playAnimation take a long, a StickerAnimation and an AnimationListener. fetchAnimation is
 * continuation-based, getAnimationStatus returns a _05ng, and updateAnimation and clearAnimation
 * change state for a string key.
 */
package com.ss.android.ugc.ur.socialavatar;

import X._03X3;
import X._05ng;
import app.AnimationListener;
import app.StickerAnimation;

public interface ISAStickerAnimationStatusService {
    void bindAnimation(long j, StickerAnimation StickerAnimation, AnimationListener animationListener, String str);

    Object fetchAnimation(int i, long j, String str, String str2, _03X3 continuation);

    _05ng getAnimationStatus(String str);

    void playAnimation(long j, StickerAnimation StickerAnimation, AnimationListener animationListener, String str);

    void updateAnimation(String str, long j, StickerAnimation StickerAnimation, int i);

    void clearAnimation(String str);
}
