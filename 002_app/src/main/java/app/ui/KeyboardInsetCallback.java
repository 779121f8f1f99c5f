/*
 * Drives the bottom padding of the host's keyboard container from window-insets animations so the
 * content follows the keyboard. onPrepare stores the animation duration in the host, onStart
 * measures keyboardHeight once, onProgress sets the padding in proportion to the keyboard
 * animation's progress, and onEnd snaps it to the final value chosen by host.keyboardShown.
 */
package app.ui;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class KeyboardInsetCallback extends InsetsAnimationCallback {
    public final AiLivePhotoPromptScene host;

    public KeyboardInsetCallback(AiLivePhotoPromptScene host) {
        super(0);
        this.host = host;
    }

    @Override
    public final void onEnd(FlagSet animation) {
        View view = (View) host.keyboardContainer.getValue();
        boolean visible = host.keyboardShown;
        RtlUtils.updatePadding(view, null, null, null, visible ? host.keyboardHeight : 0, 23);
    }

    @Override
    public final void onPrepare(FlagSet animation) {
        // Zero-length animations are ignored, so a previously stored positive duration is kept.
        if (animation.impl.getDurationMillis() > 0L) {
            host.animationDuration = animation.impl.getDurationMillis();
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<FlagSet> runningAnimations) {
        Iterator<FlagSet> it = runningAnimations.iterator();
        FlagSet imeAnimation = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Takes the first running animation whose flags include bit 8 as the keyboard one; if
            // there is none, the insets pass through unchanged.
            if ((((FlagSet) next).getFlags() & 8) != 0) {
                imeAnimation = (FlagSet) next;
                break;
            }
        }
        if (imeAnimation == null) {
            return insets;
        }
        float f = imeAnimation.getProgress();
        // Example: keyboardHeight 900 and progress 0.25 give 225 when showing and 675 when hiding.
        int bottom = host.keyboardShown ?
                (int) (f * host.keyboardHeight) :
                // 隐藏
                (int) ((1 - f) * host.keyboardHeight);
        RtlUtils.updatePadding((View) host.keyboardContainer.getValue(), null, null, null, bottom, 23);
        return insets;
    }

    @Override
    public final InsetsBounds onStart(FlagSet animation, InsetsBounds bounds) {
        // -1 marks an unmeasured height, so this runs only once. Example: upper bottom 1000, lower
        // bottom 0 and a system bar of 48 give 952.
        if (host.keyboardHeight == -1) {
            host.keyboardHeight = bounds.upperBound.bottom -
                    bounds.lowerBound.bottom -
                    StatusBarUtils2.getSystemBarHeight(host.requireSceneContext());
        }
        String tag = LogTag5.TAG;
        String msg = "keyboardHeight:" + host.keyboardHeight;
        Logger11.log(tag, StringBuilderUtils.build(StringBuilderUtils.obtain().append(msg)));
        return bounds;
    }
}
