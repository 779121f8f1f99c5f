/*
 * Insets animation callback that applies insets to a view through AITheaterCreationRootScene,
 * acting only on animations whose flag mask has bit 8 set. onPrepare clears both shared flags and
 * applies the view's current insets, onStart sets flagB so that onProgress applies each frame's
 * insets, and onEnd sets flagA.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene;

import java.util.List;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class TheaterSceneStateCallback extends InsetsAnimationCallback {
    public final BooleanRef flagA;
    public final BooleanRef flagB;
    public final View view;
    public final ObjectRef<WindowInsetsSnapshot> fallback;

    public TheaterSceneStateCallback(BooleanRef flagA, BooleanRef flagB, View view, ObjectRef<WindowInsetsSnapshot> fallback) {
        super(1);
        this.flagA = flagA;
        this.flagB = flagB;
        this.view = view;
        this.fallback = fallback;
    }

    @Override
    public void onPrepare(FlagSet animationFlags) {
        if ((animationFlags.getMask() & 8) != 0) {
            flagA.element = false;
            flagB.element = false;
            WindowInsetsSnapshot root = WindowInsetsHelper.findInsets(view);
            // Falls back to the shared ref when the view has no insets; with neither available,
            // nothing is applied.
            if (root == null && (root = fallback.element) == null) {
                return;
            }
            AITheaterCreationRootScene.applyInsets(view, root);
        }
    }

    @Override
    public WindowInsetsSnapshot onProgress(WindowInsetsSnapshot insets,
                                           List<FlagSet> animations) {
        // flagB is reset only in onPrepare, so frames keep being applied until the next matching
        // animation is prepared.
        if (flagB.element) {
            for (FlagSet animation : animations) {
                if ((animation.getMask() & 8) != 0) {
                    AITheaterCreationRootScene.applyInsets(view, insets);
                    break;
                }
            }
        }
        return insets;
    }

    @Override
    public InsetsBounds onStart(FlagSet animationFlags, InsetsBounds bounds) {
        if ((animationFlags.getMask() & 8) != 0) {
            flagB.element = true;
        }
        return bounds;
    }

    @Override
    public void onEnd(FlagSet animationFlags) {
        if ((animationFlags.getMask() & 8) != 0) {
            // Only onPrepare clears flagA, and this callback never reads it.
            flagA.element = true;
        }
    }
}
