/*
 * When told that the rank entrance became visible, replays the animation manager's pending play
 * task on the main thread; a false value, a missing manager or a missing task does nothing.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RankEntranceVisibilityHandler extends Lambda implements Function1 {
    public final RankEntranceWidget widget;

    public RankEntranceVisibilityHandler(RankEntranceWidget rankEntranceWidget) {
        super(1);
        this.widget = rankEntranceWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed as a Boolean, so null or a non-Boolean throws before
        // ViewUtils.checkVisible decides.
        if (ViewUtils.checkVisible(((Boolean) obj).booleanValue())) {
            AnimationManager animationManager = this.widget.animationManager;
            if (animationManager != null) {
                AnimationPlayLoggedTask animationPlayLoggedTask = animationManager.playTask;
                if (animationPlayLoggedTask != null) {
                    MainThreadExecutor.post(new AnimationPlayTask(animationPlayLoggedTask));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
