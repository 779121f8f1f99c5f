/*
 * Carries one target object and one float, and applies the float to the target in the way the $t
 * index selects. Index 0 dims the overlay of a View that is still attached, index 1 updates a
 * DividerTracker's primary and secondary holders, and index 2 sets a ShockAnimationController's
 * divider X. Each body runs inside its own trace section, and a throwable escaping the work is
 * rethrown only when ExceptionFilter does not suppress it.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.DividerTracker;
import X.ShockAnimationController;
import X.ShockAnimationHolder;
import X.FocusHelper;

import android.view.View;

public class ARunnableS6S0100001_28_I1 implements Runnable {
    public final int $t;
    /**
     * Typed as Object; the index decides whether it is read as a View, a DividerTracker or a
     * ShockAnimationController.
     */
    public Object l0;
    /**
     * Passed unchanged as the value in whichever call the chosen body makes.
     */
    public float f1;

    public ARunnableS6S0100001_28_I1(Object obj, float f, int i) {
        this.$t = i;
        this.l0 = obj;
        this.f1 = f;
    }

    @Override
    public final void run() {
        // Dispatch on the merged lambda index.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS6S0100001_28_I1 aRunnableS6S0100001_28_I1) {
        TraceLogger.beginSection("TakoSubConversationRenameDialog@d39c.matchLongPressOverlayDim$1");
        try {
            // Only dim while the view is still attached.
            if (((View) aRunnableS6S0100001_28_I1.l0).getParent() != null) {
                View view = (View) aRunnableS6S0100001_28_I1.l0;
                float f = aRunnableS6S0100001_28_I1.f1;
                FocusHelper.applyOverlayDim(view, f);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TakoSubConversationRenameDialog@d39c.matchLongPressOverlayDim$1");
    }

    public static final void run$1(ARunnableS6S0100001_28_I1 aRunnableS6S0100001_28_I1) {
        TraceLogger.beginSection("MusicHealthBarStaticPlayer@48b0.start$1");
        try {
            DividerTracker dividerTracker = (DividerTracker) aRunnableS6S0100001_28_I1.l0;
            float f = aRunnableS6S0100001_28_I1.f1;
            // The two holders are checked separately, so a tracker with only one holder still gets
            // that one updated, and a tracker with neither is left alone.
            ShockAnimationHolder shockAnimationHolder = dividerTracker.primaryHolder;
            if (shockAnimationHolder != null) {
                DividerTracker.updateHolder(shockAnimationHolder, f);
            }
            ShockAnimationHolder shockAnimationHolder2 = dividerTracker.secondaryHolder;
            if (shockAnimationHolder2 != null) {
                DividerTracker.updateHolder(shockAnimationHolder2, f);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MusicHealthBarStaticPlayer@48b0.start$1");
    }

    public static final void run$2(ARunnableS6S0100001_28_I1 aRunnableS6S0100001_28_I1) {
        TraceLogger.beginSection("MusicHealthBarAlphaPlayer@b8df.mountSustained$2");
        // The cast of l0 sits inside the try, so a target of the wrong type raises a
        // ClassCastException that goes through the same suppression check.
        try {
            ((ShockAnimationController) aRunnableS6S0100001_28_I1.l0).setDividerX(aRunnableS6S0100001_28_I1.f1);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MusicHealthBarAlphaPlayer@b8df.mountSustained$2");
    }
}
