/*
 * Callback that applies a RedDotUpdate to one anchor view. Updates for other red-dot types are
 * ignored, and matching ones go to updateRedDot with the stored target type, state callback and
 * dot key.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedDotRefreshAction extends LambdaBase implements Function1 {
    public final View anchorView;
    /**
     * Used to filter incoming updates and compared by reference. It is separate from redDotTarget,
     * which is the type passed on to updateRedDot.
     */
    public final RedDotType expectedKey;
    public final String dotKey;
    public final LifecycleOwner lifecycleOwner;
    public final Function1<Boolean, Unit> onStateChanged;
    public final RedDotType redDotTarget;

    @Override
    public final Object invoke(Object update) {
        RedDotUpdate redDotUpdate = (RedDotUpdate) update;
        // The show flag comes from the update itself, so one instance can both show and hide the
        // dot.
        if (redDotUpdate.key == this.expectedKey && this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) <= 0) {
            RedDotExtensionKt.updateRedDot(this.redDotTarget, this.anchorView, this.onStateChanged, redDotUpdate.showDot, null, this.dotKey, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the fields: the key to match is the third argument and the
     * target type the fourth.
     */
    public RedDotRefreshAction(View view, LifecycleOwner lifecycleOwner, RedDotType key, RedDotType redDotTarget, String dotKey, Function1 onStateChanged) {
        super(1);
        this.expectedKey = key;
        this.lifecycleOwner = lifecycleOwner;
        this.redDotTarget = redDotTarget;
        this.anchorView = view;
        this.onStateChanged = onStateChanged;
        this.dotKey = dotKey;
    }
}
