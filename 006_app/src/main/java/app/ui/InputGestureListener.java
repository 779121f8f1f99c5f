/*
 * Moves the input box layout in step with inset animations, and each callback first checks that
 * the animation carries a flag the layout component reacts to. Prepare marks the layout as
 * settling, cancels a queued hide runnable and records whether the root insets are visible. Start
 * marks the panel shown, saves the bottom margin and clears videoReady if the insets were not
 * visible. Progress shifts the box by the clamped fraction, and end clears both flags, restores
 * the margin and resets offsets. All of this state lives on the shared layout component.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.scene.Scene;

import java.util.Iterator;
import java.util.List;

public final class InputGestureListener extends InsetsAnimationCallback {
    public final InputBoxLayoutComponent layoutComponent;

    public InputGestureListener(InputBoxLayoutComponent inputBoxLayoutComponent) {
        super(1);
        this.layoutComponent = inputBoxLayoutComponent;
    }

    @Override
    public final void onEnd(FlagSet flagSet) {
        InputBoxLayoutComponent inputBoxLayoutComponent = this.layoutComponent;
        // Only matching animations reset state, so an unrelated animation ending leaves settling
        // and panelShown as they were.
        if (inputBoxLayoutComponent.hasMaskFlag(flagSet)) {
            InputBoxLayoutComponent inputBoxLayoutComponent2 = this.layoutComponent;
            inputBoxLayoutComponent2.settling = false;
            inputBoxLayoutComponent2.panelShown = false;
            // Restores the margin that was captured at start or on the first progress step, then
            // clears the offsets the progress steps applied.
            inputBoxLayoutComponent2.restoreBottomMargin();
            this.layoutComponent.resetOffsets();
        }
    }

    @Override
    public final void onPrepare(FlagSet flagSet) {
        InputBoxLayoutComponent inputBoxLayoutComponent = this.layoutComponent;
        if (inputBoxLayoutComponent.hasMaskFlag(flagSet)) {
            InputBoxLayoutComponent inputBoxLayoutComponent2 = this.layoutComponent;
            inputBoxLayoutComponent2.settling = true;
            // When the scene has no view yet, the hide runnable stays queued and imeVisible keeps
            // its previous value.
            View view = ((Scene) inputBoxLayoutComponent2.sceneHost).mView;
            if (view != null) {
                View findViewById = view.findViewById(2131387546);
                if (findViewById != null) {
                    // Removes the component's hideRunnable from the view found by resource id, so
                    // a hide queued earlier cannot fire while this animation runs.
                    HandlerHook.viewRemoveCallbacks(findViewById, this.layoutComponent.hideRunnable);
                }
                InsetsSnapshot rootInsets = WindowInsetsHelper.getRootInsets(view);
                // True only when root insets exist and report the checked type as visible; missing
                // insets count as not visible. onStart reads this value.
                this.layoutComponent.imeVisible = rootInsets != null && rootInsets.isVisible(8);
            }
        }
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insetsSnapshot, List<FlagSet> list) {
        InputBoxLayoutComponent inputBoxLayoutComponent = this.layoutComponent;
        Iterator<FlagSet> it = list.iterator();
        FlagSet flagSet;
        // find the first running animation this component reacts to
        while (true) {
            if (!it.hasNext()) {
                flagSet = null;
                break;
            }
            flagSet = it.next();
            if (inputBoxLayoutComponent.hasMaskFlag(flagSet)) {
                break;
            }
        }
        // With no matching animation the snapshot is returned untouched and no layout state
        // changes.
        if (flagSet == null) {
            return insetsSnapshot;
        }
        InputBoxLayoutComponent inputBoxLayoutComponent2 = this.layoutComponent;
        // When onStart did not run for this animation, the first progress step captures the margin
        // instead, so it is captured once per showing.
        if (!inputBoxLayoutComponent2.panelShown) {
            inputBoxLayoutComponent2.panelShown = true;
            inputBoxLayoutComponent2.captureBottomMargin();
        }
        // Keeps overshooting values in range: 1.2 becomes 1.0 and -0.1 becomes 0.0, so the stored
        // offset always lies between 0 and 1.
        float fraction = MathUtils2.clamp(flagSet.getFraction(), 0.0f, 1.0f);
        InputBoxLayoutComponent inputBoxLayoutComponent3 = this.layoutComponent;
        inputBoxLayoutComponent3.currentOffset = fraction;
        inputBoxLayoutComponent3.applyScrollOffset(fraction);
        // Insets pass through unchanged; this callback only moves the layout and consumes nothing.
        return insetsSnapshot;
    }

    @Override
    public final AnimationBounds onStart(FlagSet flagSet, AnimationBounds animationBounds) {
        InputBoxLayoutComponent inputBoxLayoutComponent = this.layoutComponent;
        if (inputBoxLayoutComponent.hasMaskFlag(flagSet)) {
            InputBoxLayoutComponent inputBoxLayoutComponent2 = this.layoutComponent;
            // Setting panelShown here makes the later progress steps skip their own margin
            // capture.
            inputBoxLayoutComponent2.panelShown = true;
            inputBoxLayoutComponent2.captureBottomMargin();
            InputBoxLayoutComponent inputBoxLayoutComponent3 = this.layoutComponent;
            // Depends on onPrepare having set imeVisible first; if the insets were not visible
            // then, videoReady is cleared.
            if (!inputBoxLayoutComponent3.imeVisible) {
                inputBoxLayoutComponent3.videoReady = false;
            }
        }
        return animationBounds;
    }
}
