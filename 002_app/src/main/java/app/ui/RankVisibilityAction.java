/*
 * Kotlin one-argument callback that mirrors a visibility flag, inverted, into the widget's
 * AnimationManager.isHidden. True clears the flag; false sets it and then calls refreshVisibility
 * on the widget.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RankVisibilityAction extends LambdaBase implements Function1 {
    public final RankEntranceWidget widget;

    @Override
    public final Object invoke(Object item) {
        boolean visible = (Boolean) item;
        if (visible) {
            AnimationManager manager = widget.animationManager;
            if (manager != null) {
                manager.isHidden = false;
            }
        } else {
            RankEntranceWidget owner = widget;
            AnimationManager manager = owner.animationManager;
            if (manager != null) {
                manager.isHidden = true;
            }

            // This call runs on every false input, even when animationManager is null; the true
            // path never refreshes.
            owner.refreshVisibility();
        }

        return Unit.INSTANCE;
    }

    public RankVisibilityAction(RankEntranceWidget widget) {
        super(1);
        this.widget = widget;
    }
}
